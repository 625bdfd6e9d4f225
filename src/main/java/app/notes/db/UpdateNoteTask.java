/*
 * Rewrites every column of the note row whose id matches note.id, inside a transaction, with
 * UPDATE OR ABORT. A constraint clash therefore throws, and the transaction is not marked
 * successful.
 */
package app.notes.db;

import app.model.Note;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class UpdateNoteTask implements Callable {
    public final NoteDaoImpl dao;
    public final Note note;

    public UpdateNoteTask(NoteDaoImpl noteDao, Note note) {
        this.dao = noteDao;
        this.note = note;
    }
    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.noteUpdateAdapter.handle(note);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
