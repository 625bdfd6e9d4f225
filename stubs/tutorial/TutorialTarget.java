package tutorial;

import android.view.View;

/**
 * Stand-in for an unserved widget: a target of an unidentified tutorial overlay library: the view
 * to highlight, its text, where the text goes ('b' below the view, 'r' to its right) and the
 * highlight shape.
 */
public class TutorialTarget {
    public final View view;
    public final String text;
    public final char gravity;
    public final TargetShape shape;

    public TutorialTarget(View view, String text, char gravity, TargetShape shape) {
        this.view = view;
        this.text = text;
        this.gravity = gravity;
        this.shape = shape;
    }
}
