/*
 * A replacement span that takes no width and draws nothing, but still reports the paint's font
 * metrics for its line. getSize marks the span as laid out, stores the paint's metrics and copies
 * them into the metrics object the layout passes in. getHeight throws until getSize has run, and
 * getFontMetrics throws as long as the lateinit metrics are unset.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PlaceholderSpan() : ReplacementSpan() {

    /**
     * Set by getSize; getHeight checks it.
     */
    private var laidOut: Boolean = false
    private var width: Int = 0
    private var height: Int = 0
    private lateinit var fontMetrics: FontMetricsInt

    fun getFontMetrics(): FontMetricsInt {
        return fontMetrics
    }

    /**
     * The value is 0 whenever getSize has run.
     */
    fun getHeight(): Int {
        if (!laidOut) {
            error("PlaceholderSpan is not laid out yet.")
        }
        return height
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: FontMetricsInt?): Int {
        laidOut = true
        val fontSize = paint.textSize
        val newFontMetrics = paint.fontMetricsInt
        fontMetrics = newFontMetrics
        // Equal or inverted metrics would give a line height of zero or less, so they are
        // rejected.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }
        // ceil(0f) is 0, so the span's width and height are always 0.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()
        fm?.let {
            it.ascent = getFontMetrics().ascent
            it.descent = getFontMetrics().descent
            it.leading = getFontMetrics().leading
            // Because the height is 0, this only clamps a positive ascent to 0; a usual ascent
            // such as -28 stays as it is.
            if (it.ascent > -getHeight()) {
                it.ascent = -getHeight()
            }
            val top = getFontMetrics().top
            val ascent = it.ascent
            // top becomes the smaller of the paint's top and the ascent, so the line reaches at
            // least as high as its ascent.
            it.top = if (top < ascent) top else ascent
            val bottom = getFontMetrics().bottom
            val descent = it.descent
            // bottom becomes the larger of the paint's bottom and the descent.
            it.bottom = if (bottom > descent) bottom else descent
        }
        if (!laidOut) {
            error("PlaceholderSpan is not laid out yet.")
        }
        return width
    }

    /**
     * Nothing is drawn; the span only reserves its zero width and adjusts the line's metrics.
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) = Unit
}
