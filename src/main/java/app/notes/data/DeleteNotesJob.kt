/*
 * Removes the notes whose ids are listed, running DeleteNotesTask in one Room transaction on the
 * repository DAO's database.
 */
package app.notes.data

import androidx.room.CoroutinesRoom
import app.notes.db.DeleteNotesTask
import app.notes.db.NoteDaoImpl

suspend fun DeleteNotesJob(viewModel: NotesViewModel, noteIds: List<Int>) {
    val repo: NotesRepository = viewModel.repository
    val database: NoteDaoImpl = repo.notesDao as NoteDaoImpl

    CoroutinesRoom.execute(database.database, true, DeleteNotesTask(database, noteIds))

}
