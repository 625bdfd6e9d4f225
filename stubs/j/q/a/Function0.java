/*
 * Stand-in for a shrunken library name: the real kotlin.jvm.functions.Function0.
 */
package j.q.a;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {

    @Override
    R invoke();
}
