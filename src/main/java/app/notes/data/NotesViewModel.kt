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

/**
 * Each LiveData is taken from the repository once, at construction.
 */
class NotesViewModel(val repository: NotesRepository) : ViewModel() {

    val notes: LiveData<List<Note>> = repository.notes
    val archivedNotes: LiveData<List<Note>> = repository.trashNotes
    val trashedNotes: LiveData<List<Note>> = repository.favoriteNotes
    val categories: LiveData<List<Category>> = repository.categories
    val tags: LiveData<List<CategoryWithNotes>> = repository.notesWithCategories

    /**
     * Runs in viewModelScope, so the write is cancelled when the ViewModel is cleared; the update
     * is one transaction.
     */
    fun updateNote(notes: Note) = viewModelScope.launch{
        val db = repository.notesDao as NoteDaoImpl
        CoroutinesRoom.execute(db.database, true, UpdateNoteTask(db, notes))
    }



}
