/*
 * Stand-in for a shrunken library name: hands on to the real androidx.sqlite.db.SupportSQLiteOpenHelper
 * that the configured factory creates (unwrapped by Room as a DelegatingOpenHelper).
 */
package g.v.a;

import android.content.Context;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SupportSQLiteOpenHelper implements androidx.sqlite.db.SupportSQLiteOpenHelper, DelegatingOpenHelper {

    private final androidx.sqlite.db.SupportSQLiteOpenHelper delegate;

    private SupportSQLiteOpenHelper(androidx.sqlite.db.SupportSQLiteOpenHelper delegate) {
        this.delegate = delegate;
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return delegate.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }

    @Override
    public void close() {
        delegate.close();
    }

    /**
     * Stand-in for the shrunken name of androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration,
     * with the (context, name, callback) constructor that sqlite 2.4.0 no longer has: hands on to
     * Configuration.builder(context).name(name).callback(callback).build().
     */
    public static final class Configuration {

        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration;

        public Configuration(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback) {
            this.configuration = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name)
                    .callback(callback)
                    .build();
        }
    }

    /**
     * Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory (the type of
     * DatabaseConfiguration's shrunken field a): a(configuration) is create.
     */
    public static final class Factory {

        private final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory;

        public Factory(androidx.sqlite.db.SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        /** create */
        public SupportSQLiteOpenHelper a(Configuration configuration) {
            return new SupportSQLiteOpenHelper(factory.create(configuration.configuration));
        }
    }
}
