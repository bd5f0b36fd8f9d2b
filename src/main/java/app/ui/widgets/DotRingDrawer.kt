/*
 * Draws dotCount marks spaced evenly around a ring, with an alpha that trails the current progress
 * value, making one d_2.A call per index. For each index it computes an angle, an alpha from the
 * index minus progress, and two points at that angle: one at the inset radius and one at the full
 * radius. Both points are packed into Longs as a pair of 32-bit float bit patterns.
 */
package app.ui.widgets

import d2.t_2
import f2.d_2
import app.core.t2_2
import kotlin.math.cos
import kotlin.math.sin
import app.animation4.b0_2

class DotRingDrawer(
    val size: Float,
    val insetFraction: Float,
    val dotCount: Int,
    val color: Long,
    val strokeWidth: Float,
    state: b0_2<Float, *>
) : (d_2) -> Unit {

    val progress: t2_2<Float> = state

    override fun invoke(drawScope: d_2) {
        val radius = drawScope.Y(size) / 2
        val dotInset = radius * insetFraction
        val center = drawScope.n0()

        for (i in 0 until dotCount) {
            val dotIndex = i.toFloat() - progress.value
            val totalDots = dotCount.toFloat()
            // Adding totalDots before the remainder keeps the value positive while progress is
            // between 0 and dotCount. E.g. dotCount 8 and progress 2: i 0 gives (6 + 1) / 8 =
            // 0.875, and i 2 gives (0 + 1) / 8 = 0.125.
            val alpha = ((dotIndex + totalDots) % totalDots + 1) / totalDots
            val dotColor = t_2.b(color, alpha)
            // Angles step by 360 / dotCount degrees starting at 0, e.g. 0, 45, 90 … 315 for 8.
            val angleRad = Math.toRadians((360f / totalDots * i).toDouble()).toFloat().toDouble()
            val cosValue = cos(angleRad).toFloat()
            val sinValue = sin(angleRad).toFloat()
            // Distance of the inner point from the center, radius * (1 - insetFraction); the outer
            // point below uses the full radius.
            val dotSize = radius - dotInset
            // center holds x in its high 32 bits and y in its low 32 bits as float bit patterns;
            // the 4294967295L mask keeps only the low word.
            val dotCenterX = java.lang.Float.intBitsToFloat((center shr 32).toInt()) + cosValue * dotSize
            val dotCenterY = java.lang.Float.intBitsToFloat((center and 4294967295L).toInt()) + sinValue * dotSize
            val dotCenterXParsed = dotCenterX.toRawBits().toLong()
            val dotCenterYParsed = java.lang.Float.floatToRawIntBits(dotCenterY).toLong()
            val offsetX = java.lang.Float.intBitsToFloat((center shr 32).toInt()) + cosValue * radius
            val offsetY = java.lang.Float.intBitsToFloat((center and 4294967295L).toInt()) + sinValue * radius
            val offsetXParsed = offsetX.toRawBits().toLong()
            val offsetYParsed = java.lang.Float.floatToRawIntBits(offsetY).toLong()
            // Repacks x into the high word and y into the low word. Masking y matters because
            // toLong sign-extends negative bit patterns, which would otherwise overwrite x.
            val dotCenterPacked = dotCenterXParsed shl 32 or (dotCenterYParsed and 4294967295L)
            val offsetPacked = offsetXParsed shl 32 or (offsetYParsed and 4294967295L)
            val radiusDp = drawScope.Y(strokeWidth)
            d_2.A(drawScope, dotColor, dotCenterPacked, offsetPacked, radiusDp, 480)
        }
    }
}
