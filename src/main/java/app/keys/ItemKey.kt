/*
 * Navigation key carrying a single item id.
 */
package app.keys

import navigation.NavigationKey

class ItemKey(val id: String) : NavigationKey()
