/*
 * Loads categories with their notes in two passes over one cursor, inside one transaction, so the
 * category rows and the notes loaded for them are read together. The first pass records each
 * distinct non-null cid as a key with an empty list. NoteDaoImpl.loadNotesForCategories then fills
 * those lists. The second pass pairs each row's Category with its list. As in CategoryListQuery,
 * the statement stays usable until finalize() releases it.
 */
package app.notes.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Category;
import app.model.CategoryWithNotes;
import app.model.Note;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategoryWithNotesQuery implements Callable {

    public final RoomSQLiteQuery statement;
    public final NoteDaoImpl dao;
    public CategoryWithNotesQuery(NoteDaoImpl noteDao, RoomSQLiteQuery statement) {
        this.dao = noteDao;
        this.statement = statement;
    }
    @Override
    public void finalize() {
        this.statement.release();
    }
    @Override
    public List<CategoryWithNotes> call() {
        // The order is beginTransaction(), then setTransactionSuccessful() only once every row is
        // built, then endTransaction() in finally whatever happens. If any step throws,
        // setTransactionSuccessful() is skipped.
        dao.database.beginTransaction();
        try {
            final Cursor cursor = DBUtil.query(dao.database, statement, true, null);
            try {
                final int indexCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
                final int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int indexColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                final int indexBgColor = CursorUtil.getColumnIndexOrThrow(cursor, "bgColor");
                // Keys are category ids as longs, and a cid seen on several rows gets one entry.
                // For example, rows with cid 3, 5 and 3 give keys {3, 5}, and both cid-3 rows
                // later share the same list object.
                final LongSparseArray<ArrayList<Note>>
                        _collectionNotes = new LongSparseArray<>(10);
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(indexCategoryId)) {
                        final long _tmpKey;
                        _tmpKey = cursor.getLong(indexCategoryId);
                        ArrayList<Note> _tmpNote = _collectionNotes.get(_tmpKey);
                        if (_tmpNote==null) {
                            _collectionNotes.put(_tmpKey, new ArrayList<Note>());
                        }
                    }
                }
                // Rewinds to before the first row so that the second loop's moveToNext() starts
                // again at row 0; without this the second pass would see no rows.
                cursor.moveToPosition(-1);
                // Runs while the cursor is still open and inside the transaction, and appends
                // notes to the lists already placed in the map.
                dao.loadNotesForCategories(_collectionNotes);
                final List<CategoryWithNotes> _result = new ArrayList<CategoryWithNotes>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final Category _tmpCategory;
                    // A row whose four category columns are all NULL yields a null Category rather
                    // than one with empty fields.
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
                        _tmpListNote = _collectionNotes.get(_tmpKey_1);
                    }
                    // Rows with a NULL cid were never made keys, so they get a fresh empty list
                    // instead of null.
                    if (_tmpListNote == null) {
                        _tmpListNote = new ArrayList<Note>();
                    }
                    final CategoryWithNotes _item;
                    _item = new CategoryWithNotes(_tmpCategory, _tmpListNote);
                    _result.add(_item);
                }
                dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                cursor.close();
            }
        } finally {
            dao.database.endTransaction();
        }
    }
}
