/*
 * Deletes a category inside one Room transaction, running DeleteCategoryTask through
 * CoroutinesRoom.execute on the database of the repository's NoteDaoImpl.
 */
package app.notes.data

import androidx.room.CoroutinesRoom
import app.model.Category
import app.notes.db.DeleteCategoryTask
import app.notes.db.NoteDaoImpl

suspend fun DeleteCategoryJob(viewModel: NotesViewModel, category: Category) {
    val repo: NotesRepository = viewModel.repository
    val database: NoteDaoImpl = repo.notesDao as NoteDaoImpl

    CoroutinesRoom.execute(database.database, true, DeleteCategoryTask(database, category))
}
