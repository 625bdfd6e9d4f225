/*
 * Stand-in for a shrunken library name: hands on to the real
 * androidx.room.EntityDeletionOrUpdateAdapter.
 */
package g.t;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import g.v.a.f.f_2;

public abstract class d_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public d_2(RoomDatabase database) {
        super(database);
    }

    /** createQuery */
    public abstract String b();

    /** bind */
    public abstract void d(f_2 statement, T entity);

    @Override
    protected final String createQuery() {
        return b();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        d(new f_2(statement), entity);
    }

    /** handle: the number of rows deleted or updated */
    public final int e(T entity) {
        return handle(entity);
    }
}
