/*
 * Empty marker type that lets the option classes be handled under one type.
 */
package orderdetail;

public interface ConfigValue {
}
