/*
 * Untyped one-argument test returning a boolean; implementations cast the argument themselves.
 */
package app.functional;

public interface Predicate
{
	boolean test(Object obj);
}
