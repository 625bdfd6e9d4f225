/*
 * Stand-in for a shrunken library name: kotlin.SynchronizedLazyImpl, which is internal to
 * kotlin-stdlib. Hands on to the synchronized lazy that kotlin.LazyKt.lazy(lock, initializer)
 * builds.
 */
package j;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazyImpl<T> implements Lazy<T> {

    private final kotlin.Lazy<T> lazy;

    /**
     * The constructor the first-commit code calls is Kotlin's default-arguments constructor
     * without its marker: bit 2 of defaultsMask set means the lock was left out (null), so the
     * lazy locks on itself.
     */
    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock, int defaultsMask) {
        this.lazy = LazyKt.lazy((defaultsMask & 2) != 0 ? null : lock, initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
