/*
 * Stand-in for a shrunken library name (the first commit also calls it g.t.j_2): hands on to the
 * real androidx.room.RoomDatabase (Room 2.6.1). Besides the shrunken members it does, for the
 * delegate of g.t.RoomOpenHelper, what Room's generated _Impl class does on create, open and
 * destructive migration, and it clears all tables, since the first-commit AppDatabase_Impl has
 * none of these.
 */
package g.t;

import android.content.Context;
import android.os.Build;

import androidx.room.util.DBUtil;

import g.v.a.SupportSQLiteDatabase;
import g.v.a.SupportSQLiteOpenHelper;
import g.v.a.f.FrameworkSQLiteDatabase;
import g.v.a.f.f_2;

import java.util.ArrayList;
import java.util.List;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    /** invalidationTracker: the tracker e() built, which Room asks for from its own constructor. */
    public InvalidationTracker e;

    public RoomDatabase() {
        super();
        this.e = (InvalidationTracker) getInvalidationTracker();
    }

    /** createOpenHelper */
    public abstract SupportSQLiteOpenHelper f(DatabaseConfiguration config);

    /** createInvalidationTracker */
    public abstract InvalidationTracker e();

    @Override
    protected final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        return f(new DatabaseConfiguration(config, this));
    }

    @Override
    protected final androidx.room.InvalidationTracker createInvalidationTracker() {
        return e();
    }

    /** assertNotSuspendingTransaction */
    public final void b() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction */
    public final void c() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    public final void k() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    public final void g() {
        endTransaction();
    }

    /** compileStatement */
    public final f_2 d(String sql) {
        return new f_2(compileStatement(sql));
    }

    /** As generated code: empties every tracked table in one transaction, foreign keys deferred. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        boolean supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!supportsDeferForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            beginTransaction();
            if (supportsDeferForeignKeys) {
                db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            for (String table : e.tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            if (!supportsDeferForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** As generated onCreate: runs the builder's callbacks. */
    final void onCreateDatabase(androidx.sqlite.db.SupportSQLiteDatabase db) {
        List<? extends androidx.room.RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    /**
     * As generated onOpen: keeps the open database, turns foreign keys on (the schema's ON DELETE
     * SET DEFAULT needs them), starts the invalidation tracker and runs the callbacks.
     */
    final void onOpenDatabase(androidx.sqlite.db.SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        List<? extends androidx.room.RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** As generated dropAllTables: drops every tracked table and runs the callbacks. */
    final void onDropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        for (String table : e.tables) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        List<? extends androidx.room.RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    /** As generated onPreMigrate. */
    final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Stand-in for the shrunken name of androidx.room.RoomDatabase.Builder: field d_4 holds the
     * callbacks (addCallback), a() is build().
     */
    public static class Builder<T extends RoomDatabase> extends androidx.room.RoomDatabase.Builder<T> {

        /** callbacks, added to the real builder by a() */
        public List<Callback> d_4;

        public Builder(Context context, Class<T> klass, String name) {
            super(context, klass, name);
        }

        /** build */
        public T a() {
            if (d_4 != null) {
                for (Callback callback : d_4) {
                    addCallback(callback);
                }
            }
            return build();
        }
    }

    /**
     * Stand-in for the shrunken name of androidx.room.RoomDatabase.Callback: a(db) is onCreate.
     */
    public abstract static class Callback extends androidx.room.RoomDatabase.Callback {

        /** onCreate */
        public abstract void a(SupportSQLiteDatabase db);

        @Override
        public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            a(new FrameworkSQLiteDatabase(db));
        }
    }
}
