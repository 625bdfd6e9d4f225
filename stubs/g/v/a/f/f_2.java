/*
 * Stand-in for a shrunken library name: androidx.sqlite.db.framework.FrameworkSQLiteStatement.
 * Field e is the real compiled statement (bindNull, bindLong, bindString).
 */
package g.v.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {

    public final SupportSQLiteStatement e;

    public f_2(SupportSQLiteStatement statement) {
        this.e = statement;
    }

    /** executeUpdateDelete */
    public int b() {
        return e.executeUpdateDelete();
    }
}
