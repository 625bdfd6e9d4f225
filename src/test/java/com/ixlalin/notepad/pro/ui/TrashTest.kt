/*
 * Checks the trash tab: its list, its search, select mode and the dialog that confirms delete or
 * restore. trashOf() stores one note outside the trash plus the trashed ones, waits for both
 * lists, starts the main screen and opens the trash tab, the only tab where Select is shown. In
 * select mode rows get checkboxes and a row tap toggles its check. The delete and restore texts
 * act on the checked notes, or on all notes when none are checked. confirm() returns the dialog
 * they open; its delete button carries out either action and its cancel button closes it.
 */
package com.ixlalin.notepad.pro.ui

import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.notes.data.NotesViewModel
import com.google.android.material.bottomappbar.BottomAppBar
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.await
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.startMain
import com.ixlalin.notepad.pro.ui.activity.MainActivity
import com.ixlalin.notepad.pro.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** TrashFragment from the bottom app bar: its list, select mode and the confirm dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for three rows
class TrashTest {
    @After
    fun tearDown() = closeDatabase()

    /** The trash tab over [trashed] notes and one note "kept" out of the trash. */
    private fun trashOf(vararg trashed: String): Pair<NotesViewModel, MainActivity> {
        val data = notesData()
        data.insertNote(note("kept"))
        trashed.forEach { data.insertNote(note(it, trashed = true)) }
        // Both awaits make sure every insert is stored before the activity starts.
        data.notes.await { it.size == 1 }
        data.trashNotes.await { it.size == trashed.size }
        val main = startMain()
        val select = main.findViewById<BottomAppBar>(R.id.bottomAppBar).menu.findItem(R.id.nav_select)
        assertFalse(select.isVisible)
        main.tapMenu(R.id.nav_trash)
        assertTrue(select.isVisible)
        // The list must show every trashed note; the taller window from the class config gives
        // room for three.
        waitUntil { main.list().childCount == trashed.size }
        return data to main
    }

    private fun MainActivity.shown(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.shown(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps [action] (deleteText / restoreText) and returns the confirm dialog it opens. */
    private fun MainActivity.confirm(action: Int): Dialog {
        findViewById<View>(action).performClick()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Titles as a set, so comparisons ignore list order.
     */
    private fun List<app.model.Note>.titles() = map { it.title }.toSet()

    @Test
    fun trashListsTrashedNotesSearchesAndRestoresOrDeletesTheCheckedOnes() {
        val (data, main) = trashOf("a", "b", "c")
        val list = main.list()
        assertEquals(setOf("a", "b", "c"), list.titles().toSet())
        main.search("b")
        idle(300)
        // Search works within the trash, and clearing it brings all three rows back.
        waitUntil { list.titles() == listOf("b") }
        main.search("")
        waitUntil { list.childCount == 3 }

        main.tapMenu(R.id.nav_select)
        // A row tap checks it, and the restore text then names the selection instead of all notes.
        assertEquals(View.VISIBLE, list.row("a").findViewById<View>(R.id.checkbox).visibility)
        list.row("a").performClick()
        assertEquals("Restore Selected", main.shown(R.id.restoreText))
        main.confirm(R.id.restoreText).findViewById<View>(R.id.delete).performClick()
        // Only the checked note goes back beside "kept", and the other two stay in the trash.
        data.notes.await { it.titles() == setOf("a", "kept") }
        data.trashNotes.await { it.titles() == setOf("b", "c") }

        // Waiting for two rows makes sure the restored note's row is gone before c is looked up.
        waitUntil { list.childCount == 2 }
        main.tapMenu(R.id.nav_select)
        list.row("c").performClick()
        // Deleting the checked note removes it from the trash and leaves the notes list untouched.
        main.confirm(R.id.deleteText).findViewById<View>(R.id.delete).performClick()
        data.trashNotes.await { it.titles() == setOf("b") }
        assertEquals(setOf("a", "kept"), data.notes.value!!.titles())
    }

    @Test
    fun confirmDialogWordingFollowsTheCheckedCount() {
        val (_, main) = trashOf("a", "b", "c")
        val list = main.list()
        main.tapMenu(R.id.nav_select)
        val seen = mutableListOf<String>()
        // null checks nothing, then a and then b are added, so the dialogs are read with 0, 1 and
        // 2 notes checked. Cancel must close each one without acting.
        for (check in listOf(null, "a", "b")) {
            check?.let { list.row(it).performClick() }
            for (action in listOf(R.id.deleteText, R.id.restoreText)) {
                val dialog = main.confirm(action)
                seen += listOf(R.id.title, R.id.content, R.id.delete).joinToString(" | ") { dialog.shown(it) }
                dialog.findViewById<View>(R.id.cancel).performClick()
                assertFalse(dialog.isShowing)
            }
        }
        // With none checked the wording covers all notes, and with a count it switches between
        // singular and plural.
        assertEquals(listOf(
            "Delete all notes? | All notes will be permanently deleted. | Delete",
            "Restore all notes? | All notes will be restored. | Restore",
            "Delete 1 note? | 1 note will be permanently deleted. | Delete",
            "Restore 1 note? | 1 note will be restored. | Restore",
            "Delete 2 notes? | 2 notes will be permanently deleted. | Delete",
            "Restore 2 notes? | 2 notes will be restored. | Restore"), seen)
    }

    @Test
    fun withNoneCheckedDeleteEmptiesTheTrashAndSelectThenSaysItIsEmpty() {
        val (data, main) = trashOf("a", "b")
        val list = main.list()
        main.tapMenu(R.id.nav_select)
        list.row("a").performClick()
        // Checking and then unchecking a brings the count back to zero, so the delete text reads
        // "Delete All" again.
        list.row("a").performClick()
        assertEquals("Delete All", main.shown(R.id.deleteText))
        main.confirm(R.id.deleteText).findViewById<View>(R.id.delete).performClick()
        // "Delete All" empties the trash but keeps "kept". The empty layout shows, and selectNote
        // is hidden.
        data.trashNotes.await { it.isEmpty() }
        assertEquals(setOf("kept"), data.notes.value!!.titles())
        waitUntil { main.findViewById<View>(R.id.noItemLayout).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<View>(R.id.selectNote).visibility)

        main.tapMenu(R.id.nav_select)
        // With the trash empty, Select gives a toast.
        assertEquals("Trash is empty", ShadowToast.getTextOfLatestToast())
    }
}
