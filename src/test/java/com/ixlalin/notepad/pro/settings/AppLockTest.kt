/*
 * Covers the app lock. It tests the PIN sheet opened from the settings app lock card and the
 * switches on the app lock screen behind that card. It also tests the login screen the launcher
 * shows when the PIN is on. State is kept in preferences under pin, Recovery_Pin, pin_on and
 * fingerprint_set, which tests either set directly or reach by entering a PIN. appLock brings
 * settings to the app lock screen with PIN 1234, where most tests begin. A fingerprint success is
 * simulated by calling the auth callbacks with a result built by reflection.
 */
package com.ixlalin.notepad.pro.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import app.category.ui.AuthCallback
import app.category.ui.PinFragment
import app.ui.activity.listeners.BiometricAuthCallback
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.launchApp
import com.ixlalin.notepad.pro.startedBy
import com.ixlalin.notepad.pro.ui.activity.LoginActivity
import com.ixlalin.notepad.pro.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The PIN sheet, the app lock settings and the login of the app's start. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    /**
     * Assigned at the start of each test; all taps on settings go to this activity.
     */
    private lateinit var settings: AppCompatActivity

    @After
    fun tearDown() = closeDatabase()

    /** Types [pin] into the PIN layout of [activity] or of [sheet] and taps OK. */
    private fun enter(pin: String, activity: Activity, sheet: PinFragment? = null) {
        (sheet?.requireView() ?: activity.window.decorView).findViewById<EditText>(R.id.pin_input).setText(pin)
        // With no sheet, the PIN field and button are the activity's own, as on the login screen.
        tap(activity, R.id.pin_button, sheet)
    }

    /** Taps the app lock card; the PIN sheet it opens. */
    private fun lockCard(): PinFragment {
        tap(settings, R.id.app_setting_lock)
        return sheet(settings) as PinFragment
    }

    /** The recovery dialog's message, then taps its [button]. */
    private fun recovery(button: Int): String {
        // Shown after a first or a changed PIN; its message includes the recovery password.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(button).performClick()
        ShadowLooper.idleMainLooper()
        return message
    }

    private fun sharedText(activity: Activity): String {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is inside the chooser's wrapped intent under EXTRA_TEXT; either !! fails
        // the test if it is missing.
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /**
     * The constructor is reached through reflection with isAccessible set, giving a result with no
     * crypto object and the biometric type.
     */
    private fun fingerprintResult(): BiometricPrompt.AuthenticationResult =
        BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.java)
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)

    /** Settings, a first PIN 1234 set through the app lock card (recovery dialog closed): the app lock screen. */
    private fun appLock() {
        // The device reports a fingerprint feature before settings opens.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature("android.hardware.fingerprint", true)
        settings = openSettings()
        enter("1234", settings, lockCard())
        // The negative button closes the recovery dialog without sharing; after that no sheet
        // remains and the app lock screen is shown.
        recovery(AlertDialog.BUTTON_NEGATIVE)
        assertNull(sheet(settings))
        assertEquals(R.id.appLockFragment, destination(settings))
    }

    private fun switch(id: Int) = settings.findViewById<SwitchMaterial>(id).isChecked

    @Test
    fun pinSheetSetsThePinAndSharesTheRecoveryPassword() {
        settings = openSettings()
        enter("1234", settings, lockCard())
        assertEquals("1234", prefs().getString("pin", null))
        val recovery = prefs().getString("Recovery_Pin", null)!!
        // The positive button shares the password: the dialog's message contains it, and the
        // chooser's text carries it.
        assertTrue(recovery(AlertDialog.BUTTON_POSITIVE).contains(recovery))
        assertEquals("Notepad recovery password is $recovery", sharedText(settings))
        assertNull(sheet(settings))
        assertEquals(R.id.appLockFragment, destination(settings))
    }

    @Test
    fun pinSheetLetsTheOwnerInByPinOrFingerprint() {
        appLock()
        // Back returns to settings, so the card asks for the PIN again; the right PIN goes
        // straight to the app lock screen with no recovery dialog.
        settings.onBackPressedDispatcher.onBackPressed()
        enter("1234", settings, lockCard())
        assertNull(sheet(settings))
        assertEquals(R.id.appLockFragment, destination(settings))

        // With fingerprint_set, the sheet shows its fingerprint button, and a fingerprint success
        // lets the owner in as the PIN does.
        prefs().edit().putBoolean("fingerprint_set", true).commit()
        settings.onBackPressedDispatcher.onBackPressed()
        val sheet = lockCard()
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.fingerprint_button).visibility)
        AuthCallback(sheet).onAuthenticationSucceeded(fingerprintResult())
        ShadowLooper.idleMainLooper()
        assertNull(sheet(settings))
        assertEquals(R.id.appLockFragment, destination(settings))
    }

    @Test
    fun appLockSwitchesChangesAndSharesThePin() {
        appLock()
        // The PIN is turned on first because the fingerprint switch refuses without it; see
        // fingerprintNeedsThePin.
        tap(settings, R.id.pin_layout)
        tap(settings, R.id.fingerprint_layout)
        assertTrue(switch(R.id.app_pin_switch) && prefs().getBoolean("pin_on", false))
        assertTrue(switch(R.id.fingerprint_switch) && prefs().getBoolean("fingerprint_set", false))

        tap(settings, R.id.change_pin)
        val change = sheet(settings) as PinFragment
        // The change sheet carries change_pin; a new PIN replaces the stored one and brings up the
        // recovery dialog again.
        assertTrue(change.requireArguments().getBoolean("change_pin"))
        enter("5678", settings, change)
        assertEquals("5678", prefs().getString("pin", null))
        recovery(AlertDialog.BUTTON_NEGATIVE)
        assertNull(sheet(settings))
        assertEquals(R.id.appLockFragment, destination(settings))

        tap(settings, R.id.backup_lock_layout)
        // This backup share uses a different wording from the share after a first PIN.
        assertEquals("Recovery Password for Notepad Pro is ${prefs().getString("Recovery_Pin", null)}", sharedText(settings))
    }

    @Test
    fun fingerprintNeedsThePin() {
        appLock()
        tap(settings, R.id.fingerprint_layout)
        // With the PIN off, the fingerprint tap is refused with a toast, and neither the switch
        // nor the preference changes.
        assertEquals("PIN must be on for using biometric authentication", ShadowToast.getTextOfLatestToast())
        assertFalse(switch(R.id.fingerprint_switch) || prefs().getBoolean("fingerprint_set", false))

        tap(settings, R.id.pin_layout)
        tap(settings, R.id.fingerprint_layout)
        // Turning the PIN off while fingerprint is on clears both switches and both preferences.
        tap(settings, R.id.pin_layout)
        assertFalse(switch(R.id.app_pin_switch) || prefs().getBoolean("pin_on", false))
        assertFalse(switch(R.id.fingerprint_switch) || prefs().getBoolean("fingerprint_set", false))
    }

    @Test
    fun wrongPinIsRefused() {
        appLock()
        settings.onBackPressedDispatcher.onBackPressed()
        val sheet = lockCard()
        enter("9999", settings, sheet)
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast())
        // A wrong PIN keeps the sheet showing and leaves settings on its main screen.
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals(R.id.settingFragment, destination(settings))

        prefs().edit().putBoolean("pin_on", true).commit()
        // With pin_on set, the launcher stops at the login screen; a wrong PIN there leaves it
        // open and starts nothing.
        val login = launchApp()
        enter("9999", login)
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun loginOpensTheNotesByPinOrFingerprint() {
        // The preferences are set directly, skipping both the walkthrough and settings, so the
        // login checks against PIN 1234.
        prefs().edit().putBoolean("walkthrough_shown", true).putBoolean("pin_on", true)
            .putBoolean("fingerprint_set", true).putString("pin", "1234").commit()
        val login = launchApp() as LoginActivity
        enter("1234", login)
        // The right PIN finishes the login and starts the main screen.
        assertTrue(login.isFinishing)
        assertTrue(startedBy(login) is MainActivity)

        val again = launchApp() as LoginActivity
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.fingerprint_button).visibility)
        // A fingerprint success on a fresh login does the same as the PIN.
        BiometricAuthCallback(again).onAuthenticationSucceeded(fingerprintResult())
        assertTrue(again.isFinishing)
        assertTrue(startedBy(again) is MainActivity)
    }

    @Test
    fun lockAtStartFollowsThePinSwitch() {
        appLock()
        tap(settings, R.id.pin_layout)
        // Each start follows pin_on: when on it stops at the login screen, and when off it goes
        // straight to main.
        assertTrue(launchApp() is LoginActivity)
        tap(settings, R.id.pin_layout)
        assertTrue(launchApp() is MainActivity)
    }
}
