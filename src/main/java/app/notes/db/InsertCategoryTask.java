package app.notes.db;

import j.l;

import java.util.concurrent.Callable;

import app.model.Category;

/**
 * Inserts one category. A category whose cid already exists is ignored rather than replaced,
 * because the statement uses OR IGNORE.
 */
public class InsertCategoryTask implements Callable {
    public final NoteDaoImpl dao;
    public final Category category;
    public InsertCategoryTask(NoteDaoImpl noteDao, Category category) {
        this.dao = noteDao;
        this.category = category;
    }
    @Override
    public l call() {
        dao.database.c();
        try {
            dao.categoryInsertionAdapter.e(category);
            dao.database.k();
            return l.a;
        } finally {
            dao.database.g();
        }
    }
}
