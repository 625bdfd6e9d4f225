/*
 * Exercises the notes database the way the screens do. Each test builds a NotesViewModel over the
 * application's repository and writes through it. It then waits on the view model's LiveData lists
 * with await until the expected rows appear, because the writes complete off the main thread.
 * Before each test the category list must already hold the seeded category. After each test
 * closeDatabase drops the shared database, so the next test starts from a fresh one.
 */
package app.notes

import app.model.Category
import app.model.Note
import app.notes.data.DeleteNotesJob
import app.notes.data.NotesViewModel
import app.notes.data.NotesViewModelFactory
import app.notes.data.RestoreNotesJob
import com.ixlalin.notepad.pro.NotesApplication
import com.ixlalin.notepad.pro.R
import com.ixlalin.notepad.pro.await
import com.ixlalin.notepad.pro.closeDatabase
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The notes database through NotesApplication and NotesViewModel, as the screens use them. */
@RunWith(RobolectricTestRunner::class)
class NotesDatabaseTest {
    private val app = RuntimeEnvironment.getApplication() as NotesApplication
    /**
     * Built straight from the factory rather than through a ViewModelProvider, so it lives as long
     * as this test object and works on the same repository the screens use.
     */
    private val viewModel = NotesViewModelFactory(app.repository).create(NotesViewModel::class.java)

    @After
    fun tearDown() = closeDatabase()

    @Before
    fun waitForGeneral() {
        // A new database seeds its first category asynchronously; the tests that count categories
        // or insert notes into category 1 depend on this wait having passed.
        viewModel.categories.await { it.isNotEmpty() }
    }

    /**
     * The id is null so the database assigns one; category 1 is the id the seeded General category
     * gets, as the first test asserts.
     */
    private fun note(title: String, favorite: Boolean = false, category: Int = 1) =
        Note(null, title, "text", "01-Jan-2026 10:00", "", favorite, false, category)

    @Test
    fun newDatabaseHoldsGeneralAndSavesNotes() {
        val general = viewModel.categories.value!!.single()
        assertEquals(1, general.categoryId)
        assertEquals("General", general.name)
        viewModel.insertNote(note("Shopping"))
        // The note read back carries its assigned id, which updateNote needs to find the row it
        // changes.
        val saved = viewModel.notes.await { it.size == 1 }.single()
        saved.content = "milk"
        viewModel.updateNote(saved)
        viewModel.notes.await { it.single().content == "milk" }
    }

    @Test
    fun trashRestoreAndDeleteForGood() {
        listOf("a", "b", "c").forEach { viewModel.insertNote(note(it)) }
        val notes = viewModel.notes.await { it.size == 3 }.sortedBy { it.title }
        // Trashing is only an update of isInTrash; the two awaits below show all three notes leave
        // notes and appear in trashNotes.
        notes.forEach { it.isInTrash = true; viewModel.updateNote(it) }
        viewModel.trashNotes.await { it.size == 3 }
        viewModel.notes.await { it.isEmpty() }
        // The jobs are awaited inside runBlocking; after restoring a, the notes b and c stay in
        // trash until DeleteNotesJob removes them for good.
        runBlocking { RestoreNotesJob(viewModel, listOf(notes[0].id!!), false) }
        viewModel.notes.await { it.map { n -> n.title } == listOf("a") }
        runBlocking { DeleteNotesJob(viewModel, listOf(notes[1].id!!, notes[2].id!!)) }
        viewModel.trashNotes.await { it.isEmpty() }
    }

    @Test
    fun favouritesLeaveOutTrashedNotes() {
        viewModel.insertNote(note("kept", favorite = true))
        viewModel.insertNote(note("plain"))
        viewModel.insertNote(note("trashed", favorite = true))
        val trashed = viewModel.notes.await { it.size == 3 }.first { it.title == "trashed" }
        trashed.isInTrash = true
        viewModel.updateNote(trashed)
        // Only kept is listed: plain is not a favourite, and trashed is left out even though its
        // favorite flag is still set.
        viewModel.favoriteNotes.await { it.map { n -> n.title } == listOf("kept") }
    }

    @Test
    fun categoriesCountTheirNotesRenameAndDelete() {
        viewModel.insertCategory(Category(null, "Work", R.color.blue_fav, R.color.light_blue))
        val work = viewModel.categories.await { it.size == 2 }.first { it.name == "Work" }
        listOf("w1", "w2").forEach { viewModel.insertNote(note(it, category = work.categoryId!!)) }
        viewModel.insertNote(note("g1"))
        // Waits on the total number of notes across groups, not on the number of groups, since
        // both categories can show before all three notes are written.
        val tags = viewModel.notesWithCategories.await { t -> t.sumOf { it.notes.size } == 3 }
        assertEquals(mapOf("General" to 1, "Work" to 2), tags.associate { it.category.name to it.notes.size })

        val dao = app.database.noteDao
        work.name = "Office"
        var count = 0
        // The dao is called on a plain thread because Room refuses queries on the main thread;
        // join makes count visible here. The expected 2 is General plus the renamed Work.
        thread { dao.updateCategory(work); count = dao.categoryCount }.join()
        assertEquals(2, count)
        viewModel.categories.await { c -> c.any { it.name == "Office" } }
        viewModel.deleteCategory(work)
        // Deleting Work leaves a single group holding all three notes, so w1 and w2 move to the
        // remaining category instead of being deleted.
        viewModel.notesWithCategories.await { t -> t.size == 1 && t[0].notes.size == 3 }
    }
}
