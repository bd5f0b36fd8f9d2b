/*
 * Untyped one-argument callback that returns nothing; implementations cast the value themselves.
 */
package app.functional;

public interface Consumer2
{
	void accept(Object v);
}
