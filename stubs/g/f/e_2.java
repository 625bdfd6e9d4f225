/*
 * Stand-in for a shrunken library name: hands on to the real androidx.collection.LongSparseArray.
 */
package g.f;

import androidx.collection.LongSparseArray;

public class e_2<V> extends LongSparseArray<V> {

    public e_2(int initialCapacity) {
        super(initialCapacity);
    }

    /** size */
    public int i() {
        return size();
    }

    /** keyAt */
    public long g(int index) {
        return keyAt(index);
    }

    /** valueAt */
    public V j(int index) {
        return valueAt(index);
    }

    /** put */
    public void h(long key, V value) {
        put(key, value);
    }

    /** get */
    public V e(long key) {
        return get(key);
    }
}
