/*
 * Navigation key carrying a promo's id together with its title.
 */
package app.keys

import navigation.NavigationKey

class PromoKey(val promoId: String, val title: String) : NavigationKey()
