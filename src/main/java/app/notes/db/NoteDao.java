package app.notes.db;

import androidx.lifecycle.LiveData;

import app.model.Category;
import app.model.Note;

import java.util.List;

/**
 * The notes DAO as callers see it. NoteDaoImpl is the only implementation; the repository and the
 * jobs cast to it for everything else.
 */
public interface NoteDao {

    /**
     * Notes in the trash (true) or out of it (false), highest id first.
     */
    LiveData<List<Note>> observeNotesByTrash(boolean isInTrash);

    /**
     * Rewrites the name and colours of the category with the same cid. Runs on the caller's
     * thread, which must not be the main thread.
     */
    void updateCategory(Category category);

    /**
     * The number of categories. Runs on the caller's thread, which must not be the main thread.
     */
    int getCategoryCount();
}
