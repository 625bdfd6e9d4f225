/*
 * Stand-in for a shrunken library name: the real androidx.lifecycle.Observer, whose onChanged is
 * a(value).
 */
package g.o;

import androidx.lifecycle.Observer;

public interface q<T> extends Observer<T> {

    /** onChanged */
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
