/*
 * Callback with one abstract method taking a single value of type T, so a lambda can implement it.
 */
package app.realm;

public interface ValueConsumer<T> {
    void accept(T t);
}
