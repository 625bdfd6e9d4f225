/*
 * Stand-in for a shrunken library name: hands on to the real androidx.room.RoomOpenHelper, which
 * creates, checks and opens the database through the delegate below.
 */
package g.t;

import g.v.a.SupportSQLiteDatabase;
import g.v.a.f.FrameworkSQLiteDatabase;

public class RoomOpenHelper extends androidx.room.RoomOpenHelper {

    public RoomOpenHelper(DatabaseConfiguration config, Delegate delegate, String identityHash, String legacyHash) {
        super(config.configuration, delegate.attach(config.database), identityHash, legacyHash);
    }

    /**
     * Stand-in for the shrunken name of androidx.room.RoomOpenHelper.Delegate: a(db) is
     * createAllTables, b(db) onValidateSchema. onCreate, onOpen and dropAllTables, which the
     * first-commit delegate lacks, do what generated code does, through the database of the
     * configuration.
     */
    public abstract static class Delegate extends androidx.room.RoomOpenHelper.Delegate {

        private RoomDatabase database;

        public Delegate(int version) {
            super(version);
        }

        /** createAllTables */
        public abstract void a(SupportSQLiteDatabase db);

        /** onValidateSchema */
        public abstract ValidationResult b(SupportSQLiteDatabase db);

        final Delegate attach(RoomDatabase database) {
            this.database = database;
            return this;
        }

        @Override
        public final void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            a(new FrameworkSQLiteDatabase(db));
        }

        @Override
        public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
            return b(new FrameworkSQLiteDatabase(db));
        }

        @Override
        public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            database.onCreateDatabase(db);
        }

        @Override
        public final void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
            database.onOpenDatabase(db);
        }

        @Override
        public final void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
            database.onDropAllTables(db);
        }

        @Override
        public final void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            database.onPreMigrate(db);
        }
    }

    /**
     * Stand-in for the shrunken name of androidx.room.RoomOpenHelper.ValidationResult.
     */
    public static class ValidationResult extends androidx.room.RoomOpenHelper.ValidationResult {

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
