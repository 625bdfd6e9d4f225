package app.notes.data

import androidx.room.CoroutinesRoom
import app.notes.db.NoteDaoImpl
import app.notes.db.UpdateTrashTask

suspend fun RestoreNotesJob(viewModel: NotesViewModel, noteIds: List<Int>, isInTrash: Boolean) {
    val repo: NotesRepository = viewModel.repository
    val database: NoteDaoImpl = repo.notesDao as NoteDaoImpl
    // isInTrash passes through to the task, which runs in a single Room transaction.
    CoroutinesRoom.execute(database.database, true, UpdateTrashTask(database, noteIds, isInTrash))
}
