/*
 * Shared Settings helpers, plus a test that each Settings card opens its own screen.
 * openSettings() reaches SettingsActivity the way a user does, through the drawer of the main
 * screen. tap(), sheet() and destination() then act on that activity, and FeedbackTest reuses
 * them. Each acting helper idles the main looper afterwards, so that posted work such as fragment
 * transactions and navigation has run before the caller looks.
 */
package com.ixlalin.notepad.pro.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.category.ui.FeedbackSheet
import app.category.ui.PinFragment
import com.google.android.material.navigation.NavigationView
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.openDrawer
import com.ixlalin.notepad.pro.startMain
import com.ixlalin.notepad.pro.startedBy
import com.ixlalin.notepad.pro.ui.activity.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The "notepad" preferences the app reads. */
fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("notepad", Context.MODE_PRIVATE)

/** Starts the app past the walkthrough, opens the drawer and taps its Settings item. */
fun openSettings(): AppCompatActivity {
    val main = startMain(tutorialSeen = false)
    val drawer = main.openDrawer()
    drawer.requireView().findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.navSettings, 0)
    // Idling lets the menu action's work run before startedBy looks for the activity it launched.
    // The cast fails if the Settings item opened some other screen.
    ShadowLooper.idleMainLooper()
    return startedBy(main) as SettingsActivity
}

/** Taps the view [id] of [activity] (or of the fragment's view) and lets the main looper run. */
fun tap(activity: Activity, id: Int, fragment: Fragment? = null) {
    (fragment?.requireView()?.findViewById<View>(id) ?: activity.findViewById<View>(id)).performClick()
    // Without this idle, sheets shown or screens navigated to by the click would not exist yet
    // when the caller checks.
    ShadowLooper.idleMainLooper()
}

/**
 * Both the feedback sheet and the PIN sheet are found under this tag. The result is null once the
 * shown sheet is dismissed and the looper has run.
 */
fun sheet(activity: AppCompatActivity) = activity.supportFragmentManager.findFragmentByTag("Bottom Sheet Dialog Fragment")

/**
 * The id of the current destination in the Settings nav host. The !! fails the test if there is
 * none.
 */
fun destination(activity: Activity) = Navigation.findNavController(activity, R.id.setting_host_fragment).currentDestination!!.id

/** Settings cards, reached from the drawer of the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() = closeDatabase()

    @Test
    fun cardsOpenTheirScreens() {
        val settings = openSettings()
        val shadow = shadowOf(settings)
        assertEquals(R.id.settingFragment, destination(settings))

        tap(settings, R.id.layout_rate)
        // Started activities are recorded rather than run, and nextStartedActivity takes them in
        // order, so each one is read right after its tap.
        val rate = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.ixlalin.notepad.pro", rate.dataString)

        tap(settings, R.id.layout_share)
        val share = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real share intent in EXTRA_INTENT. Its text must end with the same
        // store address that the rate card opens.
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.ixlalin.notepad.pro"))

        tap(settings, R.id.layout_suggestion)
        val feedback = sheet(settings) as FeedbackSheet
        assertTrue(feedback.dialog!!.isShowing)
        // Dismissed and idled so that the next sheet() lookup finds the PIN sheet and not this
        // one.
        feedback.dismiss()
        ShadowLooper.idleMainLooper()

        tap(settings, R.id.app_setting_lock)
        val pin = sheet(settings) as PinFragment
        assertTrue(pin.dialog!!.isShowing)
        // The default given here is true, so the assertion also fails if the lock card passes no
        // change_pin argument at all.
        assertFalse(pin.requireArguments().getBoolean("change_pin", true))
        pin.dismiss()
        ShadowLooper.idleMainLooper()

        tap(settings, R.id.app_setting_backup)
        // The backup card navigates inside the same nav host rather than starting an activity.
        assertEquals(R.id.driveBackupFragment, destination(settings))
    }
}
