/*
 * Runtime-retained annotation naming fields in value, with an allowUnsafeNonAsciiValues flag that
 * defaults to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LenientFields
{
	String[] value();
	
	boolean allowUnsafeNonAsciiValues() default false;
}
