/*
 * Contract for an object that supplies a value and tests whether it accepts a given object.
 */
package app.pool;

public interface ValueSource {

    Object provideValue();

    boolean accepts(Object obj);
}
