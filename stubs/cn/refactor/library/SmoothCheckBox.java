package cn.refactor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Stand-in for an unserved widget, the SmoothCheckBox library's cn.refactor.library.SmoothCheckBox:
 * a round check box. Unchecked it is a white circle with a grey ring, checked a filled circle with
 * a white tick; the change is drawn at once (animate is accepted and ignored). A tap toggles it
 * while it is clickable.
 */
public class SmoothCheckBox extends View implements Checkable {
    private static final int COLOR_CHECKED = Color.parseColor("#FB4846");
    private static final int COLOR_UNCHECKED = Color.WHITE;
    private static final int COLOR_UNCHECKED_STROKE = Color.parseColor("#DFDFDF");
    private static final int COLOR_TICK = Color.WHITE;

    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /**
     * In the SmoothCheckBox library, animate=true plays the check animation; here both overloads
     * redraw at once.
     */
    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 25dp square unless the layout says otherwise
        int size = Math.round(25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float stroke = Math.max(1f, size / 10f);
        float radius = size / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? COLOR_CHECKED : COLOR_UNCHECKED_STROKE);
        canvas.drawCircle(cx, cy, radius, paint);
        if (!checked) {
            paint.setColor(COLOR_UNCHECKED);
            canvas.drawCircle(cx, cy, radius - stroke, paint);
            return;
        }
        tick.reset();
        tick.moveTo(cx - size * 0.25f, cy);
        tick.lineTo(cx - size * 0.07f, cy + size * 0.18f);
        tick.lineTo(cx + size * 0.26f, cy - size * 0.16f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(COLOR_TICK);
        canvas.drawPath(tick, paint);
    }
}
