/*
 * Pairs one category with a list of notes as a plain value with field-wise equality, hashing and
 * text form. Both parts are required, and the list reference is stored as passed, so later changes
 * to that list show through this object and change its hash.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryWithNotes {
    public final Category category;

    public final List<Note> notes;

    /**
     * Both arguments are checked before assignment, and a null one throws at once.
     */
    public CategoryWithNotes(Category category, List<Note> notes) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(notes, "notes");
        this.category = category;
        this.notes = notes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CategoryWithNotes) {
                CategoryWithNotes that = (CategoryWithNotes) other;
                // List equality compares notes pairwise in order through Note.equals, so the same
                // notes in another order do not match.
                if (Intrinsics.areEqual(this.category, that.category) && Intrinsics.areEqual(this.notes, that.notes)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Category category = this.category;
        int notesHash = 0;
        int result = (category != null ? category.hashCode() : 0) * 31;
        List<Note> notes = this.notes;

        if (notes != null) {
            notesHash = notes.hashCode();
        }

        // The result is the category hash times 31 plus the list hash.
        return result + notesHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CategoryWithNotes(category=");
        builder.append(this.category);
        builder.append(", notes=");
        builder.append(this.notes);
        builder.append(")");
        return builder.toString();
    }
}
