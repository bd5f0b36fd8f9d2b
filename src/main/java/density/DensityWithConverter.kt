/*
 * A Compose Density whose sp and dp conversions go through the supplied FontScaleConverter, while
 * density and fontScale are kept as given. Equality and hashing use all three values, so two
 * instances match only when density, font scale and an equal converter all match.
 */
package density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DensityWithConverter) return false

        // Float.compareTo gives a total order, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Float.hashCode.
        if (density.compareTo(other.density) == 0 &&
            fontScale.compareTo(other.fontScale) == 0 &&
            converter == other.converter
        ) return true

        return false
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun Dp.toSp(): TextUnit =
        converter.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp {
        // Em and unspecified units fail here with IllegalStateException; only Sp values reach the
        // converter.
        if (type != TextUnitType.Sp) {
            error("Only Sp can convert to Px")
        }

        return Dp(converter.convertSpToDp(value))
    }

    override fun toString(): String {
        return "DensityWithConverter(" +
            "density=$density, " +
            "fontScale=$fontScale, " +
            "converter=$converter" +
            ")"
    }
}
