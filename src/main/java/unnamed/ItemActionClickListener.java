package unnamed;

import android.view.View;

import app.adapter.CategoryAdapter;
import app.model.Category;

public final class ItemActionClickListener implements View.OnClickListener {

    public final Object owner;

    public final Object item;

    // 0 = edit, 1 = delete
    public final int mode;

    public ItemActionClickListener(int mode, Object owner, Object item) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // owner must be a CategoryAdapter and item a Category; the string passed tells its
        // listener which action fired.
        switch (mode) {
            case 0: {
                ((CategoryAdapter) owner).listener.onItemAction((Category) item, "Edit");
                break;
            }
            case 1: {

                ((CategoryAdapter) owner).listener.onItemAction((Category) item, "Delete");
                break;
            }
            default: {
                // Any other mode throws NullPointerException.
                throw null;
            }
        }
    }
}
