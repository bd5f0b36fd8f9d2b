/*
 * An OrderAction carrying the new name entered for the order.
 */
package orderdetail

public class NewNameRequest(
  public val newName: String
) : OrderAction
