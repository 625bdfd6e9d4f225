/*
 * Handles a dialog button click: for mode 0 or 1 it dismisses the clicked dialog and then has the
 * host's fragment close its dialog, while any other mode throws.
 */
package app.category.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves both dialog buttons of a CategoryDialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 and 1 are handled, and both take the same steps.
     */
    public final int mode;

    public final CategoryDialog.Buttons.Click host;

    public DialogDismissListener(int mode, CategoryDialog.Buttons.Click host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {


        switch (mode) {

            case 0: {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                // Runs after the dismiss, reaching the fragment through the host's buttons.
                host.buttons.fragment.closeDialog();

                return;

            }

            case 1: {

                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
                host.buttons.fragment.closeDialog();

                return;
            }

            default: {
                // Throwing null raises a NullPointerException, so an unknown mode fails only when
                // a button is clicked, not when the listener is built.
                throw null;
            }
        }
    }
}
