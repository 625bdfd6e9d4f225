/*
 * Deletes one category, matched by its cid, through the dao's deletion adapter inside a
 * transaction, and returns Unit as a no-value result for Kotlin callers.
 */
package app.notes.db;

import app.model.Category;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteCategoryTask implements Callable {
    public final NoteDaoImpl dao;
    public final Category category;
    public DeleteCategoryTask(NoteDaoImpl noteDao, Category category) {
        this.dao = noteDao;
        this.category = category;
    }
    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            // A null or unknown cid matches no row, so nothing is deleted and no error is raised.
            dao.categoryDeletionAdapter.handle(category);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
