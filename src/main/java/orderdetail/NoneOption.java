/*
 * Option value with no data; separate instances are never equal.
 */
package orderdetail;

public final class NoneOption implements ConfigValue {
}
