package app.notes.db;

import j.l;

import java.util.concurrent.Callable;

import app.model.Note;

/**
 * Rewrites every column of the note with the same id. A null id updates nothing.
 */
public class UpdateNoteTask implements Callable {
    public final NoteDaoImpl dao;
    public final Note note;

    public UpdateNoteTask(NoteDaoImpl noteDao, Note note) {
        this.dao = noteDao;
        this.note = note;
    }
    @Override
    public l call() {
        dao.database.c();
        try {
            dao.noteUpdateAdapter.e(note);
            dao.database.k();
            return l.a;
        } finally {
            dao.database.g();
        }
    }
}
