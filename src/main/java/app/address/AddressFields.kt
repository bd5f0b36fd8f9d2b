@file:JvmName("AddressFields")

package app.address

import extensions.orZero

/** A coordinate that the server left out counts as 0.0, as the app's other null defaults do. */
fun toCoordinate(value: Double?): Double = value.orZero()
