/*
 * Wraps a single RelativeLayout as the root, set once.
 */
package app.trash.binding;

import android.widget.RelativeLayout;

public final class EmptyStateBinding {
    public final RelativeLayout root;

    public EmptyStateBinding(RelativeLayout root) {
        this.root = root;
    }

}
