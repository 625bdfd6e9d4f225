/*
 * Turns one Room query into a list of Note objects. call runs the statement on the given
 * NoteDaoImpl's database, on whatever thread calls it, maps each row column by column and closes
 * the cursor. The statement is kept for later calls and released only when the object is
 * finalized.
 */
package app.notes.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Note;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the caller's bound statement into Note objects. The query text is not fixed
 * here, but it must return all eight note columns.
 */
public class FavoriteNotesQuery implements Callable {

    public final RoomSQLiteQuery statement;
    public final NoteDaoImpl dao;
    public FavoriteNotesQuery(NoteDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        this.statement.release();
    }

    @Override
    public List<Note> call() {
        Cursor cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // Indices are looked up once per call, so a missing column throws before any row is
            // read.
            int indexNoteId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int indexContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int indexCreationDate = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
            int indexUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDate");
            int indexIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int indexIsTrashed = CursorUtil.getColumnIndexOrThrow(cursor, "isInTrash");
            int indexCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cat");

            // Sized to the row count, so the list never grows while it fills.
            List<Note> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Note _item;
                final Integer _tmpId;
                // A NULL id stays null rather than becoming a number.
                if (cursor.isNull(indexNoteId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getInt(indexNoteId);
                }
                final String _tmpTitle;
                // Text columns come back null for NULL values and go to Note unchanged.
                _tmpTitle = cursor.getString(indexTitle);
                final String _tmpContent;
                _tmpContent = cursor.getString(indexContent);
                final String _tmpCreationDate;
                _tmpCreationDate = cursor.getString(indexCreationDate);
                final String _tmpUpdatedDate;
                _tmpUpdatedDate = cursor.getString(indexUpdatedDate);
                final boolean _tmpIsFavorite;
                // Any nonzero stored value reads as true.
                _tmpIsFavorite = cursor.getInt(indexIsFavorite) != 0;
                final boolean _tmpIsTrashed;
                _tmpIsTrashed = cursor.getInt(indexIsTrashed) != 0;
                final int _tmpCategoryIndex;
                // Read as a plain int, so a NULL category reads as 0.
                _tmpCategoryIndex = cursor.getInt(indexCategoryIndex);
                _item = new Note(_tmpId, _tmpTitle, _tmpContent, _tmpCreationDate, _tmpUpdatedDate, _tmpIsFavorite, _tmpIsTrashed, _tmpCategoryIndex);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed on every path, including a throw from a column lookup.
            cursor.close();
        }
    }
}
