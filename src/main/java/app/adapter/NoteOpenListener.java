/*
 * Card click handler that opens NewNoteActivity with the tapped note in the "note" extra, using a
 * shared-element transition from the card on API 21 and later. It does nothing when the adapter
 * hides favourites.
 */
package app.adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.model.Note;

import com.ixlalin.notepad.pro.ui.activity.NewNoteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NoteOpenListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final NoteAdapter.NoteViewHolder holder;
    public final Note note;

    public NoteOpenListener(NoteAdapter noteAdapter, NoteAdapter.NoteViewHolder noteViewHolder, Note note) {
        this.adapter = noteAdapter;
        this.holder = noteViewHolder;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        // With hideFavorite set the tap is ignored, so cards in such a list do not open.
        if (!this.adapter.hideFavorite) {
            View itemView = this.holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            Context context = itemView.getContext();
            Intent intent = new Intent(context, NewNoteActivity.class).putExtra("note", this.note);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(holder.itemView.c\u2026ote\n                    )");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Uses the same "shared_element_container" name that onBindViewHolder gives the
                // card, with the adapter's activity as the source.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this.adapter.activity, itemView, "shared_element_container");
                itemView.getContext().startActivity(intent, options.toBundle());
                // Returning here keeps the fallback below from starting the activity a second
                // time.
                return;
            }
            // Below API 21 the activity starts without a transition.
            itemView.getContext().startActivity(intent);
        }
    }
}
