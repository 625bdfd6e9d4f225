/*
 * Passes the repository's LiveData lists through unchanged for the UI to observe, and starts each
 * write as a coroutine in viewModelScope, so the coroutines are cancelled when the ViewModel is
 * cleared. Inserts and category deletion go through the top-level job functions, while updates
 * call CoroutinesRoom.execute directly; each method returns the launched Job.
 */
package app.notes.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.model.Category
import app.model.CategoryWithNotes
import app.model.Note
import app.notes.db.NoteDaoImpl
import app.notes.db.UpdateNoteTask
import kotlinx.coroutines.launch

class NotesViewModel(val repository: NotesRepository) : ViewModel() {

    val notes: LiveData<List<Note>> = repository.notes
    val trashNotes: LiveData<List<Note>> = repository.trashNotes
    val favoriteNotes: LiveData<List<Note>> = repository.favoriteNotes
    val categories: LiveData<List<Category>> = repository.categories
    val notesWithCategories: LiveData<List<CategoryWithNotes>> = repository.notesWithCategories

    /**
     * The cast ties this method to NoteDaoImpl, and the true flag runs UpdateNoteTask inside a
     * transaction.
     */
    fun updateNote(note: Note) = viewModelScope.launch{
        val db = repository.notesDao as NoteDaoImpl
        CoroutinesRoom.execute(db.database, true, UpdateNoteTask(db, note))
    }

    /** The jobs below run in viewModelScope like updateNote, each in one transaction. */
    fun insertNote(note: Note) = viewModelScope.launch {
        InsertNoteJob(this@NotesViewModel, note)
    }

    fun insertCategory(category: Category) = viewModelScope.launch {
        InsertCategoryJob(this@NotesViewModel, category)
    }

    /** The category's notes move to cid 1 (ON DELETE SET DEFAULT). */
    fun deleteCategory(category: Category) = viewModelScope.launch {
        DeleteCategoryJob(this@NotesViewModel, category)
    }



}
