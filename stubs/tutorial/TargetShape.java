package tutorial;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Stand-in for an unserved widget: the highlight shape of an unidentified tutorial overlay
 * library. It draws a rounded rectangle around a target.
 */
public class TargetShape {
    public void draw(Canvas canvas, RectF bounds, Paint paint) {
        float radius = Math.min(bounds.width(), bounds.height()) / 4f;
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
