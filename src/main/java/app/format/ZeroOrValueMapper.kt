package app.format

import colors.ColorUtils
import colors.ColorValue

/**
 * Only false gives the default colour; true or other non-Int values throw ClassCastException.
 */
object ZeroOrValueMapper : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (value == false) {
            return ColorValue(ColorValue.DEFAULT)
        }
        val colorLong = ColorUtils.toLong((value as Int))
        return ColorValue(colorLong)
    }
}
