package g.s.c;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the shrunken name of androidx.recyclerview.widget.ItemTouchHelper. */
public class n extends ItemTouchHelper {
    public n(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    /**
     * Stand-in for the shrunken name of ItemTouchHelper.SimpleCallback; f is the shrunken name of
     * onChildDraw, so subclasses overriding f are called for every child draw.
     */
    public abstract static class g_2 extends ItemTouchHelper.SimpleCallback {
        public g_2(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            f(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        /** onChildDraw */
        public void f(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                      float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
