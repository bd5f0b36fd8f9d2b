package d9

import gk.g_2
import u8.j

class b_2(
    @JvmField val image: j,
    extras: Map<*, *>
) {

    @JvmField
    val extras: Map<*, *> = g_2.z(extras)

    /**
     * Equality and hash both use image and the stored extras, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean = this === other || other is b_2 && image == other.image && extras == other.extras

    override fun hashCode(): Int = image.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
