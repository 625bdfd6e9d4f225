package app.ui.fragment.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.StringHelper;

import com.ixlalin.notepad.pro.ui.fragment.TrashFragment;

/**
 * This only shows the chosen sort option in a toast. Nothing is sorted here.
 */
public final class TrashChoiceDialogListener implements DialogInterface.OnClickListener {
    public final TrashFragment fragment;

    public TrashChoiceDialogListener(TrashFragment trashFragment) {
        this.fragment = trashFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // i indexes sortOptions, so the dialog's items must be in the same order as that array.
        Toast.makeText(this.fragment.getActivity(), StringHelper.builderOf("").append(this.fragment.sortOptions[i]).toString(), Toast.LENGTH_SHORT).show();
    }
}
