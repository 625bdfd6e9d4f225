package app.notes.db;

import j.l;

import java.util.concurrent.Callable;

import app.model.Note;

/**
 * Inserts one note. A note whose id already exists is left as it was, because the statement uses
 * OR IGNORE.
 */
public class InsertNoteTask implements Callable {
    public final Note note;
    public final NoteDaoImpl dao;
    public InsertNoteTask(NoteDaoImpl noteDao, Note note) {
        this.dao = noteDao;
        this.note = note;
    }

    @Override
    public l call() {
        dao.database.c();
        try {
            dao.noteInsertionAdapter.e(note);
            dao.database.k();
            return l.a;
        } finally {
            dao.database.g();
        }
    }
}
