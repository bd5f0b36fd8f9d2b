/*
 * Pairs a coil3 Image with a toMap copy of extras, so later changes to the caller's map do not
 * affect equals or hashCode.
 */
package d9

import coil3.Image

class b_2(
    @JvmField val image: Image,
    extras: Map<*, *>
) {

    @JvmField
    val extras: Map<*, *> = extras.toMap()

    override fun equals(other: Any?): Boolean = this === other || other is b_2 && image == other.image && extras == other.extras

    override fun hashCode(): Int = image.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
