/*
 * Maps a numeric color value through the owner's transfer functions. Kind 0 clamps the input to
 * the owner's min..max range and then encodes it. Any other kind decodes the raw input first and
 * then clamps the result to that range.
 */
package graphics.color

import math.MathUtils

class ColorSpaceMapper(val owner: GammaN, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val c1 = owner.encodeFunction.apply(
                    MathUtils.clamp(
                        (p1 as Number).toDouble(),
                        owner.minValue,
                        owner.maxValue
                    )
                )

                return c1
            }
            else -> {
                val c1 = MathUtils.clamp(
                    owner.decodeFunction.apply(
                        (p1 as Number).toDouble()
                    ),
                    owner.minValue,
                    owner.maxValue
                )

                return c1
            }
        }
    }
}
