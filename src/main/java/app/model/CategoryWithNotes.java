package app.model;

import j.q.b.i_2;

import java.util.List;

public final class CategoryWithNotes {
    public final Category category;

    public final List<Note> notes;

    public CategoryWithNotes(Category category, List<Note> notes) {
        i_2.e(category, "category");
        i_2.e(notes, "notes");
        this.category = category;
        this.notes = notes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CategoryWithNotes) {
                CategoryWithNotes that = (CategoryWithNotes) other;
                // Equal only when the categories and the note lists match; list equality goes
                // element by element through Note.equals.
                if (i_2.a(this.category, that.category) && i_2.a(this.notes, that.notes)) {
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

        // Category hash times 31 plus the list hash; a null part adds 0.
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
