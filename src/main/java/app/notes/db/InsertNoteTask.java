/*
 * Inserts one note inside a transaction through the dao's INSERT OR IGNORE adapter, so a note
 * whose insert would break a constraint is silently skipped; returns Unit.
 */
package app.notes.db;

import app.model.Note;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class InsertNoteTask implements Callable {
    public final Note note;
    public final NoteDaoImpl dao;
    public InsertNoteTask(NoteDaoImpl noteDao, Note note) {
        this.dao = noteDao;
        this.note = note;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.noteInsertionAdapter.insert(note);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
