package app.notes.db;

import android.database.Cursor;

import app.model.Category;

import g.s.a;
import g.t.l;
import g.t.s.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the caller's bound statement to a Category. Rows are not filtered or reordered
 * here.
 */
public class CategoryListQuery implements Callable {

    public final l statement;
    public final NoteDaoImpl dao;
    public CategoryListQuery(NoteDaoImpl dao, l l3) {
        this.dao = dao;
        this.statement = l3;
    }

    @Override
    public void finalize() {
        // This runs only on collection, so the statement stays usable across repeated calls.
        this.statement.k();
    }

    @Override
    public List<Category> call() {
        Cursor cursor = b.a(dao.database, this.statement, false, null);
        try {
            int indexCategoryId = a.p(cursor, "cid");
            int indexName = a.p(cursor, "name");
            int indexColor = a.p(cursor, "color");
            int indexBgColor = a.p(cursor, "bgColor");
            List<Category> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Integer _tmpCategoryId;
                // A NULL cid stays null instead of becoming a number.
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
