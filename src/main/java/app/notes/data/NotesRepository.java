/*
 * Builds the note, trash, favorite, category and category-with-notes LiveData streams from one
 * NoteDao when the repository is made, and exposes them as final fields. The two note lists come
 * from the DAO's observeNotesByTrash method. The other three are made directly through the Room
 * database's invalidation tracker, each from a SQL query with no bind arguments and a compute
 * object tied to the same DAO.
 */
package app.notes.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.model.Category;
import app.model.CategoryWithNotes;
import app.model.Note;
import app.notes.db.CategoryListQuery;
import app.notes.db.CategoryWithNotesQuery;
import app.notes.db.FavoriteNotesQuery;
import app.notes.db.NoteDao;
import app.notes.db.NoteDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Every stream is built once here. Each use casts notesDao to NoteDaoImpl, so any other
 * NoteDao throws ClassCastException.
 */
public final class NotesRepository {
    public final NoteDao notesDao;
    public final LiveData<List<CategoryWithNotes>> notesWithCategories;
    public final LiveData<List<Note>> notes;
    public final LiveData<List<Category>> categories;
    public final LiveData<List<Note>> trashNotes;
    public final LiveData<List<Note>> favoriteNotes;

    public NotesRepository(NoteDao notesDao) {
        Intrinsics.checkNotNullParameter(notesDao, "notesDao");
        this.notesDao = notesDao;
        this.notes = ((NoteDaoImpl) notesDao).observeNotesByTrash(false);
        this.trashNotes = ((NoteDaoImpl) notesDao).observeNotesByTrash(true);
        NoteDaoImpl favoritesDao = (NoteDaoImpl) notesDao;
        Objects.requireNonNull(favoritesDao);
        // createLiveData re-runs the compute object when a listed table is invalidated while the
        // LiveData is observed; favorites list only mynotes, so category edits do not refresh
        // them.
        RoomSQLiteQuery favoritesQuery = RoomSQLiteQuery.acquire("SELECT * FROM mynotes WHERE isFavorite = 1 AND isInTrash = 0", 0);
        this.favoriteNotes = favoritesDao.database.getInvalidationTracker().createLiveData(new String[]{"mynotes"}, false, new FavoriteNotesQuery(favoritesDao, favoritesQuery));
        NoteDaoImpl categoriesDao = (NoteDaoImpl) notesDao;
        Objects.requireNonNull(categoriesDao);
        RoomSQLiteQuery categoriesQuery = RoomSQLiteQuery.acquire("SELECT * FROM category", 0);
        this.categories = categoriesDao.database.getInvalidationTracker().createLiveData(new String[]{"category"}, false, new CategoryListQuery(categoriesDao, categoriesQuery));
        NoteDaoImpl categoriesWithNotesDao = (NoteDaoImpl) notesDao;
        Objects.requireNonNull(categoriesWithNotesDao);
        RoomSQLiteQuery categoriesWithNotesQuery = RoomSQLiteQuery.acquire("SELECT * from category", 0);
        // Both MyNotes and category are watched, so a change to either table refreshes this list;
        // the true flag asks Room to run each recompute inside a transaction.
        this.notesWithCategories = categoriesWithNotesDao.database.getInvalidationTracker().createLiveData(new String[]{"MyNotes", "category"}, true, new CategoryWithNotesQuery(categoriesWithNotesDao, categoriesWithNotesQuery));
    }
}
