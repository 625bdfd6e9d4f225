package g.i.k;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Stand-in for the shrunken name of androidx.core.view.ViewCompat. */
public final class o {
    private o() {
    }

    /** ViewCompat.getElevation */
    public static float k(View view) {
        return ViewCompat.getElevation(view);
    }

    /** ViewCompat.setElevation */
    public static void x(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
