package app.notes.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.Category;
import app.model.Note;

import g.s.a;
import g.t.d_2;
import g.t.e_2;
import g.t.RoomDatabase;
import g.t.l;
import g.t.s.b;
import g.t.s.c;
import g.v.a.f.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Binds Note and Category objects to the SQL below and reads query rows back into them. Column
 * names appear in each SQL string and in each bind index, so renaming a column means changing
 * every one of them.
 */
public final class NoteDaoImpl implements CategoryDao {
    public final RoomDatabase database;

    public final e_2<Note> noteInsertionAdapter;

    public final e_2<Category> categoryInsertionAdapter;

    public final d_2<Category> categoryDeletionAdapter;

    public final d_2<Note> noteUpdateAdapter;

    public final d_2<Category> categoryUpdateAdapter;

    public NoteDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        // Placeholder n binds the n-th listed column: id, title, content, creationDate,
        // updatedDate, isFavorite, isInTrash, cat. Reordering the columns means renumbering every
        // bind below.
        this.noteInsertionAdapter = new e_2<Note>(__db) {
            @Override
            public String b() {
                // OR IGNORE skips a row that breaks a constraint, such as a duplicate id, without
                // raising an error. Inserting an existing note leaves the stored one unchanged.
                return "INSERT OR IGNORE INTO `MyNotes` (`id`,`title`,`content`,`creationDate`,`updatedDate`,`isFavorite`,`isInTrash`,`cat`) VALUES (?,?,?,?,?,?,?,?)";
            }
            @Override
            public void d(f_2 stmt, Note value) {
                // Nullable fields bind NULL instead of being skipped, so every placeholder is
                // always bound.
                if (value.id == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindLong(1, ((long)value.id));
                }
                if (value.title == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.title);
                }
                if (value.content == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.content);
                }
                if (value.creationDate == null) {
                    stmt.e.bindNull(4);
                } else {
                    stmt.e.bindString(4, value.creationDate);
                }
                if (value.updatedDate == null) {
                    stmt.e.bindNull(5);
                } else {
                    stmt.e.bindString(5, value.updatedDate);
                }
                final long _tmp;
                // Booleans are stored as 1 or 0. Readers treat any nonzero value as true.
                _tmp = value.isFavorite ? 1L : 0L;
                stmt.e.bindLong(6, _tmp);
                final long _tmp_1;
                _tmp_1 = value.isInTrash ? 1L : 0L;
                stmt.e.bindLong(7, _tmp_1);
                stmt.e.bindLong(8, value.categoryIndex);
            }
        };
        this.categoryInsertionAdapter = new e_2<Category>(__db) {
            @Override
            public String b() {
                // The same OR IGNORE rule applies here: a category whose cid already exists is not
                // replaced.
                return "INSERT OR IGNORE INTO `Category` (`cid`,`name`,`color`,`bgColor`) VALUES (?,?,?,?)";
            }
            @Override
            public void d(f_2 stmt, Category value) {
                if (value.categoryId == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindLong(1, value.categoryId);
                }
                if (value.name == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.name);
                }
                // color and bgColor are primitive ints, so they are always bound and never NULL.
                stmt.e.bindLong(3, value.color);
                stmt.e.bindLong(4, value.bgColor);
            }
        };
        this.categoryDeletionAdapter = new d_2<Category>(__db) {
            @Override
            public String b() {
                // A null categoryId binds NULL. Since `cid = NULL` matches no row, nothing is
                // deleted.
                return "DELETE FROM `Category` WHERE `cid` = ?";
            }
            @Override
            public void d(f_2 stmt, Category value) {
                if (value.categoryId == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindLong(1, value.categoryId);
                }
            }
        };
        this.noteUpdateAdapter = new d_2<Note>(__db) {
            @Override
            public String b() {
                // The id is bound twice, as the new value at position 1 and as the WHERE key at
                // position 9. Both come from the same field, so this update never moves a note to
                // another id. OR ABORT stops the statement on a constraint violation.
                return "UPDATE OR ABORT `MyNotes` SET `id` = ?,`title` = ?,`content` = ?,`creationDate` = ?,`updatedDate` = ?,`isFavorite` = ?,`isInTrash` = ?,`cat` = ? WHERE `id` = ?";
            }
            @Override
            public void d(f_2 stmt, Note value) {
                if (value.id == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindLong(1, ((long)value.id));
                }
                if (value.title == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.title);
                }
                if (value.content == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.content);
                }
                if (value.creationDate == null) {
                    stmt.e.bindNull(4);
                } else {
                    stmt.e.bindString(4, value.creationDate);
                }
                if (value.updatedDate == null) {
                    stmt.e.bindNull(5);
                } else {
                    stmt.e.bindString(5, value.updatedDate);
                }
                final long _tmp;
                _tmp = value.isFavorite ? 1L : 0L;
                stmt.e.bindLong(6, _tmp);
                final long _tmp_1;
                _tmp_1 = value.isInTrash ? 1L : 0L;
                stmt.e.bindLong(7, _tmp_1);
                stmt.e.bindLong(8, value.categoryIndex);
                // A null id makes the clause `id = NULL`, which matches no row, so nothing is
                // updated.
                if (value.id == null) {
                    stmt.e.bindNull(9);
                } else {
                    stmt.e.bindLong(9, ((long)value.id));
                }
            }
        };
        this.categoryUpdateAdapter = new d_2<Category>(__db) {
            @Override
            public String b() {
                // As with notes, cid is set to itself at positions 1 and 5, and a null categoryId
                // updates nothing.
                return "UPDATE OR ABORT `Category` SET `cid` = ?,`name` = ?,`color` = ?,`bgColor` = ? WHERE `cid` = ?";
            }
            @Override
            public void d(f_2 stmt, Category value) {
                if (value.categoryId == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindLong(1, value.categoryId);
                }
                if (value.name == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.name);
                }
                stmt.e.bindLong(3, value.color);
                stmt.e.bindLong(4, value.bgColor);
                if (value.categoryId == null) {
                    stmt.e.bindNull(5);
                } else {
                    stmt.e.bindLong(5, value.categoryId);
                }
            }
        };
    }

     @Override
     public LiveData<List<Note>> observeNotesByTrash(final boolean isInTrash) {
        // Returns notes in or out of the trash, highest id first. The flag is bound as 1 or 0,
        // matching how isInTrash is written.
        final String _sql = "SELECT * FROM mynotes WHERE isInTrash = ? ORDER BY ID DESC";
        final l _statement = l.i(_sql, 1);
        int _argIndex = 1;
        final long _tmp=isInTrash ? 1L : 0L;
        _statement.j(_argIndex, _tmp);
        // SQLite table names ignore case, so "mynotes" here and in the query is the same table as
        // `MyNotes`.
        return this.database.e.b(new String[]{"mynotes"}, false, new Callable<List<Note>>() {
            @Override
            public void finalize() {
                _statement.k();
            }

            @Override
            public List<Note> call() {

                final Cursor cursor = b.a(database, _statement, false, null);
                try {
                    int indexNoteId = a.p(cursor, "id");
                    int indexTitle = a.p(cursor, "title");
                    int indexContent = a.p(cursor, "content");
                    int indexCreationDate = a.p(cursor, "creationDate");
                    int indexUpdatedDate = a.p(cursor, "updatedDate");
                    int indexIsFavorite = a.p(cursor, "isFavorite");
                    int indexIsTrashed = a.p(cursor, "isInTrash");
                    int indexCategoryIndex = a.p(cursor, "cat");

                    // The list is sized to the row count so it does not grow while filling.
                    List<Note> _result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Note _item;
                        final Integer _tmpId;
                        // id is nullable, so a NULL column stays null instead of becoming a
                        // number.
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
        database.b();
        database.c();
        try {
            categoryUpdateAdapter.e(category);
            database.k();
        } finally {
            database.g();
        }
    }

     @Override
     public int getCategoryCount() {
        final l _statement = l.i("SELECT COUNT(*) FROM category", 0);
        database.b();
        final Cursor _cursor = b.a(database, _statement, false, null);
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
            _statement.k();
        }
    }

     /**
      * Fills each list in _map with the notes whose `cat` equals that list's key. A key with no
      * matching notes keeps its list unchanged. An empty map returns at once without running a
      * query.
      */
     public final void loadNotesForCategories(
            final g.f.e_2<ArrayList<Note>> _map) {
        if ((_map.i() == 0)) {
            return;
        }
        // Large key sets are split into chunks of 999 keys, each loaded on its own.
        if(_map.i() > 999 ) {
            // 999 is the traditional SQLite default limit on bound parameters per statement. For
            // example, 2500 keys are loaded as 999, 999 and 502.
            g.f.e_2<ArrayList<Note>> _tmpInnerMap = new g.f.e_2<ArrayList<Note>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.i();
            while (_mapIndex < _limit) {
                _tmpInnerMap.h(_map.g(_mapIndex), _map.j(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadNotesForCategories(_tmpInnerMap);
                    _tmpInnerMap = new g.f.e_2<ArrayList<Note>>(999);
                    _tmpIndex = 0;
                }
            }
            // This last chunk holds the keys left over after the final full group of 999.
            if (_tmpIndex > 0) {
                loadNotesForCategories(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`title`,`content`,`creationDate`,`updatedDate`,`isFavorite`,`isInTrash`,`cat` FROM `MyNotes` WHERE `cat` IN (");
        final int _inputSize = _map.i();
        c.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one bound argument per key and no other parameters.
        final int _argCount = 0 + _inputSize;
        final l _stmt = l.i(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.i(); i++) {
            long _item;
            _item = _map.g(i);
            _stmt.j(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = b.a(database, _stmt, false, null);
        try {
            // the cursor does not contain a column with the requested relationship's item key. Bailing
            // out.
            final int _itemKeyIndex = a.o(_cursor, "cat");
            if (_itemKeyIndex == -1) {
                return;
            }
            // A lookup result of -1 is handled below as a missing column: the note keeps null,
            // false or 0 for that field instead of failing.
            final int _cursorIndexOfId = a.o(_cursor, "id");
            final int _cursorIndexOfTitle = a.o(_cursor, "title");
            final int _cursorIndexOfContent = a.o(_cursor, "content");
            final int _cursorIndexOfCreationDate = a.o(_cursor, "creationDate");
            final int _cursorIndexOfUpdatedDate = a.o(_cursor, "updatedDate");
            final int _cursorIndexOfIsFavorite = a.o(_cursor, "isFavorite");
            final int _cursorIndexOfIsTrashed = a.o(_cursor, "isInTrash");
            final int _cursorIndexOfCategoryIndex = a.o(_cursor, "cat");

            final int _cursorIndexOfItemKey = _itemKeyIndex;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // Rows with a NULL cat, or a cat that is not among the keys, are skipped.
                if (!_cursor.isNull(_cursorIndexOfItemKey)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfItemKey);
                    final ArrayList<Note> _tmpRelation = _map.e(_tmpKey);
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
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
