/*
 * Abstract base for a color space identified by a model value, an id in -1..63 and a non-empty
 * name. Subclasses supply component ranges, luminance, RGB packing and conversion to another
 * space. Equality requires the same concrete class, the same id and name, and models that
 * ColorModels judges equal. The hash mixes the same three values.
 */
package graphics.color

import hashing.Hashes

abstract class ColorSpace2(val model: Long, val id: Int, val name: String) {
    init {
        if (name.length == 0) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        } else if (id < -1 || id > 63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun getLuminance(v0: Float, v1: Float, v2: Float): Float

    abstract fun packRgb(v0: Float, v1: Float, v2: Float): Long

    public open fun isWideGamut(): Boolean {
        return false
    }

    public override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }
        if (`object` == null || javaClass != `object`.javaClass) {
            return false
        }

        val that = `object` as ColorSpace2

        if (id != that.id) {
            return false
        }
        if (name != that.name) {
            return false
        }

        return ColorModels.areEqual(model, that.model)
    }

    public override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result

        // The id is added after combining, so two spaces that share a name and model get hashes
        // that differ by exactly their id difference.
        return Hashes.combine(result, 31, model) + id
    }

    abstract fun transform(
        v0: Float,
        v1: Float,
        v2: Float,
        v3: Float,
        colorSpace: ColorSpace2
    ): Long

    public final override fun toString(): String {
        return name + " (id=" + id + ", model=" + ColorModels.describe(model) + ")"
    }

}
