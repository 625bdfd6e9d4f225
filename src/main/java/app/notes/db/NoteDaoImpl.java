/*
 * Implements NoteDao on top of a RoomDatabase. The constructor prepares five statement adapters
 * for inserting, updating and deleting notes and categories, while the methods run their queries
 * directly. The database and adapters are public because the Callable task classes in this package
 * reach into them, each wrapping one adapter call in a transaction. observeNotesByTrash returns
 * LiveData whose query runs again when mynotes changes. getCategoryCount and updateCategory block
 * on the caller's thread. loadNotesForCategories fills per-category note lists for
 * CategoryWithNotesQuery.
 */
package app.notes.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Category;
import app.model.Note;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class NoteDaoImpl implements NoteDao {
    /**
     * Shared by every adapter and query here and by the task classes, which open transactions on
     * it directly.
     */
    public final RoomDatabase database;

    /**
     * Uses INSERT OR IGNORE, so a note that would violate a constraint is skipped with no error
     * instead of being inserted.
     */
    public final EntityInsertionAdapter<Note> noteInsertionAdapter;

    public final EntityInsertionAdapter<Category> categoryInsertionAdapter;

    /**
     * Deletes by cid alone; the other Category fields are not bound.
     */
    public final EntityDeletionOrUpdateAdapter<Category> categoryDeletionAdapter;

    /**
     * Used by UpdateNoteTask; it matches on id and rewrites all eight columns.
     */
    public final EntityDeletionOrUpdateAdapter<Note> noteUpdateAdapter;

    /**
     * Used by updateCategory.
     */
    public final EntityDeletionOrUpdateAdapter<Category> categoryUpdateAdapter;

    public NoteDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.noteInsertionAdapter = new EntityInsertionAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // The eight placeholders follow this column order, and bind() must fill indexes 1
                // to 8 in the same order.
                return "INSERT OR IGNORE INTO `MyNotes` (`id`,`title`,`content`,`creationDate`,`updatedDate`,`isFavorite`,`isInTrash`,`cat`) VALUES (?,?,?,?,?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                // Nullable reference fields bind SQL NULL when they are null instead of failing.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, ((long)value.id));
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.content == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.content);
                }
                if (value.creationDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.creationDate);
                }
                if (value.updatedDate == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.updatedDate);
                }
                // Booleans are stored as 1 or 0, which matches the != 0 test used when notes are
                // read back.
                final long _tmp;
                _tmp = value.isFavorite ? 1L : 0L;
                stmt.bindLong(6, _tmp);
                final long _tmp_1;
                _tmp_1 = value.isInTrash ? 1L : 0L;
                stmt.bindLong(7, _tmp_1);
                // categoryId goes into cat without a null check.
                stmt.bindLong(8, value.categoryId);
            }
        };
        this.categoryInsertionAdapter = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                // The same rule applies to categories: a row that breaks a constraint is skipped,
                // not replaced.
                return "INSERT OR IGNORE INTO `Category` (`cid`,`name`,`color`,`bgColor`) VALUES (?,?,?,?)";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                // A null categoryId binds NULL for cid.
                if (value.categoryId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.categoryId);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                // color and bgColor are bound as plain integers with no null handling.
                stmt.bindLong(3, value.color);
                stmt.bindLong(4, value.bgColor);
            }
        };
        this.categoryDeletionAdapter = new EntityDeletionOrUpdateAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Category` WHERE `cid` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                // A null cid binds NULL, and cid = NULL matches no row, so nothing is deleted.
                if (value.categoryId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.categoryId);
                }
            }
        };
        this.noteUpdateAdapter = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint clash abort the statement and throw, which
                // undoes that statement's changes.
                return "UPDATE OR ABORT `MyNotes` SET `id` = ?,`title` = ?,`content` = ?,`creationDate` = ?,`updatedDate` = ?,`isFavorite` = ?,`isInTrash` = ?,`cat` = ? WHERE `id` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, ((long)value.id));
                }
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                if (value.content == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.content);
                }
                if (value.creationDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.creationDate);
                }
                if (value.updatedDate == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.updatedDate);
                }
                final long _tmp;
                _tmp = value.isFavorite ? 1L : 0L;
                stmt.bindLong(6, _tmp);
                final long _tmp_1;
                _tmp_1 = value.isInTrash ? 1L : 0L;
                stmt.bindLong(7, _tmp_1);
                stmt.bindLong(8, value.categoryId);
                // id is bound again at index 9 for the WHERE clause, so the row is found by the
                // note's own id. A null id gives id = NULL, which matches nothing and leaves the
                // table unchanged.
                if (value.id == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, ((long)value.id));
                }
            }
        };
        this.categoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                // As in the note update, cid appears in SET and again in WHERE.
                return "UPDATE OR ABORT `Category` SET `cid` = ?,`name` = ?,`color` = ?,`bgColor` = ? WHERE `cid` = ?";
            }
            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                if (value.categoryId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.categoryId);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                stmt.bindLong(3, value.color);
                stmt.bindLong(4, value.bgColor);
                // Index 5 repeats the cid for the WHERE clause; a null cid updates no row.
                if (value.categoryId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.categoryId);
                }
            }
        };
    }

     @Override
     public LiveData<List<Note>> observeNotesByTrash(final boolean isInTrash) {
        // Returns the highest id first. SQLite table names are case-insensitive, so mynotes and
        // MyNotes name the same table.
        final String _sql = "SELECT * FROM mynotes WHERE isInTrash = ? ORDER BY ID DESC";
        // The statement is acquired and bound once here and then reused each time the LiveData
        // query runs again. It is released only when the callable is finalized, not after each
        // call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // For example, isInTrash true binds 1, so only rows with isInTrash = 1 come back.
        final long _tmp=isInTrash ? 1L : 0L;
        _statement.bindLong(_argIndex, _tmp);
        // The query runs again when the invalidation tracker reports a change to mynotes while the
        // LiveData is observed. The false argument means the callable is not wrapped in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"mynotes"}, false, new Callable<List<Note>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<Note> call() {

                // Each run opens a new cursor on the same bound statement and closes it in
                // finally, even when a column lookup throws.
                final Cursor cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Because the query selects *, a column missing from the table makes
                    // getColumnIndexOrThrow fail the whole read.
                    int indexNoteId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int indexContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int indexCreationDate = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
                    int indexUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
                    int indexIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    int indexIsTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "isInTrash");
                    int indexCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cat");

                    List<Note> _result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Note _item;
                        final Integer _tmpId;
                        // id is the only column checked with isNull before reading. Title, content
                        // and the two dates are taken as getString returns them.
                        if (cursor.isNull(indexNoteId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getInt(indexNoteId);
                        }
                        final String _tmpTitle;
                        _tmpTitle = cursor.getString(indexTitle);
                        final String _tmpContent;
                        _tmpContent = cursor.getString(indexContent);
                        final String _tmpCreationDate;
                        _tmpCreationDate = cursor.getString(indexCreationDate);
                        final String _tmpUpdatedDate;
                        _tmpUpdatedDate = cursor.getString(indexUpdatedDate);
                        final boolean _tmpIsFavorite;
                        // Stored 1/0 flags become booleans by comparing them with zero, which
                        // mirrors the binding in noteInsertionAdapter.
                        _tmpIsFavorite = cursor.getInt(indexIsFavorite) != 0;
                        final boolean _tmpIsTrashed;
                        _tmpIsTrashed = cursor.getInt(indexIsTrashed) != 0;
                        final int _tmpCategoryIndex;
                        _tmpCategoryIndex = cursor.getInt(indexCategoryIndex);
                        _item = new Note(_tmpId, _tmpTitle, _tmpContent, _tmpCreationDate, _tmpUpdatedDate, _tmpIsFavorite, _tmpIsTrashed, _tmpCategoryIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }
        });
    }


     @Override
     public void updateCategory(final Category category) {
        // The same UPDATE as categoryUpdateAdapter, in its own transaction on the caller's thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle() returns the number of rows changed, which is dropped here, so a category
            // whose cid matches no row updates nothing and raises no error.
            categoryUpdateAdapter.handle(category);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

     @Override
     public int getCategoryCount() {
        // The statement takes no arguments and is released in finally after the cursor is closed,
        // unlike the one held by observeNotesByTrash.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM category", 0);
        // Room's check that this blocking read is not made from within a suspending-transaction
        // context.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // COUNT(*) always returns one row; an empty cursor would mean no categories.
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

     /**
      * Fills the note lists in _map: for each note whose cat matches a key, a Note is built and
      * appended to that key's list. Lists are appended to, not cleared, so callers pass empty
      * lists, as CategoryWithNotesQuery does. Only the list contents change; no keys are added or
      * removed.
      */
     public final void loadNotesForCategories(
            final LongSparseArray<ArrayList<Note>> _map) {
        // An empty map returns at once, so no query with zero placeholders is built.
        if ((_map.size() == 0)) {
            return;
        }
        // Large key sets are split into chunks of 999 keys, each loaded on its own.
        if(_map.size() > 999 ) {
            // The chunk maps hold the same ArrayList objects as _map, so notes loaded for a chunk
            // land in the caller's lists.
            LongSparseArray<ArrayList<Note>> _tmpInnerMap = new LongSparseArray<ArrayList<Note>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // For example, 2100 keys make recursive calls with 999 keys, then 999, then, after
                // the loop, the remaining 102. Each of these calls has at most 999 keys, so it
                // takes the plain query path below.
                if (_tmpIndex == 999) {
                    loadNotesForCategories(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Note>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadNotesForCategories(_tmpInnerMap);
            }
            // Returns here because the chunk calls have already loaded every key.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`title`,`content`,`creationDate`,`updatedDate`,`isFavorite`,`isInTrash`,`cat` FROM `MyNotes` WHERE `cat` IN (");
        final int _inputSize = _map.size();
        // Appends one placeholder per key, so three keys give cat IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one argument per key and none before them, so binding starts at index 1.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's key order, and each ? takes one category id.
        for (int i = 0; i < _map.size(); i++) {
            long _item;
            _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // No transaction is opened here; CategoryWithNotesQuery calls this method inside its own.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // the cursor does not contain a column with the requested relationship's item key. Bailing
            // out.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cat");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Unlike observeNotesByTrash, missing columns are tolerated here. getColumnIndex gives
            // -1 for a missing column, and the matching field below falls back to null, false or
            // 0.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
            final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndex(_cursor, "creationDate");
            final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndex(_cursor, "updatedDate");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "isFavorite");
            final int _cursorIndexOfIsTrashed = CursorUtil.getColumnIndex(_cursor, "isInTrash");
            final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndex(_cursor, "cat");

            final int _cursorIndexOfItemKey = _itemKeyIndex;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // A row with NULL cat belongs to no key and is skipped.
                if (!_cursor.isNull(_cursorIndexOfItemKey)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfItemKey);
                    final ArrayList<Note> _tmpRelation = _map.get(_tmpKey);
                    // A cat value that is not a key is also skipped, so only the requested lists
                    // grow.
                    if (_tmpRelation!=null) {
                        final Note _item_1;
                        final Integer _tmpId;
                        if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursorIndexOfTitle == -1) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpContent;
                        if (_cursorIndexOfContent == -1) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final String _tmpCreationDate;
                        if (_cursorIndexOfCreationDate == -1) {
                            _tmpCreationDate = null;
                        } else {
                            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
                        }
                        final String _tmpUpdatedDate;
                        if (_cursorIndexOfUpdatedDate == -1) {
                            _tmpUpdatedDate = null;
                        } else {
                            _tmpUpdatedDate = _cursor.getString(_cursorIndexOfUpdatedDate);
                        }
                        final boolean _tmpIsFavorite;
                        if (_cursorIndexOfIsFavorite == -1) {
                            _tmpIsFavorite = false;
                        } else {
                            _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
                        }
                        final boolean _tmpIsTrashed;
                        if (_cursorIndexOfIsTrashed == -1) {
                            _tmpIsTrashed = false;
                        } else {
                            _tmpIsTrashed = _cursor.getInt(_cursorIndexOfIsTrashed) != 0;
                        }
                        final int _tmpCategoryIndex;
                        if (_cursorIndexOfCategoryIndex == -1) {
                            _tmpCategoryIndex = 0;
                        } else {
                            _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
                        }
                        _item_1 = new Note(_tmpId, _tmpTitle, _tmpContent, _tmpCreationDate, _tmpUpdatedDate, _tmpIsFavorite, _tmpIsTrashed, _tmpCategoryIndex);
                        // Notes are appended in cursor order, and rows that share a cat go into
                        // the same list.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
