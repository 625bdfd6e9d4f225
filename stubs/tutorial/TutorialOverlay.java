package tutorial;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for an unserved widget: the overlay view of an unidentified tutorial overlay library.
 * Added over the activity's decor view, it dims the screen, cuts a highlight around one of its
 * targets at a time and writes that target's text beside it. Each tap moves on to the next target;
 * the tap after the last one removes the overlay.
 */
public class TutorialOverlay extends View {
    /** the targets, shown in order */
    public ArrayList<TutorialTarget> targets = new ArrayList<>();
    /** the activity whose decor view holds the overlay */
    public final Activity activity;
    /** index in targets of the target shown now */
    public int current;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] overlayLocation = new int[2];
    private final int[] targetLocation = new int[2];

    public TutorialOverlay(Activity activity) {
        super(activity);
        this.activity = activity;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (targets == null || current >= targets.size()) {
            return;
        }
        TutorialTarget target = targets.get(current);
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(Color.argb(0xB3, 0, 0, 0));
        RectF bounds = targetBounds(target);
        if (bounds != null && target.shape != null) {
            target.shape.draw(canvas, bounds, clearPaint);
        }
        canvas.restoreToCount(layer);
        if (bounds == null || target.text == null) {
            return;
        }
        float margin = 16 * getResources().getDisplayMetrics().density;
        float textWidth = textPaint.measureText(target.text);
        float x;
        float y;
        if (target.gravity == 'r' && bounds.right + margin + textWidth <= getWidth()) {
            x = bounds.right + margin;
            y = bounds.centerY() - (textPaint.ascent() + textPaint.descent()) / 2f;
        } else {
            // below the target ('b', or 'r' without room on the right)
            x = Math.max(margin, Math.min(bounds.left, getWidth() - margin - textWidth));
            y = bounds.bottom + margin - textPaint.ascent();
        }
        canvas.drawText(target.text, x, y, textPaint);
    }

    /** the target's area in this view's coordinates, a little enlarged; null if it is not shown */
    private RectF targetBounds(TutorialTarget target) {
        View view = target.view;
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        getLocationInWindow(overlayLocation);
        view.getLocationInWindow(targetLocation);
        float left = targetLocation[0] - overlayLocation[0];
        float top = targetLocation[1] - overlayLocation[1];
        float pad = 8 * getResources().getDisplayMetrics().density;
        return new RectF(left - pad, top - pad, left + view.getWidth() + pad, top + view.getHeight() + pad);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // the overlay takes every touch, so nothing under it reacts while it shows
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        current++;
        if (targets == null || current >= targets.size()) {
            dismiss();
        } else {
            invalidate();
        }
        return true;
    }

    /** removes the overlay from its parent */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
