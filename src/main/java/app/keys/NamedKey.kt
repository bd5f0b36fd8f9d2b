/*
 * Navigation key carrying an id and an optional nullable name.
 */
package app.keys

import navigation.NavigationKey

class NamedKey(val id: String, val name: String?) : NavigationKey()
