/*
 * A bottom sheet that either checks the PIN or stores a new one, in the notepad preferences that
 * LoginActivity and isRightPin also read. onViewCreated picks the mode once, from the change_pin
 * argument and whether a PIN is saved, and the button handler branches on it. A correct entry
 * leads to the app lock screen through the settings nav host; setting a PIN also shows a recovery
 * code that can be shared.
 */
package app.category.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.ui.activity.promptInfo
import kotlin.random.Random

/**
 * PIN sheet of the settings. With change_pin false it lets the owner in to the app lock settings;
 * with no PIN yet, or with change_pin true, it sets the PIN and offers the recovery password.
 */
class PinFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val preferences = requireActivity().getSharedPreferences("notepad", Context.MODE_PRIVATE)
        val changePin = requireArguments().getBoolean("change_pin")
        // Fixed for the life of the view: saving a PIN in this sheet does not switch it to
        // checking mode.
        val settingPin = changePin || preferences.getString("pin", null) == null
        view.findViewById<TextView>(R.id.pin_title).text = if (settingPin) "Set a new PIN" else "Enter your PIN"
        view.findViewById<Button>(R.id.pin_button).setOnClickListener {
            val pin = view.findViewById<EditText>(R.id.pin_input).text.toString()
            if (settingPin && pin.length < 4) {
                Toast.makeText(requireContext(), "The PIN needs 4 digits", Toast.LENGTH_SHORT).show()
            } else if (settingPin) {
                // Made once and kept: AppLockFragment shares the value it read when its view was made.
                val recovery = preferences.getString("Recovery_Pin", null)?.toInt() ?: Random.nextInt(100000, 1000000)
                // A new code falls between 100000 and 999999 and is stored as a string beside the
                // PIN; isRightPin compares the typed text with both strings.
                preferences.edit().putString("pin", pin).putString("Recovery_Pin", recovery.toString()).apply()
                // When an existing PIN is changed, the screen stays where it is; a first PIN leads
                // straight on to the app lock.
                if (!changePin) openAppLock()
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Recovery password")
                    .setMessage("Keep your recovery password: $recovery")
                    .setCancelable(false)
                    .setPositiveButton("Share", SharePasswordListener(this, recovery))
                    .setNegativeButton("Close", DismissListener(this))
                    .show()
            } else if (isRightPin(preferences, pin)) {
                // The sheet closes before navigating, unlike the setting path, which stays open
                // under the recovery dialog.
                dismiss()
                openAppLock()
            } else {
                Toast.makeText(requireContext(), "Wrong PIN", Toast.LENGTH_SHORT).show()
            }
        }
        val fingerprint = view.findViewById<Button>(R.id.fingerprint_button)
        // Fingerprint is offered only when an existing PIN is being checked and fingerprint_set is
        // on.
        if (!settingPin && preferences.getBoolean("fingerprint_set", false)) {
            fingerprint.setOnClickListener {
                BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), AuthCallback(this))
                    .authenticate(promptInfo())
            }
        } else {
            fingerprint.visibility = View.GONE
        }
    }

    private fun openAppLock() =
        Navigation.findNavController(requireActivity(), R.id.setting_host_fragment).navigate(R.id.appLockFragment)
}

/** The PIN or the recovery password opens the lock. */
fun isRightPin(preferences: SharedPreferences, pin: String): Boolean =
    pin.isNotEmpty() && (pin == preferences.getString("pin", null) || pin == preferences.getString("Recovery_Pin", null))
