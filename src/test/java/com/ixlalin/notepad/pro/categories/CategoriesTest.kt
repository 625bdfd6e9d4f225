/*
 * Drives the category screen as a user would. Each test opens the screen from the main screen's
 * drawer. It then creates, edits and deletes categories through the edit sheet and each row's
 * buttons, and reads back the RecyclerView rows and the activity's categories list. Writes finish
 * on other threads, so every check after an action waits on the visible rows or on the sheet
 * having gone. closeDatabase after each test empties the data for the next.
 */
package com.ixlalin.notepad.pro.categories

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.CategoryEditSheet
import app.model.Category
import app.model.Note
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.await
import com.ixlalin.notepad.pro.closeDatabase
import com.ixlalin.notepad.pro.openDrawer
import com.ixlalin.notepad.pro.startMain
import com.ixlalin.notepad.pro.startedBy
import com.ixlalin.notepad.pro.ui.activity.CategoryActivity
import com.ixlalin.notepad.pro.waitUntil
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    private lateinit var screen: CategoryActivity

    @Before
    fun openCategories() {
        val main = startMain(tutorialSeen = false)
        tapText(main.openDrawer().root(), "Categories")
        screen = startedBy(main) as CategoryActivity
        // The list fills asynchronously; waiting for the lone General row gives every test the
        // same starting point.
        waitUntil { names() == listOf("General") }
    }

    @After
    fun tearDown() = closeDatabase()

    /**
     * The laid-out children in order, so names() reflects the order on screen.
     */
    private fun rows(): List<View> = screen.findViewById<RecyclerView>(R.id.rvList).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    private fun names() = rows().map { it.findViewById<TextView>(R.id.item_title_text).text.toString() }
    private fun row(name: String) = rows().first { it.findViewById<TextView>(R.id.item_title_text).text.toString() == name }
    private fun count(name: String) = row(name).findViewById<TextView>(R.id.note_count).text.toString()
    /**
     * Read from the activity's categories field rather than the rows, to compare colour resource
     * ids that the rows do not show as text.
     */
    private fun category(name: String) = screen.categories.first { it.category.name == name }.category

    /**
     * Both the create and the edit paths show the sheet under this tag.
     */
    private fun sheet() = screen.supportFragmentManager.findFragmentByTag("Bottom Sheet Dialog Fragment") as CategoryEditSheet

    /** Fills the shown sheet and taps its button. */
    private fun save(name: String, chip: Int = R.id.chip_green): CategoryEditSheet {
        val sheet = sheet()
        sheet.requireView().findViewById<TextInputLayout>(R.id.outlinedTextField).editText!!.setText(name)
        // Checking a chip picks the colour pair; for example, chip_blue saves blue_fav with
        // light_blue, as the first test asserts.
        sheet.requireView().findViewById<Chip>(chip).isChecked = true
        sheet.requireView().findViewById<MaterialButton>(R.id.createCategory).performClick()
        return sheet
    }

    private fun create(name: String, chip: Int = R.id.chip_green): CategoryEditSheet {
        // Idling commits the fragment transaction, so sheet() finds the new sheet with its view.
        screen.findViewById<View>(R.id.createNewCat).performClick()
        ShadowLooper.idleMainLooper()
        return save(name, chip)
    }

    private fun note(category: Int) = screen.viewModel.insertNote(Note(null, "n", "text", "01-Jan-2026 10:00", "", false, false, category))

    @Test
    fun createEditAndDeleteCategories() {
        val new = create("Work", R.id.chip_blue)
        // The sheet no longer being added shows it closed itself after a successful save.
        waitUntil { names() == listOf("General", "Work") && !new.isAdded }
        assertEquals(R.color.blue_fav to R.color.light_blue, category("Work").let { it.color to it.bgColor })
        for (id in listOf(R.id.menu_edit_cat, R.id.menu_del_cat)) {
            // The seeded General row hides its edit and delete buttons, while a user's category
            // shows both.
            assertEquals(View.GONE, row("General").findViewById<View>(id).visibility)
            assertEquals(View.VISIBLE, row("Work").findViewById<View>(id).visibility)
        }

        row("Work").findViewById<View>(R.id.menu_edit_cat).performClick()
        ShadowLooper.idleMainLooper()
        val edit = sheet().requireView()
        assertEquals("Update Category", edit.findViewById<TextView>(R.id.pageTitle).text.toString())
        assertEquals("Update", edit.findViewById<TextView>(R.id.createCategory).text.toString())
        assertEquals("Work", edit.findViewById<TextInputLayout>(R.id.outlinedTextField).editText!!.text.toString())
        val edited = save("Office", R.id.chip_red)
        // Editing keeps the row and replaces both name and colours: Work becomes Office with the
        // red pair.
        waitUntil { names() == listOf("General", "Office") && !edited.isAdded }
        assertEquals(R.color.red_fav to R.color.light_red, category("Office").let { it.color to it.bgColor })

        note(category("Office").categoryId!!)
        // A count of one reads "1 note"; see noteCountsSaySingularBelowTwo.
        waitUntil { count("Office") == "1 note" }
        row("Office").findViewById<View>(R.id.menu_del_cat).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Are you sure?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Confirming the delete keeps the note: General then counts it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { names() == listOf("General") && count("General") == "1 note" }
    }

    @Test
    fun namesOverTwelveCharactersOrEmptyAreRefused() {
        // "Thirteen char" is 13 characters, one over the limit, and the empty name has its own
        // message. Each refusal shows a toast and leaves the sheet open, so it is dismissed by
        // hand before the next try.
        for ((name, toast) in listOf("Thirteen char" to "Cannot add category having more than 12 character",
                "" to "Write some text in category field first")) {
            val sheet = create(name)
            ShadowLooper.idleMainLooper()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertFalse(sheet.isRemoving)
            sheet.dismiss()
        }
        // "Twelve chars" is exactly 12 characters and is accepted.
        val twelve = create("Twelve chars")
        waitUntil { names() == listOf("General", "Twelve chars") && !twelve.isAdded }
    }

    @Test
    fun aNewCategoryIsKeptWhenTheSheetClosesBeforeItIsWritten() {
        // The task queued below blocks the database's transaction executor until gate opens, so
        // the insert is still pending after the sheet has closed.
        val gate = CountDownLatch(1)
        (screen.application as NotesApplication).database.transactionExecutor.execute { gate.await() }
        val sheet = create("Late")
        waitUntil { !sheet.isAdded }
        gate.countDown()
        // Opening the gate lets the queued insert run; Late must appear although the sheet that
        // asked for it is gone.
        waitUntil { names() == listOf("General", "Late") }
    }

    @Test
    fun noMoreThanEightCategories() {
        (2..7).forEach { screen.viewModel.insertCategory(Category(null, "C$it", R.color.blue_fav, R.color.light_blue)) }
        // General plus C2 to C7 makes seven, so the eighth, made through the sheet, is allowed and
        // the ninth is refused.
        waitUntil { screen.categories.size == 7 }
        val eighth = create("Eighth")
        waitUntil { screen.categories.size == 8 && !eighth.isAdded }
        val ninth = create("Ninth")
        // The refusal is an AlertDialog titled "Category Limit Reached", shown while the ninth
        // sheet is still open.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == "Category Limit Reached" }
        assertFalse(ninth.isRemoving)
        ShadowLooper.idleMainLooper()
        assertEquals(8, screen.categories.size)

        // closed before the count is read: the refusal has no sheet to show on
        ninth.dismissNow()
        // After the reset, getLatestDialog reports only dialogs shown from here on.
        ShadowDialog.reset()
        // Tenth's sheet is dismissed at once, before its count is read, as ninth was above.
        create("Tenth").dismissNow()
        ShadowLooper.idleMainLooper()
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5 s for the background count to post work to the main looper, so the idle
        // that follows runs it; the loop ends as soon as the looper has a task.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        ShadowLooper.idleMainLooper()
        // Neither closed sheet may show the limit dialog, and the count stays at eight.
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
        assertEquals(8, screen.categories.size)
    }

    @Test
    fun sameNameAndColourIsDiscardedButANewColourIsSaved() {
        // Created with the pink pair, so saving pink again is an exact duplicate.
        screen.viewModel.insertCategory(Category(null, "Home", R.color.pink_fav, R.color.light_pink))
        waitUntil { names().contains("Home") }
        row("Home").findViewById<View>(R.id.menu_edit_cat).performClick()
        ShadowLooper.idleMainLooper()
        val same = save("Home", R.id.chip_pink)
        // For an unchanged name and colour, a toast is shown, nothing is written, and the sheet
        // still closes.
        assertEquals("Same Entry discarded", ShadowToast.getTextOfLatestToast())
        ShadowLooper.idleMainLooper()
        assertFalse(same.isAdded)

        row("Home").findViewById<View>(R.id.menu_edit_cat).performClick()
        ShadowLooper.idleMainLooper()
        val changed = save("Home", R.id.chip_purple)
        // The same name with a new colour is saved: purple_fav with the light_purple background.
        waitUntil { category("Home").color == R.color.purple_fav && !changed.isAdded }
        assertEquals(R.color.light_purple, category("Home").bgColor)
    }

    @Test
    fun noteCountsSaySingularBelowTwo() {
        listOf("One", "Two").forEach { screen.viewModel.insertCategory(Category(null, it, R.color.blue_fav, R.color.light_blue)) }
        waitUntil { rows().size == 3 }
        note(category("One").categoryId!!)
        repeat(2) { note(category("Two").categoryId!!) }
        // Zero and one take the singular "note" and two takes "notes", so the plural starts at
        // two.
        waitUntil { listOf("General", "One", "Two").map(::count) == listOf("0 note", "1 note", "2 notes") }
    }
}
