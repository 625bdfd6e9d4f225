/*
 * A lock screen on the layout_pin layout: the button checks the typed text with isRightPin and, on
 * success, opens MainActivity and finishes, so back does not return to the lock. promptInfo builds
 * the biometric prompt that PinFragment also uses.
 */
package com.ixlalin.notepad.pro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.category.ui.isRightPin
import app.ui.activity.listeners.BiometricAuthCallback
import com.ixlalin.notepad.pro.R

/**
 * Asks for the PIN (or the fingerprint, when it is set) before the notes open.
 */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_pin)
        val preferences = getSharedPreferences("notepad", MODE_PRIVATE)
        findViewById<Button>(R.id.pin_button).setOnClickListener {
            if (isRightPin(preferences, findViewById<EditText>(R.id.pin_input).text.toString())) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                Toast.makeText(this, "Wrong PIN", Toast.LENGTH_SHORT).show()
            }
        }
        val fingerprint = findViewById<Button>(R.id.fingerprint_button)
        // The fingerprint button is hidden unless fingerprint_set is on; a successful scan is
        // handled by BiometricAuthCallback.
        if (preferences.getBoolean("fingerprint_set", false)) {
            fingerprint.setOnClickListener {
                BiometricPrompt(this, ContextCompat.getMainExecutor(this), BiometricAuthCallback(this))
                    .authenticate(promptInfo())
            }
        } else {
            fingerprint.visibility = View.GONE
        }
    }
}

/**
 * A negative button text is required when device credentials are not allowed, since build throws
 * without it; here it lets the user drop back to typing the PIN.
 */
fun promptInfo(): BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
    .setTitle("Unlock Notepad")
    .setNegativeButtonText("Use PIN")
    .build()
