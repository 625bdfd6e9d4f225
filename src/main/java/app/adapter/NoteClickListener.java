/*
 * Click handler for a note row's favourite icon; it asks the adapter's listener to set the note's
 * favourite flag to the opposite of its current value.
 */
package app.adapter;

import android.view.View;

import app.listener.OnNoteSelectedListener;
import app.model.Note;

public final class NoteClickListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final int position;
    public final Note note;

    public NoteClickListener(NoteAdapter noteAdapter, int position, Note note) {
        this.adapter = noteAdapter;
        this.position = position;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter at click time, not when the handler was built.
        OnNoteSelectedListener listener = this.adapter.listener;
        int position = this.position;
        Note note = this.note;
        // isFavorite is read now from the shared Note object; e.g. a note with isFavorite false
        // sends true, together with the position captured at bind time.
        listener.onFavoriteToggle(position, note, !note.isFavorite);
    }
}
