/*
 * Turns one fixed conversion into a function value: the kind given at construction picks the
 * branch on every call, and the argument is cast to that branch's type, so a mismatched argument
 * throws ClassCastException. Branches include resetting fields on ViewState or ZenmeVelState
 * copies, tagging a ThemeSetter through ThemeConstants, running a callback, and converting among
 * Dimension, Float, Int and DpValue. Others convert between two-float ActionEffect values and
 * types that pack two 32-bit halves into one Long.
 */
package converters

/**
 * Any kind outside 0 to 28, negative values included, falls to the else branch.
 */
class ConverterFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return mapper.TypeKeyMapper.map(p1 as app.parcel2.TypeKey)
            }
            1 -> {
                // Kinds 1 to 3 return ViewState copies in which only the named text fields are set
                // to empty strings.
                return (p1 as screen.ViewState).copy(
                    caption = "",
                    footer = "",
                )
            }
            2 -> {
                return (p1 as screen.ViewState).copy(
                    badge = "",
                )
            }
            3 -> {
                return (p1 as screen.ViewState).copy(
                    badge = "",
                )
            }
            4 -> {
                return (p1 as courier.tracking.ZenmeVelState).copy(
                    isCancelled = false,
                )
            }
            5 -> {
                // Unlike kind 26, which unpacks the same type unconditionally, this branch returns
                // dispatch.Unspecified for the marked value rather than an ActionEffect of NaNs.
                return kotlin.run {
                    val tempPackedValue = (p1 as geometry.ProductRowScope).packedValue
                    // both halves NaN marks an unspecified value
                    if ((9223372034707292159L and tempPackedValue) == 9205357640488583168L) dispatch.Unspecified else animation.ActionEffect(
                        kotlin.Float.fromBits((tempPackedValue shr 32).toInt()),
                        kotlin.Float.fromBits((tempPackedValue and 4294967295L).toInt())
                    )
                }
            }
            6 -> {
                return kotlin.run {
                    val tempValue = p1 as animation.ActionEffect
                    // x fills the high 32 bits and y the low 32. y's bits are masked because
                    // toLong sign-extends, so -1f (raw bits 0xBF800000) would otherwise set the
                    // whole high half to ones. Example: x = 1f, y = 2f packs to
                    // 0x3F80000040000000.
                    geometry.ProductRowScope(
                        packedValue = (tempValue.x.toRawBits().toLong() shl 32) or (tempValue.y.toRawBits().toLong() and 4294967295L))
                }
            }
            7 -> {
                return kotlin.run {
                    val temp = p1 as theme.ThemeSetter
                    // Kinds 7, 8 and 13 discard setTestTag's result and always return Unit.
                    theme.ThemeConstants.setTestTag(
                        temp,
                        "border.button",
                    )
                    Unit
                }
            }
            8 -> {
                return kotlin.run {
                    val temp = p1 as theme.ThemeSetter
                    theme.ThemeConstants.setTestTag(
                        temp,
                        "dialogWindow",
                    )
                    Unit
                }
            }
            9 -> {
                return kotlin.run {
                    val temp = p1 as format.ArgumentFragment
                }
            }
            10 -> {
                return kotlin.run {
                    val temp = p1 as kotlin.Boolean
                }
            }
            11 -> {
                return kotlin.run {
                    val temp = p1 as format.ArgumentFragment
                }
            }
            12 -> {
                return kotlin.run {
                    val temp = p1 as format.ArgumentFragment
                }
            }
            13 -> {
                return kotlin.run {
                    val temp = p1 as theme.ThemeSetter
                    theme.ThemeConstants.setTestTag(
                        temp,
                        "tertiary.button",
                    )
                    Unit
                }
            }
            14 -> {
                return com.vk.id.network.http.UrlBuilder.a(p1 as kotlin.collections.Map.Entry<*, *>)
            }
            15 -> {
                return kotlin.run {
                    val temp = p1 as animation.AnimationSnapshot
                }
            }
            // The callback's own result is dropped, and Unit is returned.
            16 -> {
                (p1 as kotlin.jvm.functions.Function0<Any?>).invoke()
                return Unit
            }
            17 -> {
                return animation.Dimension(p1 as kotlin.Float)
            }
            18 -> {
                // Ints above 2^24 may lose precision, e.g. 16777217 becomes 16777216f.
                return animation.Dimension((p1 as kotlin.Int).toFloat())
            }
            19 -> {
                // toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and
                // out-of-range values clamp to the Int limits.
                return (p1 as animation.Dimension).value.toInt()
            }
            20 -> {
                return animation.Dimension((p1 as density.DpValue).value)
            }
            21 -> {
                return density.DpValue(
                    (p1 as animation.Dimension).value,
                )
            }
            22 -> {
                return kotlin.run {
                    val tempPackedValue = (p1 as density.PackedOffset).packedValue
                    // Reverses kind 23: shr 32 then toInt yields x's bits, and the mask keeps only
                    // y's; Float.fromBits turns both back into the original floats. Kinds 24 to 27
                    // use the same high-x, low-y layout for Size and ProductRowScope.
                    animation.ActionEffect(
                        kotlin.Float.fromBits((tempPackedValue shr 32).toInt()),
                        kotlin.Float.fromBits((tempPackedValue and 4294967295L).toInt())
                    )
                }
            }
            23 -> {
                return kotlin.run {
                    val tempValue = p1 as animation.ActionEffect
                    density.PackedOffset(
                        packedValue = (tempValue.x.toRawBits().toLong() shl 32) or (tempValue.y.toRawBits().toLong() and 4294967295L))
                }
            }
            24 -> {
                return kotlin.run {
                    val tempPackedValue = (p1 as geometry.Size).packedValue
                    animation.ActionEffect(
                        kotlin.Float.fromBits((tempPackedValue shr 32).toInt()),
                        kotlin.Float.fromBits((tempPackedValue and 4294967295L).toInt())
                    )
                }
            }
            25 -> {
                return kotlin.run {
                    val tempValue = p1 as animation.ActionEffect
                    geometry.Size(
                        packedValue = (tempValue.x.toRawBits().toLong() shl 32) or (tempValue.y.toRawBits().toLong() and 4294967295L))
                }
            }
            26 -> {
                return kotlin.run {
                    val tempPackedValue = (p1 as geometry.ProductRowScope).packedValue
                    animation.ActionEffect(
                        kotlin.Float.fromBits((tempPackedValue shr 32).toInt()),
                        kotlin.Float.fromBits((tempPackedValue and 4294967295L).toInt())
                    )
                }
            }
            27 -> {
                return kotlin.run {
                    val tempValue = p1 as animation.ActionEffect
                    geometry.ProductRowScope(
                        packedValue = (tempValue.x.toRawBits().toLong() shl 32) or (tempValue.y.toRawBits().toLong() and 4294967295L))
                }
            }
            28 -> {
                return kotlin.run {
                    val tempPackedValue = (p1 as density.PackedIntOffset).packedValue
                    // Here the halves are Ints, not float bits, and toInt on the masked low half
                    // restores y's sign, e.g. 0xFFFFFFFC becomes -4.
                    animation.ActionEffect(
                        (tempPackedValue shr 32).toInt().toFloat(),
                        (tempPackedValue and 4294967295L).toInt().toFloat()
                    )
                }
            }
            else -> {
                return kotlin.run {
                    val tempValue = p1 as animation.ActionEffect
                    // Math.round on a Float rounds half up to an Int, so 2.5 gives 3, -2.5 gives
                    // -2 and NaN gives 0. y is masked for the same sign-extension reason as kind
                    // 6.
                    density.PackedIntOffset(
                        packedValue = (java.lang.Math.round(tempValue.x).toLong() shl 32) or (java.lang.Math.round(tempValue.y).toLong() and 4294967295L))
                }
            }
        }
    }
}
