/*
 * Stand-in for a shrunken library name: hands on to the real androidx.room.util.DBUtil.
 */
package g.t.s;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import g.t.l;

public final class b {

    private b() {
    }

    /** query */
    public static Cursor a(RoomDatabase database, l query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
