package app.notes.db;

import g.t.s.c;
import g.v.a.f.f_2;
import j.l;

import java.util.List;
import java.util.concurrent.Callable;

import app.util.StringHelper;

/**
 * Moves the listed notes into or out of the trash with one statement.
 */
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
    public l call() {
        final StringBuilder _stringBuilder = StringHelper.builderOfThree("Update mynotes set isInTrash = ", "?", " where id In (");
        final int _inputSize = noteIds.size();
        c.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final f_2 _stmt = dao.database.d(_sql);
        int _argIndex = 1;
        final long _tmp;
        _tmp = isInTrash ? 1L : 0L;
        // Placeholder 1 is the trash flag, so the ids start at 2. For example, three ids bind four
        // arguments: the flag, then the ids at 2, 3 and 4.
        _stmt.e.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Elements must be Integer, as in deletion. A null element binds NULL, which matches no
        // row.
        for (Integer _item : (List<Integer>) noteIds) {
            if (_item == null) {
                _stmt.e.bindNull(_argIndex);
            } else {
                _stmt.e.bindLong(_argIndex, ((long)_item));
            }
            _argIndex++;
        }
        dao.database.c();
        try {
            _stmt.b();
            dao.database.k();
            return l.a;
        } finally {
            dao.database.g();
        }
    }
}
