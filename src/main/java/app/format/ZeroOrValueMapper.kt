/*
 * Maps `false` to an unspecified Compose color; any other input must be an `Int` color value.
 */
package app.format

import androidx.compose.ui.graphics.Color as ColorValue

object ZeroOrValueMapper : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        if (value == false) {
            return ColorValue.Unspecified
        }
        return ColorValue(value as Int)
    }
}
