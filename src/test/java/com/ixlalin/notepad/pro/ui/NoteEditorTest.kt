/*
 * Checks NewNoteActivity, opened from the main screen's FAB for a new note and from a list row for
 * an existing one, and reads back what it wrote through notesData(). openEditor() taps the given
 * view, takes the activity that the main screen started and waits until it has loaded categories,
 * since the category name and picker depend on them. The tests pin the save rules. A new note is
 * saved in the chosen category; an unchanged note closes without a toast; an edit is stored with
 * an updated date; an empty note is refused; content with no title is saved as "Untitled Note".
 */
package com.ixlalin.notepad.pro.ui

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.category.ui.CategoryEditSheet
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.await
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.startMain
import com.ixlalin.notepad.pro.startedBy
import com.ixlalin.notepad.pro.ui.activity.MainActivity
import com.ixlalin.notepad.pro.ui.activity.NewNoteActivity
import com.ixlalin.notepad.pro.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** NewNoteActivity, opened from the FAB for a new note and from a row for an existing one. */
@RunWith(RobolectricTestRunner::class)
class NoteEditorTest {
    @After
    fun tearDown() = closeDatabase()

    private fun MainActivity.openEditor(tap: View): NewNoteActivity {
        tap.performClick()
        return (startedBy(this) as NewNoteActivity).also { waitUntil { it.categories.isNotEmpty() } }
    }

    private fun NewNoteActivity.write(title: String, content: String) {
        findViewById<EditText>(R.id.noteTitle).setText(title)
        findViewById<EditText>(R.id.noteContent).setText(content)
    }

    private fun NewNoteActivity.shown(id: Int) = findViewById<TextView>(id).text.toString()

    private fun NewNoteActivity.save() = findViewById<View>(R.id.saveNoteBtn).performClick()

    @Test
    fun fabOpensTheEditorThatSavesANoteInTheChosenCategory() {
        val data = notesData()
        val work = data.addWork()
        val main = startMain()
        val editor = main.openEditor(main.findViewById(R.id.addNewNotefab))
        // The seeded category plus the Work category added above.
        waitUntil { editor.categories.size == 2 }

        // The new-category button opens the category sheet under the shared bottom-sheet tag. It
        // is left open, since only its type is checked.
        editor.findViewById<View>(R.id.createNewCat).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(editor.supportFragmentManager.findFragmentByTag("Bottom Sheet Dialog Fragment") is CategoryEditSheet)

        editor.findViewById<View>(R.id.categoryName).performClick()
        val popup = ShadowDialog.getLatestDialog()
        val choices = popup.findViewById<ListView>(R.id.listView)
        // The position is taken from the editor's own categoryNames, so the test does not depend
        // on the order in which categories load. The click is given the row view that the adapter
        // builds for that position.
        val at = editor.categoryNames.indexOf("Work")
        choices.performItemClick(choices.adapter.getView(at, null, choices), at, at.toLong())
        // Picking a category closes the popup and writes its name into the categoryName view.
        assertFalse(popup.isShowing)
        assertEquals("Work", editor.shown(R.id.categoryName))
        editor.write("Report", "numbers")
        editor.save()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertTrue(editor.isFinishing)
        val saved = data.notes.await { it.isNotEmpty() }.single()
        // A new note is stored with an empty updated date and the chosen category's id.
        assertEquals(listOf("Report", "numbers", "", work.categoryId),
            listOf(saved.title, saved.content, saved.updatedDate, saved.categoryId))
    }

    @Test
    fun tappingARowOpensTheNoteInItsCategoryAndOnlyAChangeIsSaved() {
        val data = notesData()
        val work = data.addWork()
        data.insertNote(note("Report", work.categoryId!!))
        val main = startMain()
        val list = main.list()
        waitUntil { list.childCount == 1 }

        var editor = main.openEditor(list.row("Report"))
        waitUntil { editor.shown(R.id.categoryName) == "Work" }
        assertEquals("Report", editor.shown(R.id.noteTitle))
        // Saving an unchanged note finishes the editor, and the absence of any toast shows that
        // nothing was written.
        editor.save()
        assertTrue(editor.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())

        editor = main.openEditor(list.row("Report"))
        waitUntil { editor.shown(R.id.categoryName) == "Work" }
        editor.findViewById<EditText>(R.id.noteContent).setText("new numbers")
        editor.save()
        assertEquals("Updated", ShadowToast.getTextOfLatestToast())
        // The update keeps the note's category and fills in its updated date, which was empty when
        // the note was inserted.
        val updated = data.notes.await { it.single().content == "new numbers" }.single()
        assertEquals(work.categoryId, updated.categoryId)
        assertTrue(updated.updatedDate.isNotEmpty())
    }

    @Test
    fun emptyNoteIsDiscardedAndContentWithoutTitleIsSavedAsUntitled() {
        val data = notesData()
        val main = startMain()
        val editor = main.openEditor(main.findViewById(R.id.addNewNotefab))
        // With both title and content empty, save is refused with a toast, and the editor stays
        // open.
        editor.save()
        assertEquals("Empty note discarded", ShadowToast.getTextOfLatestToast())
        assertFalse(editor.isFinishing)

        editor.write("", "just text")
        editor.save()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // A blank title with content is stored under the title "Untitled Note".
        assertEquals("Untitled Note", data.notes.await { it.isNotEmpty() }.single().title)
    }
}
