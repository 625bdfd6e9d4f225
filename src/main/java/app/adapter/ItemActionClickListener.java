/*
 * Turns a click on a view into a call on the owning CategoryAdapter's listener, passing the bound
 * Category and an action label picked by a fixed mode.
 */
package app.adapter;

import android.view.View;

import app.model.Category;

public final class ItemActionClickListener implements View.OnClickListener {

    public final CategoryAdapter owner;

    public final Category item;

    // 0 = edit, 1 = delete
    public final int mode;

    /**
     * Each instance is tied to one item and one action, with nothing set after construction.
     */
    public ItemActionClickListener(int mode, CategoryAdapter owner, Category item) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The string passed tells the adapter's listener which action fired.
        switch (mode) {
            case 0: {
                // owner.listener is read at click time, not at construction.
                owner.listener.onItemAction(item, "Edit");
                break;
            }
            case 1: {

                owner.listener.onItemAction(item, "Delete");
                break;
            }
            default: {
                // Any other mode throws NullPointerException.
                throw null;
            }
        }
    }
}
