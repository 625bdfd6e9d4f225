/*
 * Stand-in for a shrunken library name: kotlin.jvm.internal.Lambda, the base class of Kotlin
 * lambdas, which keeps the arity. It cannot extend the real Lambda: the first-commit code extends
 * it raw and also implements Function0<T> (a kotlin.Function), and javac rejects a class that
 * inherits kotlin.Function both raw and parameterized. The function itself is the real
 * kotlin.jvm.functions.Function0 (see j.q.a.Function0).
 */
package j.q.b;

public abstract class Lambda<R> {

    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
