/*
 * Stand-in for a shrunken library name: androidx.sqlite.db.SupportSQLiteDatabase. The first-commit
 * code only passes it on (or casts it to g.v.a.f.FrameworkSQLiteDatabase); getDelegate() gives the
 * real database to the stand-ins that hand it on to Room.
 */
package g.v.a;

public interface SupportSQLiteDatabase {

    androidx.sqlite.db.SupportSQLiteDatabase getDelegate();
}
