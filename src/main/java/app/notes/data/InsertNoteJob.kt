/*
 * Adds a note in one Room transaction by running InsertNoteTask on the repository DAO's database.
 */
package app.notes.data

import androidx.room.CoroutinesRoom
import app.model.Note
import app.notes.db.InsertNoteTask
import app.notes.db.NoteDaoImpl

suspend fun InsertNoteJob(viewModel: NotesViewModel, note: Note) {
    val repo: NotesRepository = viewModel.repository
    val database = repo.notesDao as NoteDaoImpl

    CoroutinesRoom.execute(database.database, true, InsertNoteTask(database, note))

}
