package app.notes.db;

import g.t.s.c;
import g.v.a.f.f_2;
import j.l;

import java.util.List;
import java.util.concurrent.Callable;

import app.util.StringHelper;

/**
 * Deletes, in one statement, every note whose id is in noteIds.
 */
public class DeleteNotesTask implements Callable {
    public final NoteDaoImpl dao;
    public final List noteIds;
    public DeleteNotesTask(final NoteDaoImpl noteDao, List noteIds) {
        this.dao = noteDao;
        this.noteIds = noteIds;
    }

    @Override
    public l call() {
        final StringBuilder _stringBuilder = StringHelper.builderOf("DELETE FROM mynotes where id In (");
        final int _inputSize = noteIds.size();
        c.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final f_2 _stmt = dao.database.d(_sql);
        int _argIndex = 1;
        // The list is raw, but each element must be an Integer or the loop throws
        // ClassCastException. A null element binds NULL, which matches no id under IN.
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
