/*
 * Stand-in for a shrunken library name: androidx.lifecycle.ViewModelProvider. Only its nested
 * Factory is used.
 */
package g.o;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class x {

    private x() {
    }

    /**
     * Stand-in for the shrunken name of ViewModelProvider.Factory: hands on to the real interface,
     * whose create(Class) is a(Class).
     */
    public interface b extends ViewModelProvider.Factory {

        /** create */
        <T extends ViewModel> T a(Class<T> modelClass);

        @Override
        default <T extends ViewModel> T create(Class<T> modelClass) {
            return a(modelClass);
        }
    }
}
