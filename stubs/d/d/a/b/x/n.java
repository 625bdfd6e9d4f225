package d.d.a.b.x;

import com.google.android.material.shape.ShapePath;

/**
 * Stand-in for the shrunken name of com.google.android.material.shape.ShapePath: it wraps the path
 * that material hands to an edge treatment.
 */
public class n {
    public final ShapePath path;

    public n(ShapePath path) {
        this.path = path;
    }

    /** ShapePath.lineTo */
    public void d(float x, float y) {
        path.lineTo(x, y);
    }

    /** ShapePath.addArc */
    public void a(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        path.addArc(left, top, right, bottom, startAngle, sweepAngle);
    }
}
