package d.d.a.b.b;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Stand-in for the shrunken name of com.google.android.material.color.MaterialColors. */
public final class b {
    private b() {
    }

    /** MaterialColors.getColor(View, int): the colour of a theme attribute */
    public static int n0(View view, int colorAttributeResId) {
        return MaterialColors.getColor(view, colorAttributeResId);
    }
}
