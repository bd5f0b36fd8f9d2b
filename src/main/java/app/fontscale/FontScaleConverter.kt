package app.fontscale

import mathutils.MathUtils
import java.util.Arrays

/**
 * Defines font scaling conversion functions, which map between density-independent pixels (dp)
 * and scale-independent pixels (sp) scaling factors.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : FontScaleConverterSpec {

    /**
     * Each fromSpValues entry pairs with the toDpValues entry at the same index, so the lengths
     * must match; an empty table is rejected here rather than at conversion time.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Each direction looks its value up in its own table and reads the other, so the two calls
     * pass the tables in swapped order.
     */
    override fun convertSpToDp(sp: Float): Float =
        MathUtils.interpolate(sp, fromSpValues, toDpValues)

    override fun convertDpToSp(dp: Float): Float =
        MathUtils.interpolate(dp, toDpValues, fromSpValues)

    /**
     * Equality compares array contents, not array identity, so two converters built from equal
     * tables are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false

        val that = other as FontScaleConverter?

        return java.util.Arrays.equals(
            fromSpValues,
            that!!.fromSpValues
        ) && java.util.Arrays.equals(toDpValues, that.toDpValues)
    }


    override fun hashCode(): Int {
        var result = java.util.Arrays.hashCode(fromSpValues)
        // Combines both content hashes, which keeps hashCode consistent with equals.
        result = 31 * result + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String =
        "FontScaleConverter{" +
                "fromSpValues=" + Arrays.toString(fromSpValues) +
                ", toDpValues=" + Arrays.toString(toDpValues) +
                '}'
}
