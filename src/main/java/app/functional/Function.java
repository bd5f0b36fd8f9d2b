/*
 * Untyped one-argument function from Object to Object; LocationToLatLonMapper implements it.
 */
package app.functional;

public interface Function
{
	Object apply(Object obj);
}
