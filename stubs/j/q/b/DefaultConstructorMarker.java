/*
 * Stand-in for a shrunken library name: kotlin.jvm.internal.DefaultConstructorMarker. Like the real
 * marker it is never instantiated; constructors only take it so that callers pass null.
 */
package j.q.b;

public final class DefaultConstructorMarker {

    private DefaultConstructorMarker() {
    }
}
