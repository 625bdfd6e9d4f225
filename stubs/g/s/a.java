/*
 * Stand-in for a shrunken library name: hands on to the real androidx.room.util.CursorUtil.
 */
package g.s;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a {

    private a() {
    }

    /** getColumnIndex: -1 when the cursor has no such column */
    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    /** getColumnIndexOrThrow */
    public static int p(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
