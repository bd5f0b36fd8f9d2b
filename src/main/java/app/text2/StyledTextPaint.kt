/*
 * Extends TextPaint with a cache of the last applied Compose styling: blend mode, brush, solid
 * color, draw style, shadow and text decoration. Each apply method compares the incoming value
 * with its cache and touches the paint only when they differ. A brush and a solid color exclude
 * each other, since applying one clears the other's cached state. Blend mode, shader and stroke
 * settings go through a PaintWrapper around this paint, which is created on first use.
 */
package app.text2

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.ui.text.style.TextDecoration
import colors.withAlpha
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import paint.PaintWrapper
import shader.ShaderCreator
import state.ObservableState

internal class StyledTextPaint(flags: Int) : TextPaint(flags) {

    /**
     * The cache starts at 0, so a first `applyBlendMode(0)` changes nothing on the paint.
     */
    var blendMode: Int = 0
    var brush: Brush? = null
    var solidColor: Color? = null
    var shadow: Shadow? = null
    var textDecoration: TextDecoration? = null
    var drawStyle: DrawStyle? = null

    /**
     * Together with `brush`, this field and `shaderSize` form the cache key for the current
     * shader.
     */
    var shaderState: ObservableState<Shader?>? = null
    var shaderSize: Size? = null

    private lateinit var paintDelegate: PaintWrapper

    /**
     * Creates the wrapper once and returns the same instance on every later call.
     */
    fun getPaintDelegate(): PaintWrapper {
        if (!::paintDelegate.isInitialized) {
            paintDelegate = PaintWrapper(this)
        }
        return paintDelegate
    }

    fun applyBlendMode(blendMode: Int) {
        if (blendMode != this.blendMode) {
            getPaintDelegate().setBlendMode(blendMode)
            this.blendMode = blendMode
        }
    }

    fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
        if (brush == null) {
            // A null brush drops all shader state and the paint's shader but leaves the cached
            // `solidColor` as it is.
            this.brush = null
            shaderState = null
            shaderSize = null
            this@StyledTextPaint.shader = null
            return
        }

        when (brush) {
            is SolidColor -> {
                // Alpha is folded into the color first, so the same color at alpha 0.5 and at
                // alpha 1 counts as two different colors.
                applySolidColor(brush.value.withAlpha(alpha))
            }
            is ShaderBrush -> {
                // A shader is rebuilt only when the brush or the size changes. For an unspecified
                // size the cache is left alone, so the previous shader state, possibly null, is
                // reapplied below.
                if (this.brush != brush || shaderSize != size) {
                    // no shader is created for an unspecified size
                    if (size.packedValue != 0x7FC000007FC00000L) {
                        this.brush = brush
                        shaderSize = size
                        shaderState = androidx.compose.runtime.d_2.c(ShaderCreator(brush, size))
                    }
                }
                // The shader is read from the state on every call rather than only when it is
                // rebuilt.
                getPaintDelegate().setShader(shaderState?.value)
                solidColor = null
                applyAlpha(this, alpha)
            }
        }
    }

    fun applySolidColor(targetColor: Color) {
        // 16 is the raw value of an unspecified color
        if ((solidColor == null || solidColor != targetColor) &&
            targetColor.value != 16L
        ) {
            solidColor = targetColor
            color = targetColor.toArgb()

            // Clear out the shader, if set.
            brush = null
            shaderSize = null
            shaderState = null
            this@StyledTextPaint.shader = null
        }
    }

    fun applyDrawStyle(drawStyle: DrawStyle?) {
        // A null style is ignored and keeps whatever style was set before. An equal style is
        // skipped.
        if (drawStyle != null && this@StyledTextPaint.drawStyle != drawStyle) {
            this@StyledTextPaint.drawStyle = drawStyle
            @Suppress("unused_variable", "unused")
            val ignore = when (drawStyle) {
                // Fill is set directly on the paint. Stroke goes through the wrapper for width,
                // join and cap, and it also clears any path effect.
                Fill -> {
                    style = Paint.Style.FILL
                }
                is Stroke -> {
                    // 1 is the stroke painting style
                    getPaintDelegate().setStyle(1)
                    getPaintDelegate().setStrokeWidth(drawStyle.width)
                    getPaintDelegate().internalPaint.strokeMiter = drawStyle.miter
                    getPaintDelegate().setStrokeJoin(drawStyle.join)
                    getPaintDelegate().setStrokeCap(drawStyle.cap)
                    getPaintDelegate().internalPaint.pathEffect = null
                }
            }
        }
    }

    fun applyShadow(shadow: Shadow?) {
        if (shadow != null && this@StyledTextPaint.shadow != shadow) {
            this@StyledTextPaint.shadow = shadow
            // A null shadow is ignored. Shadow.None removes the shadow layer.
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                val blurRadius = shadow.blurRadius
                setShadowLayer(
                    // smallest positive number greater than 0.0
                    if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
                    // the offset packs x in the high and y in the low 32 bits
                    Float.fromBits((shadow.offset shr 32).toInt()),
                    Float.fromBits((shadow.offset and 0xffffffffL).toInt()),
                    shadow.color.toArgb()
                )
            }
        }
    }

    fun applyTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration != null && this@StyledTextPaint.textDecoration != textDecoration) {
            this@StyledTextPaint.textDecoration = textDecoration
            val mask = textDecoration.mask
            // flag 1 is underline, flag 2 is line-through
            isUnderlineText = (mask or 1) == mask
            // The `or` test checks whether a bit is already set. A mask of 3 turns on both
            // underline and strike-through, while a mask of 2 turns underline off and
            // strike-through on.
            isStrikeThruText = (mask or 2) == mask
        }
    }
}
