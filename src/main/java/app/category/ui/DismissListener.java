/*
 * Dialog button handler that closes the PIN fragment, whichever button was pressed.
 */
package app.category.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final PinFragment fragment;

    public DismissListener(PinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.dismiss();
    }
}
