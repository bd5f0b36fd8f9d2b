package navigation

/**
 * Base of the keys that name a navigation target (an order, a promo, a category, …). The screen
 * that receives one picks its destination by the key's type. Keys compare by identity: two keys
 * with the same id are not equal.
 */
abstract class NavigationKey
