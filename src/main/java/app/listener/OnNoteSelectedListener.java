package app.listener;

import app.model.Note;

/**
 * Gets the list position alongside the note, plus the favourite state asked for.
 */
public interface OnNoteSelectedListener {
    void onFavoriteToggle(int position, Note note, boolean isChecked);
}
