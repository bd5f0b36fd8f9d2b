/*
 * An OrderAction carrying a phone number string.
 */
package orderdetail

public class PhoneRequest(
  public val phone: String
) : OrderAction
