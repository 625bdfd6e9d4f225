/*
 * Inserts one category inside a transaction through the dao's INSERT OR IGNORE adapter, so a
 * category that would break a key or uniqueness constraint is skipped without an error; returns
 * Unit.
 */
package app.notes.db;

import app.model.Category;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class InsertCategoryTask implements Callable {
    public final NoteDaoImpl dao;
    public final Category category;
    public InsertCategoryTask(NoteDaoImpl noteDao, Category category) {
        this.dao = noteDao;
        this.category = category;
    }
    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.categoryInsertionAdapter.insert(category);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
