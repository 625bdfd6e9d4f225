/*
 * Holds a category's optional id, name and two colour values, with value equality and a Parcelable
 * form so it can be passed through Android bundles and intents. writeToParcel and
 * Creator.createFromParcel share one field order: a 1/0 flag for the id, the id when present, then
 * name, color and bgColor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Category implements Parcelable {

    /**
     * A null name throws at once, while a null categoryId is accepted.
     */
    public Category(Integer categoryId, String name, int color, int bgColor) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.categoryId = categoryId;
        this.name = name;
        this.color = color;
        this.bgColor = bgColor;
    }

    public Integer categoryId;

    public String name;

    public int color;
    public int bgColor;

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Category) {
                Category category = (Category) other;
                // Intrinsics.areEqual treats two null ids as equal, so two id-less categories with
                // the same name and colours compare equal.
                if (Intrinsics.areEqual(this.categoryId, category.categoryId) && Intrinsics.areEqual(this.name, category.name) && this.color == category.color && this.bgColor == category.bgColor) {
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
        Integer id = this.categoryId;
        int nameHash = 0;
        int result = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;

        if (name != null) {
            nameHash = name.hashCode();
        }

        // The hash folds the fields in base 31: id 2, name hash h, color 5 and bgColor 7 give ((62
        // + h) * 31 + 5) * 31 + 7.
        return ((result + nameHash) * 31 + this.color) * 31 + this.bgColor;
    }

    @Override
    public String toString() {
        return "Category(cid=" + this.categoryId + ", name=" + this.name + ", color=" + this.color + ", bgColor=" + this.bgColor + ")";
    }

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the id flag is read before the id and the
            // other reads follow the written order; reordering these arguments would shift every
            // field.
            return new Category(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Category[size];
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        Integer id = this.categoryId;
        // The leading flag lets the reader tell a missing id apart from any real int, including 0.
        if (id != null) {
            dest.writeInt(1);
            dest.writeInt(id);
        } else {
            dest.writeInt(0);
        }

        dest.writeString(this.name);
        dest.writeInt(this.color);
        dest.writeInt(this.bgColor);
    }
}
