package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for an unserved widget, the LikeButton library's com.like.LikeButton: a like toggle. A
 * tap flips the liked state, shows the like drawable while liked (a red heart until
 * setLikeDrawableRes names one) and an outlined grey heart otherwise, and tells the listener:
 * liked(button) on like, unLiked(button) on unlike. setLiked changes the state without telling it.
 */
public class LikeButton extends AppCompatImageView {
    private boolean liked;
    private Drawable likeDrawable;
    private OnLikeListener likeListener;
    private final Paint heartPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heartPath = new Path();

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public boolean isLiked() {
        return liked;
    }

    /** Sets the state without calling the listener. */
    public void setLiked(boolean status) {
        liked = status;
        updateImage();
    }

    public void setLikeDrawableRes(int resId) {
        setLikeDrawable(ContextCompat.getDrawable(getContext(), resId));
    }

    public void setLikeDrawable(Drawable drawable) {
        likeDrawable = drawable;
        updateImage();
    }

    /**
     * The library's LikeButton also plays a burst animation on a like; this stub only swaps the
     * image.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (!isEnabled()) {
            return handled;
        }
        liked = !liked;
        updateImage();
        if (likeListener != null) {
            if (liked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        return true;
    }

    private void updateImage() {
        setImageDrawable(liked ? likeDrawable : null);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp square unless the layout says otherwise
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        // no drawable for this state: draw a heart, filled red when liked, grey outline when not
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float s = Math.min(w, h);
        if (s <= 0) {
            return;
        }
        float x = left + (w - s) / 2f;
        float y = top + (h - s) / 2f;
        heartPath.reset();
        heartPath.moveTo(x + s / 2f, y + s * 0.9f);
        heartPath.cubicTo(x - s * 0.15f, y + s * 0.45f, x + s * 0.15f, y - s * 0.05f, x + s / 2f, y + s * 0.25f);
        heartPath.cubicTo(x + s * 0.85f, y - s * 0.05f, x + s * 1.15f, y + s * 0.45f, x + s / 2f, y + s * 0.9f);
        heartPath.close();
        if (liked) {
            heartPaint.setStyle(Paint.Style.FILL);
            heartPaint.setColor(Color.parseColor("#E53935"));
        } else {
            heartPaint.setStyle(Paint.Style.STROKE);
            heartPaint.setStrokeWidth(Math.max(1f, s / 12f));
            heartPaint.setColor(Color.GRAY);
        }
        canvas.drawPath(heartPath, heartPaint);
    }
}
