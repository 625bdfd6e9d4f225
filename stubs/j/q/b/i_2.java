/*
 * Stand-in for a shrunken library name: the second name of j.q.b.Intrinsics, which hands on to the
 * real kotlin.jvm.internal.Intrinsics. One body, two names.
 */
package j.q.b;

public final class i_2 extends Intrinsics {

    private i_2() {
    }
}
