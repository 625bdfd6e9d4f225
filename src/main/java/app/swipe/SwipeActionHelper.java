/*
 * Turns left swipes on RecyclerView rows into tappable action buttons drawn in the space the
 * sliding row uncovers. attachToRecyclerView must run first: it stores the list, installs the
 * touch listener and binds an ItemTouchHelper to this callback. While a swipe is drawn,
 * onChildDraw builds each position's buttons once through the subclass's createButtons, caches
 * them and paints them, and onSwiped makes that position's buttons the active set. The touch
 * listener passes touches inside the open row to the gesture detector, which hit-tests the
 * buttons, and closes the row on other touches by queuing its position and having the adapter
 * rebind it.
 */
package app.swipe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalin.notepad.pro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Swipe callback that draws action buttons behind a list item swiped to the left.
 */
public abstract class SwipeActionHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives touches inside the open row; its single-tap callback checks the active buttons.
     */
    public GestureDetector gestureDetector;
    public RecyclerView recyclerView;
    // keeps the last swiped item (place of touchable area)
    public int swipePosition = -1;
    public float swipeThreshold = 0.5f;
    /**
     * Buttons of the row currently open; the tap callback searches only these, and onSwiped
     * replaces them.
     */
    public List<ActionButton> buttons;
    /**
     * Keyed by adapter position, so each position's buttons are created once and reused across
     * redraws and repeated swipes.
     */
    public Map<Integer,List<ActionButton>> buttonsCache;
    /**
     * Positions whose rows must be rebound so they redraw at rest; flushPendingRemovals drains
     * them.
     */
    public Queue<Integer> pendingPositions;

    // no drag, swipe to the left only
    public SwipeActionHelper(Context context) {
        super(0, ItemTouchHelper.LEFT);

        gestureDetector = new GestureDetector(context, gestureListener);
        buttons = new ArrayList<>();
        buttonsCache = new HashMap<>();
        // a position is queued at most once
        pendingPositions = new LinkedList<Integer>(){
            @Override
            public boolean add(Integer o) {
                // The duplicate check keeps a position from being rebound twice when onSwiped and
                // the touch listener both queue it before a flush.
                if (contains(o)) {
                    return false;
                }
                return super.add(o);
            }
        };
    }

    /**
     * Must be called before any touch or swipe, since the touch listener and flushPendingRemovals
     * both use recyclerView.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The listener always returns false, so every event still reaches the ItemTouchHelper that
        // drives the swipe.
        this.recyclerView.setOnTouchListener(touchListener);

        // hook a new touch helper driven by this callback onto the list
        ItemTouchHelper touchHelper = new ItemTouchHelper(this);
        touchHelper.attachToRecyclerView(this.recyclerView);
    }

    // rows are never dragged
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * A swiped row stays open on its buttons and becomes the one the tap listener serves; a row
     * opened before slides back.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The old position, which may be -1 and is then skipped by the flush, is queued before
        // swipePosition is overwritten so the previously open row can be redrawn.
        if (swipePosition != position) {
            pendingPositions.add(swipePosition);
        }
        swipePosition = position;
        // onChildDraw normally caches the buttons during the drag; this branch creates them if no
        // frame did.
        if (!buttonsCache.containsKey(position)) {
            List<ActionButton> buffer = new ArrayList<>();
            createButtons(viewHolder, buffer);
            buttonsCache.put(position, buffer);
        }
        buttons = buttonsCache.get(position);
        flushPendingRemovals();
    }

    /**
     * Draws the action buttons behind a swiped item,
     * each button getting up to 200 of the scaled swipe width
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int position = viewHolder.getAdapterPosition();
        View itemView = viewHolder.itemView;

        // A holder no longer bound to an adapter position is recorded as swipePosition, so the
        // touch listener ignores later touches, and nothing is drawn or moved.
        if (position < 0) {
            this.swipePosition = position;
            return;
        }

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<ActionButton> buffer = new ArrayList<>();

            if (!this.buttonsCache.containsKey(position)) {
                this.createButtons(viewHolder, buffer);
                this.buttonsCache.put(position,buffer);
            }
            else {
                buffer = this.buttonsCache.get(position);
            }

            // The offset is scaled to buttons * 200 over the item width: on a 1000-wide row with 2
            // buttons, dX -500 becomes -200, so each button is 100 wide, and a full -1000 gives
            // each button 200.
            dX = buffer.size() * dX * 200 / itemView.getWidth();
            float buttonWidthWithoutPadding = dX / buffer.size();
            float right = itemView.getRight();
            float dButtonWidth = -buttonWidthWithoutPadding;

            // The first button in the buffer is drawn at the right edge and each later one to its
            // left.
            for (ActionButton button : buffer) {
                float left = right - dButtonWidth;
                // Drawing also stores the button's hit rectangle in the list's coordinates and the
                // adapter position it reports when tapped.
                button.onDraw(c, new RectF(left, itemView.getTop(), right, itemView.getBottom()), position);

                right = left;
            }
        }

        // The first active frame saves the row's elevation under the ItemTouchHelper tag and lifts
        // it 1 above the highest sibling; later frames find the tag set and leave the elevation
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isCurrentlyActive) {
            Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(itemView);
                float newElevation = 1f + findMaxElevation(recyclerView, itemView);
                ViewCompat.setElevation(itemView, newElevation);
                itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
            }
        }

        // During a left swipe the row moves by the scaled dX and uncovers exactly the buttons'
        // combined width; in other states the raw offsets are applied.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Event coordinates are relative to the RecyclerView, as are the rectangles stored by
            // onDraw; the first button containing the tap handles it and the search stops.
            for (ActionButton button : buttons) {
                if (button.onClick(e.getX(), e.getY())) {
                    break;
                }
            }
            return true;
        }
    };

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent e) {
            if (swipePosition < 0) return false;

            // Raw screen coordinates are used because getGlobalVisibleRect below also reports
            // screen coordinates.
            Point touchPoint = new Point((int) e.getRawX(), (int) e.getRawY());
            RecyclerView.ViewHolder swipeViewHolder = recyclerView.findViewHolderForAdapterPosition(swipePosition);
            View swipeItem = null;
            if (swipeViewHolder != null)
                swipeItem = swipeViewHolder.itemView;

            Rect rect = new Rect();
            // If the open row has no view on screen, rect stays at zero, the band test below fails
            // and the row is closed.
            if (swipeItem != null) {
                swipeItem.getGlobalVisibleRect(rect);
            }

            // handle buttons onclick
            if (e.getAction() == MotionEvent.ACTION_DOWN ||
                    e.getAction() == MotionEvent.ACTION_UP ||
                    e.getAction() == MotionEvent.ACTION_MOVE)
            {
                // Only the vertical band is tested, so any touch within the open row's height, on
                // a button or not, goes to the gesture detector.
                if (rect.top < touchPoint.y && rect.bottom > touchPoint.y) {
                    gestureDetector.onTouchEvent(e);
                }
                else {
                    // recycle view back to position if user perform other action
                    pendingPositions.add(swipePosition);
                    // With swipePosition at -1 the listener ignores touches until another row is
                    // swiped open.
                    swipePosition = -1;
                    flushPendingRemovals();
                }
            }
            return false;
        }
    };

    // refreshes every queued item so it slides back into place
    public final synchronized void flushPendingRemovals() {
        while (!pendingPositions.isEmpty()) {
            int pos = pendingPositions.poll();
            // Entries of -1, queued when no row was open, are dropped without notifying the
            // adapter.
            if (pos > -1) {
                // Asks the adapter to rebind just that one row so it is redrawn.
                recyclerView.getAdapter().notifyItemRangeChanged(pos, 1);
            }
        }
    }

    /**
     * Highest elevation among the other children of the list.
     */
    private static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        // The row being swiped is skipped so its own raised elevation does not feed back; with no
        // other children the result is 0.
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    /**
     * Swipe buttons
     */
    public static class ActionButton {
        public Context context;
        public String text;
        public int position, color;
        public RectF rect;
        public OnButtonClickListener listener;

        public ActionButton(Context context, String text, int newPosition, int color, OnButtonClickListener clickListener) {
            this.context = context;
            this.text = text;
            this.color = color;
            this.listener = clickListener;
        }

        /**
         * Draws the button with its centered text and remembers its area and item position
         */
        void onDraw(Canvas c, RectF rect, int position) {
            Paint p = new Paint();
            // color is a colour resource id resolved through the context, not a raw ARGB value.
            p.setColor(ContextCompat.getColor(context, color));
            c.drawRect(rect,p);

            //draw text
            p.setColor(Color.WHITE);
            // 14 times the display density sets a text size equal to 14dp in pixels.
            p.setTextSize(14 * Resources.getSystem().getDisplayMetrics().density);
            Rect r = new Rect();
            float cHeight = rect.height();
            float cWidth = rect.width();
            p.setTextAlign(Paint.Align.LEFT);
            p.getTextBounds(text, 0, text.length(), r);
            // Centres the text bounds in the button: a 200-wide rect with text 80 wide and r.left
            // 2 gives x = 100 - 40 - 2 = 58; y likewise places the baseline so the text sits
            // mid-height.
            float x = cWidth / 2f - r.width() / 2f - r.left;
            float y = cHeight / 2f + r.height() / 2f - r.bottom;
            c.drawText(text, rect.left + x, rect.top + y, p);

            // onClick hit-tests against this rectangle and reports this position, so both reflect
            // the most recent draw.
            this.rect = rect;
            this.position = position;
        }

        /**
         * Handle clicking inside the last drawn area
         */
        boolean onClick(float eventX, float eventY) {
            // A button that was never drawn has no rectangle and never reports a hit.
            if (rect!=null && rect.contains(eventX, eventY)) {
                listener.onClick(position);
                return true;
            }
            return false;
        }
    }

    public interface OnButtonClickListener{
        /**
         * Receives the adapter position of the row whose button was tapped.
         */
        void onClick(int position);
    }

    // fills the buffer with the buttons of the given item
    public abstract void createButtons(RecyclerView.ViewHolder viewHolder, List<ActionButton> buffer);
}
