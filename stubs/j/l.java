/*
 * Stand-in for a shrunken library name: kotlin.Unit. The real Unit is a final object, so this is
 * a singleton of its own; static a is the only value (Unit.INSTANCE).
 */
package j;

public final class l {

    public static final l a = new l();

    private l() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
