package app.notes.db;

import j.l;

import java.util.concurrent.Callable;

import app.model.Category;

/**
 * Deletes the category row with the same cid. A null categoryId deletes nothing.
 */
public class DeleteCategoryTask implements Callable {
    public final NoteDaoImpl dao;
    public final Category category;
    public DeleteCategoryTask(NoteDaoImpl noteDao, Category category) {
        this.dao = noteDao;
        this.category = category;
    }
    @Override
    public l call() {
        dao.database.c();
        try {
            dao.categoryDeletionAdapter.e(category);
            dao.database.k();
            return l.a;
        } finally {
            dao.database.g();
        }
    }
}
