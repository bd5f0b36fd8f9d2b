/*
 * Applies a Compose draw style to text drawn through Android spans. Fill switches the paint to
 * fill mode. Stroke switches it to stroke mode and copies width, miter, join and cap onto the
 * TextPaint. Any other DrawStyle leaves the paint unchanged.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle as PaintStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class PaintStyleSpan(
    val style: PaintStyle,
) : CharacterStyle(),
    UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored.
        if (paint == null) return
        // Copying the property into a local lets the Stroke branch smart-cast it and read its
        // fields.
        when (val style = style) {
            Fill -> {
                paint.style = Paint.Style.FILL
            }

            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.width
                paint.strokeMiter = style.miter
                // join and cap map one to one; anything else falls back to MITER / BUTT
                paint.strokeJoin = when (style.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (style.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect left on the paint, since it is not taken from the Stroke.
                paint.pathEffect = null
            }
        }
    }
}
