/*
 * Stand-in for a shrunken library name: hands on to the real kotlin.collections.ArraysKt.
 */
package j.n;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class b {

    private b() {
    }

    /** asList */
    public static <T> List<T> a(T[] array) {
        return ArraysKt.asList(array);
    }
}
