/*
 * Connects a note row's LikeButton to the adapter's OnNoteSelectedListener and passes along the
 * row position captured at bind time.
 */
package app.adapter;

import app.listener.OnNoteSelectedListener;
import app.model.Note;

import com.like.LikeButton;
import com.like.OnLikeListener;

// Both like-button callbacks toggle the note's favourite state
public final class NoteFavoriteListener implements OnLikeListener {
    /**
     * Read when an event fires, so the adapter's current listener gets the call.
     */
    public final NoteAdapter adapter;
    public final int position;
    public final Note note;

    public NoteFavoriteListener(NoteAdapter noteAdapter, int position, Note note) {
        this.adapter = noteAdapter;
        this.position = position;
        this.note = note;
    }

    /**
     * The requested value comes from the note, not the button; a note with isFavorite false sends
     * true whichever callback fires.
     */
    @Override
    public void liked(LikeButton likeButton) {
        OnNoteSelectedListener listener = this.adapter.listener;
        int position = this.position;
        Note note = this.note;
        listener.onFavoriteToggle(position, note, !note.isFavorite);
    }

    /**
     * Makes the same call as liked, so even a button out of step with the note asks for the note's
     * flag to flip.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        OnNoteSelectedListener listener = this.adapter.listener;
        int position = this.position;
        Note note = this.note;
        listener.onFavoriteToggle(position, note, !note.isFavorite);
    }
}
