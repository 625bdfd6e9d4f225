/*
 * A dialog fragment with a chain of holders: a Click keeps its Buttons and Buttons keeps the
 * dialog, so code that holds a Click reaches the dialog through buttons.fragment.
 */
package app.category.ui;

import androidx.fragment.app.DialogFragment;

/**
 * A category dialog whose buttons close it through DialogDismissListener.
 */
public class CategoryDialog extends DialogFragment {

    public void closeDialog() {
        // Closes even after the state has been saved, at the cost of losing that state change.
        dismissAllowingStateLoss();
    }

    public static final class Buttons {
        public final CategoryDialog fragment;

        public Buttons(CategoryDialog fragment) {
            this.fragment = fragment;
        }

        public static final class Click {
            public final Buttons buttons;

            public Click(Buttons buttons) {
                this.buttons = buttons;
            }
        }
    }
}
