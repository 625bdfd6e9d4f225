/*
 * Stand-in for a shrunken library name: wraps the real androidx.room.DatabaseConfiguration that
 * Room hands to createOpenHelper, with the database it configures (for g.t.RoomOpenHelper).
 */
package g.t;

import android.content.Context;

import g.v.a.SupportSQLiteOpenHelper;

public final class DatabaseConfiguration {

    /** sqliteOpenHelperFactory */
    public final SupportSQLiteOpenHelper.Factory a;

    /** context */
    public final Context b;

    /** name */
    public final String c;

    final androidx.room.DatabaseConfiguration configuration;

    final RoomDatabase database;

    DatabaseConfiguration(androidx.room.DatabaseConfiguration configuration, RoomDatabase database) {
        this.configuration = configuration;
        this.database = database;
        this.a = new SupportSQLiteOpenHelper.Factory(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
