/*
 * Handles taps on a trash row. In selection mode a tap flips the row's check box with animation,
 * copies the new state onto the note and reports it to the adapter's listener. Outside selection
 * mode a tap does nothing.
 */
package app.adapter;

import android.view.View;

import cn.refactor.library.SmoothCheckBox;

import app.model.Note;

import kotlin.jvm.internal.Intrinsics;

public final class TrashItemClickListener implements View.OnClickListener {
    public final TrashAdapter adapter;
    public final TrashAdapter.TrashViewHolder holder;
    public final Note note;

    public TrashItemClickListener(TrashAdapter adapter, TrashAdapter.TrashViewHolder holder, Note note) {
        this.adapter = adapter;
        this.holder = holder;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.selectionMode) {
            SmoothCheckBox checkbox = holder.binding.checkbox;
            Intrinsics.checkNotNullExpressionValue(checkbox, "holder.itemBinding.checkbox");
            checkbox.setChecked(!checkbox.isChecked(), true);
            // Read back from the check box so that the note and the callback match what is shown.
            note.isChecked = checkbox.isChecked();
            adapter.trashListener.onNoteCheckedChanged(note, checkbox.isChecked());
        }
    }
}
