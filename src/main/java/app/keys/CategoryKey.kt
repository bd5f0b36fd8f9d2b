/*
 * Navigation key carrying the id of a category.
 */
package app.keys

import navigation.NavigationKey

class CategoryKey(val categoryId: String) : NavigationKey()
