package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.drawstyle.Fill
import app.drawstyle.PaintStyle
import app.drawstyle.Stroke

/**
 * Span that switches text between fill and outline drawing. As UpdateAppearance it marks a change
 * to how glyphs are drawn, not to their size.
 */
class PaintStyleSpan(
    val style: PaintStyle,
) : CharacterStyle(),
    UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // With no paint there is nothing to update.
        if (paint == null) return
        when (val style = style) {
            Fill -> {
                paint.style = Paint.Style.FILL
            }

            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // join and cap are int codes; unknown codes fall back to MITER / BUTT
                paint.strokeJoin = when (style.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect already set on this paint, so the outline is drawn
                // without it.
                paint.pathEffect = null
            }
        }
    }
}
