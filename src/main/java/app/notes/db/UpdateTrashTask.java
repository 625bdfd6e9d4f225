/*
 * Sets or clears the trash flag on a list of notes with one UPDATE. Its flag and id placeholders
 * are bound before the transaction opens, and the transaction wraps only the execution.
 */
package app.notes.db;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.StringHelper;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public class UpdateTrashTask implements Callable {
    public final boolean isInTrash;
    public final List noteIds;
    public final NoteDaoImpl dao;
    public UpdateTrashTask(final NoteDaoImpl noteDao, List noteIds, boolean isInTrash) {
        this.dao = noteDao;
        this.noteIds = noteIds;
        this.isInTrash = isInTrash;
    }

    @Override
    public Unit call() {
        final StringBuilder _stringBuilder = StringHelper.builderOfThree("Update mynotes set isInTrash = ", "?", " where id In (");
        final int _inputSize = noteIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        final long _tmp;
        _tmp = isInTrash ? 1L : 0L;
        // The first placeholder, passed to the builder as its own piece, takes the flag as 1 or 0,
        // so the ids start at index 2.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // For example, ids [4, 7] with isInTrash true bind 1 at index 1, 4 at index 2 and 7 at
        // index 3. A null id binds NULL and updates no row, and an element that is not an Integer
        // throws ClassCastException.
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
