/*
 * Adds a category inside one Room transaction, running InsertCategoryTask on the database held by
 * the repository's NoteDaoImpl.
 */
package app.notes.data

import androidx.room.CoroutinesRoom
import app.model.Category
import app.notes.db.InsertCategoryTask
import app.notes.db.NoteDaoImpl

suspend fun InsertCategoryJob(viewModel: NotesViewModel, category: Category) {

    val repo: NotesRepository = viewModel.repository
    val database = repo.notesDao as NoteDaoImpl

    CoroutinesRoom.execute(database.database, true, InsertCategoryTask(database, category))

}
