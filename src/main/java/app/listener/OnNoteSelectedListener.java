package app.listener;

import app.model.Note;

/**
 * Gets the list position alongside the note, plus the isMulti flag.
 */
public interface OnNoteSelectedListener {
    void onFavoriteToggle(int position, Note note, boolean isMulti);
}
