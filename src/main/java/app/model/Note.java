/*
 * Carries one note's title, content, two date strings, favourite and trash flags and category id,
 * and converts to and from an Android Parcel. Equality, hashing, toString and the parcel cover
 * exactly the eight constructor values. isChecked is left out of all of them, so it starts false
 * in every new or unparcelled note and never affects comparisons. The id may be null, which the
 * parcel encodes with a leading flag.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Note implements Parcelable {
  /**
   * Title, content and both dates must be non-null or an exception is thrown; id may be null and
   * categoryId is a plain int.
   */
  public Note(Integer id, String title, String content, String creationDate, String updatedDate, boolean isFavorite, boolean isInTrash, int categoryId) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(creationDate, "creationDate");
    Intrinsics.checkNotNullParameter(updatedDate, "updatedDate");

    this.id = id;
    this.title = title;
    this.content = content;
    this.creationDate = creationDate;
    this.updatedDate = updatedDate;
    this.isFavorite = isFavorite;
    this.isInTrash = isInTrash;
    this.categoryId = categoryId;
  }

  public Integer id;

  public int categoryId;
  public String title;
  public String content;
  public final String creationDate;
  public String updatedDate;
  public boolean isFavorite;

  /**
   * Set only by direct assignment; it is not written to the parcel, so a note rebuilt from one
   * always has it false.
   */
  public boolean isChecked;
  public boolean isInTrash;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true;

    if (other instanceof Note) {
      Note note = (Note) other;
      // Every stored field takes part, so two notes with the same id but different text, dates or
      // flags are unequal.
      if (Intrinsics.areEqual(this.id, note.id) &&
      Intrinsics.areEqual(this.title, note.title) &&
      Intrinsics.areEqual(this.content, note.content) &&
      Intrinsics.areEqual(this.creationDate, note.creationDate) &&
      Intrinsics.areEqual(this.updatedDate, note.updatedDate) &&
      this.isFavorite == note.isFavorite &&
      this.isInTrash == note.isInTrash &&
      this.categoryId == note.categoryId) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    Integer id = this.id;
    // Fields are folded in base 31 in the same order equals checks them, with booleans counting as
    // 1 or 0. Most of these fields are mutable, so editing a note held in a HashSet or used as a
    // map key leaves it in the wrong bucket.
    int result = (id != null ? id.hashCode() : 0) * 31;
    result = (result + (this.title != null ? this.title.hashCode() : 0)) * 31;
    result = (result + (this.content != null ? this.content.hashCode() : 0)) * 31;
    result = (result + (this.creationDate != null ? this.creationDate.hashCode() : 0)) * 31;
    result = (result + (this.updatedDate != null ? this.updatedDate.hashCode() : 0)) * 31;
    result = (result + (this.isFavorite ? 1 : 0)) * 31;
    result = (result + (this.isInTrash ? 1 : 0)) * 31;
    return result + this.categoryId;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("MyNotes(id=");
    builder.append(this.id);
    builder.append(", title=");
    builder.append(this.title);
    builder.append(", content=");
    builder.append(this.content);
    builder.append(", creationDate=");
    builder.append(this.creationDate);
    builder.append(", updatedDate=");
    builder.append(this.updatedDate);
    builder.append(", isFavorite=");
    builder.append(this.isFavorite);
    builder.append(", isInTrash=");
    builder.append(this.isInTrash);
    builder.append(", cat=");
    builder.append(this.categoryId);
    builder.append(")");
    return builder.toString();
  }

  public static final Parcelable.Creator CREATOR = new Creator();

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // The argument order must mirror writeToParcel: id flag and id, then title, content,
      // creationDate, updatedDate, the two flags and categoryId.
      return new Note(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString(), in.readString(),
          in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt());
    }

    @Override
    public final Object[] newArray(int size) { return new Note[size]; }
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "parcel");
    Integer id = this.id;

    // A 1 followed by the id marks a present id, and a lone 0 marks a null one, matching the
    // reader's flag check.
    if (id != null) {
      dest.writeInt(1);
      dest.writeInt(id);
    }
    else {
      dest.writeInt(0);
    }

    dest.writeString(this.title);
    dest.writeString(this.content);
    dest.writeString(this.creationDate);
    dest.writeString(this.updatedDate);
    // Booleans go out as 1 or 0, and createFromParcel reads any non-zero int as true.
    dest.writeInt(this.isFavorite ? 1 : 0);
    dest.writeInt(this.isInTrash ? 1 : 0);
    // categoryId is written last and must stay last to match the reader.
    dest.writeInt(this.categoryId);
  }
}
