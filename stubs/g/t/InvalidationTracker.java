/*
 * Stand-in for a shrunken library name: hands on to the real androidx.room.InvalidationTracker.
 */
package g.t;

import androidx.lifecycle.LiveData;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class InvalidationTracker extends androidx.room.InvalidationTracker {

    /** the tracked tables, as given (for RoomDatabase.clearAllTables and dropAllTables) */
    final String[] tables;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
        this.tables = tableNames.clone();
    }

    /** createLiveData */
    public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return createLiveData(tableNames, inTransaction, computeFunction);
    }
}
