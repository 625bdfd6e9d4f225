/*
 * Callbacks for a note's checked state changing and for entering or leaving multiple selection.
 */
package app.listener;

import app.model.Note;

public interface OnNoteChangedListener {
    void onNoteCheckedChanged(Note note, boolean isChecked);
    void onSelectionChanged(boolean inMultipleSelection);
}
