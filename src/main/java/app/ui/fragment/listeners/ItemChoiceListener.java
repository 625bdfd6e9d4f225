/*
 * Handles a click on item i of a dialog list owned by FavoriteFragment by toasting sortOptions[i].
 * Nothing else changes, and i must be a valid index into sortOptions.
 */
package app.ui.fragment.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ixlalin.notepad.pro.ui.fragment.FavoriteFragment;

public final class ItemChoiceListener implements DialogInterface.OnClickListener {

	public ItemChoiceListener(FavoriteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		Toast.makeText(this.fragment.getActivity(), new StringBuilder("").append(this.fragment.sortOptions[i]).toString(), Toast.LENGTH_SHORT).show();
	}

	public final FavoriteFragment fragment;
}
