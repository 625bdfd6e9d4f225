package d.c.a.b;

import android.view.View;

/**
 * Stand-in for an unserved widget: a target of the (unidentified, shrunken) tutorial overlay
 * library d.c.a: the view to highlight, its text, where the text goes ('b' below the view, 'r' to
 * its right) and the highlight shape.
 */
public class a {
    public final View view;
    public final String text;
    public final char gravity;
    public final d.c.a.c.a shape;

    public a(View view, String text, char gravity, d.c.a.c.a shape) {
        this.view = view;
        this.text = text;
        this.gravity = gravity;
        this.shape = shape;
    }
}
