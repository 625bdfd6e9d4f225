/*
 * Deletes the notes whose ids are in the given list with one DELETE that has one placeholder per
 * id. The statement is compiled and bound before the transaction opens, so only its execution runs
 * inside the transaction.
 */
package app.notes.db;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.StringHelper;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class DeleteNotesTask implements Callable {
    public final NoteDaoImpl dao;
    public final List noteIds;
    public DeleteNotesTask(final NoteDaoImpl noteDao, List noteIds) {
        this.dao = noteDao;
        this.noteIds = noteIds;
    }

    @Override
    public Unit call() {
        final StringBuilder _stringBuilder = StringHelper.builderOf("DELETE FROM mynotes where id In (");
        final int _inputSize = noteIds.size();
        // Appends one ? per id, separated by commas, so three ids give IN (?,?,?), bound at
        // indexes 1 to 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        // The raw list is cast as it is iterated, so an element that is not an Integer throws
        // ClassCastException. A null id binds NULL, which matches no row.
        for (Integer _item : (List<Integer>) noteIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, ((long)_item));
            }
            _argIndex++;
        }
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
