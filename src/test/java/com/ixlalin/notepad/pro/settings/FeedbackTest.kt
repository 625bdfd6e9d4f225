/*
 * Drives the feedback sheet that the Settings suggestion card opens, and checks what reaches the
 * Firestore "Users" collection and what the user is told. open() starts Settings on a network
 * reported as having internet access and opens the sheet. suggest() opens it again after a send
 * has closed it. send() fills the description and taps Send; for an error report it first picks
 * the error radio, so the email field shows and can be filled. Each stored report is followed by a
 * thanks dialog, and thanks() must dismiss that dialog before the next suggest().
 */
package com.ixlalin.notepad.pro.settings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.category.ui.FeedbackSheet
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.closeDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The feedback sheet of the settings' suggestion card. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var settings: AppCompatActivity
    private lateinit var feedback: FeedbackSheet

    @After
    fun tearDown() {
        // Runs after every test, because each test starts the app afresh over the same store and
        // database.
        FirebaseFirestore.reset()
        closeDatabase()
    }

    /** Settings from the app's start, on a network with internet access, and the feedback sheet. */
    private fun open() {
        settings = openSettings()
        // The connectivity shadow is given NET_CAPABILITY_INTERNET for the active network, so a
        // send is not refused for lack of a connection; one test later removes the active network
        // to reach that refusal.
        val connectivity = settings.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        suggest()
    }

    private fun suggest() {
        tap(settings, R.id.layout_suggestion)
        // The sheet is found by its fragment tag, and the cast fails the test if the card opened
        // anything else.
        feedback = sheet(settings) as FeedbackSheet
    }

    private fun field(id: Int) = feedback.requireView().findViewById<TextInputLayout>(id)

    private fun send(description: String, email: String? = null) {
        // The email field is hidden until the error radio is tapped, so an address can only be
        // typed after it. Without an address the report stays a suggestion.
        if (email != null) {
            tap(settings, R.id.error_radio, feedback)
            field(R.id.emailTextField).editText!!.setText(email)
        }
        field(R.id.descriptionTextField).editText!!.setText(description)
        tap(settings, R.id.sendBtn, feedback)
    }

    /** Sends and closes the sheet before the store answers. */
    private fun sendAndCloseAtOnce(description: String) {
        field(R.id.descriptionTextField).editText!!.setText(description)
        // Send is clicked without idling, so the store's answer is still queued when dismissNow()
        // removes the sheet. Idling afterwards delivers that answer to a sheet that is gone.
        feedback.requireView().findViewById<View>(R.id.sendBtn).performClick()
        feedback.dismissNow()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each stored document's field map. The tests take last() as the most recent send.
     */
    private fun reports() = FirebaseFirestore.getInstance().collection("Users").documents.map { it.data }

    /** The thanks dialog's message, after which its OK closes the sheet. */
    private fun thanks(): String {
        // The latest dialog is the thanks dialog. Tapping its positive button and idling must
        // remove the sheet, and this is asserted here so that every caller checks it.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(sheet(settings))
        return message
    }

    @Test
    fun reportsGoToFirestoreAndAreThanked() {
        open()
        assertEquals(View.GONE, field(R.id.emailTextField).visibility)
        tap(settings, R.id.error_radio, feedback)
        assertEquals(View.VISIBLE, field(R.id.emailTextField).visibility)
        send("Crash on save", "me@example.com")
        // Exactly one document is stored: the error report, with the description under "Error" and
        // the address under "Email".
        val error = reports().single()
        assertEquals("Crash on save", error["Error"])
        assertEquals("me@example.com", error["Email"])
        assertEquals(settings.getString(R.string.error_msg), thanks())

        // The sheet closed after thanks(), so it is opened again. A suggestion is stored under
        // "Suggestion" and has no "Email" key.
        suggest()
        send("Dark icons")
        assertEquals("Dark icons", reports().last()["Suggestion"])
        assertFalse(reports().last().containsKey("Email"))
        assertEquals(settings.getString(R.string.suggestion_msg), thanks())

        suggest()
        sendAndCloseAtOnce("Bigger text")
        // The report is still stored although the sheet was dismissed before the store answered,
        // and no sheet is left behind.
        assertEquals("Bigger text", reports().last()["Suggestion"])
        assertNull(sheet(settings))
    }

    @Test
    fun incompleteReportsOrNoConnectionAreRefused() {
        open()
        // A refused send shows a toast and leaves the sheet open, which is why send() can be
        // called again here without suggest().
        send("Crash on save", "not-an-address")
        assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast())
        send("", "me@example.com")
        assertEquals("Description can't be empty", ShadowToast.getTextOfLatestToast())
        // Clearing the active network info makes an otherwise valid report be refused for the
        // connection alone.
        shadowOf(settings.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        send("Crash on save", "me@example.com")
        assertEquals("Internet connection required!", ShadowToast.getTextOfLatestToast())
        // None of the three sends reached the store, and Send is still enabled, so a refusal does
        // not lock the button.
        assertTrue(reports().isEmpty())
        assertTrue(feedback.requireView().findViewById<View>(R.id.sendBtn).isEnabled)
    }

    @Test
    fun failedReportIsToldAndClosesTheSheet() {
        // Set before open(), so every store write in this test fails.
        FirebaseFirestore.failure = IllegalStateException("offline")
        open()
        send("Dark icons")
        assertEquals("Something went wrong, Please try again", ShadowToast.getTextOfLatestToast())
        // A failed write also closes the sheet, after the toast.
        assertNull(sheet(settings))

        // The toast record is cleared, so the next assertion can only pass on a toast from the
        // second send, which fails after its sheet is already gone.
        ShadowToast.reset()
        suggest()
        sendAndCloseAtOnce("Dark icons")
        assertEquals("Something went wrong, Please try again", ShadowToast.getTextOfLatestToast())
    }
}
