/*
 * Untyped two-argument function returning an Object; callers cast arguments and result themselves.
 */
package app.functional;

public interface BiFunction
{
	Object apply(Object a, Object b);
}
