/*
 * Return address made of only the address text and its id.
 */
package app.region.model

import addresses.ReturnAddress

data class MyAddress(override val address: String, override val id: String) : ReturnAddress(5)
