/*
 * Wraps a font name as a value whose equality, hash and text form depend on that name alone.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Font {
    public Font(String name) {
        Intrinsics.checkNotNullParameter(name, "name");

        this.name = name;
    }

    public String name;

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once, a non-Font returns false, and otherwise the two
        // names decide.
        if (this != other) {
            if (other instanceof Font) {
            }
            else {
                return false;
            }

            Font font = (Font) other;
            if (!Intrinsics.areEqual(this.name, font.name))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int result = 0;

        if (name != null) {
            // The hash is the name's own String hash, so fonts with equal names always hash alike.
            result = name.hashCode();
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Font(name=");
        builder.append(this.name);
        builder.append(")");
        return builder.toString();
    }
}
