/*
 * Holds a bitmap together with its extras map as a value: equality and hash combine both fields,
 * so holders with equal bitmap and equal extras match.
 */
package app.cache

import android.graphics.Bitmap

class BitmapCacheValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>
) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is BitmapCacheValue && bitmap == other.bitmap && extras == other.extras
    }

    override fun hashCode(): Int {
        return 31 * bitmap.hashCode() + extras.hashCode()
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
