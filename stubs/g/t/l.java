/*
 * Stand-in for a shrunken library name: wraps the real androidx.room.RoomSQLiteQuery (a final
 * class), taken from and given back to Room's query pool.
 */
package g.t;

import androidx.room.RoomSQLiteQuery;

public final class l {

    public final RoomSQLiteQuery query;

    private l(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** acquire */
    public static l i(String sql, int argumentCount) {
        return new l(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    /** bindLong */
    public void j(int index, long value) {
        query.bindLong(index, value);
    }

    /** release */
    public void k() {
        query.release();
    }
}
