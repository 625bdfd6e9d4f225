/*
 * Turns each row of a caller-supplied category query into a Category and returns them as a list in
 * cursor order. The statement arrives already bound and is not released after call(), so the same
 * callable can run more than once. It goes back to RoomSQLiteQuery's shared pool only in
 * finalize().
 */
package app.notes.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategoryListQuery implements Callable {

    public final RoomSQLiteQuery statement;
    public final NoteDaoImpl dao;
    public CategoryListQuery(NoteDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // This returns the statement to RoomSQLiteQuery's pool, after which call() must not run
        // again on this object.
        this.statement.release();
    }

    @Override
    public List<Category> call() {
        Cursor cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow makes a result that lacks any of the four columns fail with
            // IllegalArgumentException before any row is read.
            int indexCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int indexColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int indexBgColor = CursorUtil.getColumnIndexOrThrow(cursor, "bgColor");
            List<Category> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Integer _tmpCategoryId;
                // cid may be NULL and then stays null in the Category; the other three columns are
                // read without a null check.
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
                Category  _item = new Category(_tmpCategoryId, _tmpName, _tmpColor, _tmpBgColor);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
        }
    }


}
