/*
 * Closes the trash fragment's alert dialog on click without touching any notes. If the fragment's
 * alertDialog is still null, the click throws the uninitialized-property exception instead of
 * doing nothing.
 */
package app.ui.fragment.listeners;

import android.view.View;

import com.ixlalin.notepad.pro.ui.fragment.TrashFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final TrashFragment fragment;

    public DismissDialogClickListener(TrashFragment trashFragment) {
        this.fragment = trashFragment;
    }

    public final void onClick(View view) {
        androidx.appcompat.app.AlertDialog dialog = this.fragment.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            throw null;
        }
    }
}
