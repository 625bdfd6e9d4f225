package d.d.a.b.x;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Stand-in for the shrunken name of com.google.android.material.shape.EdgeTreatment; a is the
 * shrunken name of getEdgePath(length, center, interpolation, shapePath).
 */
public class f_2 extends EdgeTreatment {
    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        a(length, center, interpolation, new n(shapePath));
    }

    /** getEdgePath: a straight edge unless overridden */
    public void a(float length, float center, float interpolation, n shapePath) {
        super.getEdgePath(length, center, interpolation, shapePath.path);
    }
}
