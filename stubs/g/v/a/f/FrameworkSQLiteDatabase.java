/*
 * Stand-in for a shrunken library name: androidx.sqlite.db.framework.FrameworkSQLiteDatabase (a
 * final class). Field e is the real database Room opened, whose execSQL hands on to
 * android.database.sqlite.SQLiteDatabase.
 */
package g.v.a.f;

import g.v.a.SupportSQLiteDatabase;

public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {

    public final androidx.sqlite.db.SupportSQLiteDatabase e;

    public FrameworkSQLiteDatabase(androidx.sqlite.db.SupportSQLiteDatabase database) {
        this.e = database;
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteDatabase getDelegate() {
        return e;
    }
}
