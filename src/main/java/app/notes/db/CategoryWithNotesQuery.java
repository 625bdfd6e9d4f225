package app.notes.db;

import android.database.Cursor;

import app.model.Category;
import app.model.CategoryWithNotes;
import app.model.Note;

import g.s.a;
import g.t.l;
import g.t.s.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds one CategoryWithNotes per category row, each holding the notes whose `cat` matches its
 * cid.
 */
public class CategoryWithNotesQuery implements Callable {

    public final l statement;
    public final NoteDaoImpl dao;
    public CategoryWithNotesQuery(NoteDaoImpl noteDao, l statement) {
        this.dao = noteDao;
        this.statement = statement;
    }
    @Override
    public void finalize() {
        this.statement.k();
    }
    @Override
    public List<CategoryWithNotes> call() {
        // The order is c(), then k() only once every row is built, then g() in finally whatever
        // happens. If any step throws, k() is skipped.
        dao.database.c();
        try {
            final Cursor cursor = b.a(dao.database, statement, true, null);
            try {
                final int indexCategoryId = a.p(cursor, "cid");
                final int indexName = a.p(cursor, "name");
                final int indexColor = a.p(cursor, "color");
                final int indexBgColor = a.p(cursor, "bgColor");
                final g.f.e_2<ArrayList<Note>>
                        _collectionNotes = new g.f.e_2<>(10);
                // The first pass adds one empty list per distinct non-null cid, giving the note
                // load its keys. Duplicate cids share one entry.
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(indexCategoryId)) {
                        final long _tmpKey;
                        _tmpKey = cursor.getLong(indexCategoryId);
                        ArrayList<Note> _tmpNote = _collectionNotes.e(_tmpKey);
                        if (_tmpNote==null) {
                            _collectionNotes.h(_tmpKey, new ArrayList<Note>());
                        }
                    }
                }
                // This rewinds to before the first row. Without it, the second pass would see no
                // rows.
                cursor.moveToPosition(-1);
                dao.loadNotesForCategories(_collectionNotes);
                final List<CategoryWithNotes> _result = new ArrayList<CategoryWithNotes>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final Category _tmpCategory;
                    // The category is null only when all four of its columns are NULL.
                    if (cursor.isNull(indexCategoryId) && cursor.isNull(indexName) && cursor.isNull(indexColor) && cursor.isNull(indexBgColor)) {
                        _tmpCategory = null;
                    } else {
                        final Integer _tmpCategoryId;
                        if (cursor.isNull(indexCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = cursor.getInt(indexCategoryId);
                        }
                        final String _tmpName;
                        _tmpName = cursor.getString(indexName);
                        final int _tmpColor;
                        _tmpColor = cursor.getInt(indexColor);
                        final int _tmpBgColor;
                        _tmpBgColor = cursor.getInt(indexBgColor);
                        _tmpCategory = new Category(_tmpCategoryId, _tmpName, _tmpColor, _tmpBgColor);
                    }
                    ArrayList<Note> _tmpListNote = null;
                    if (!cursor.isNull(indexCategoryId)) {
                        final long _tmpKey_1;
                        _tmpKey_1 = cursor.getLong(indexCategoryId);
                        _tmpListNote = _collectionNotes.e(_tmpKey_1);
                    }
                    // The notes list is never null: a row without a cid, or a cid with no notes,
                    // gets an empty list.
                    if (_tmpListNote == null) {
                        _tmpListNote = new ArrayList<Note>();
                    }
                    final CategoryWithNotes _item;
                    _item = new CategoryWithNotes(_tmpCategory, _tmpListNote);
                    _result.add(_item);
                }
                dao.database.k();
                return _result;
            } finally {
                cursor.close();
            }
        } finally {
            dao.database.g();
        }
    }
}
