/*
 * Stand-in for a shrunken library name: the real kotlin.Lazy.
 */
package j;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
