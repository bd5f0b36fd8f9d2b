/*
 * Navigation key carrying the id of an order.
 */
package app.keys

import navigation.NavigationKey

class OrderKey(val orderId: String) : NavigationKey()
