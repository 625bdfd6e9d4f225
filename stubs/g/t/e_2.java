/*
 * Stand-in for a shrunken library name: hands on to the real androidx.room.EntityInsertionAdapter.
 */
package g.t;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import g.v.a.f.f_2;

public abstract class e_2<T> extends EntityInsertionAdapter<T> {

    public e_2(RoomDatabase database) {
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

    /** insert */
    public final void e(T entity) {
        insert(entity);
    }
}
