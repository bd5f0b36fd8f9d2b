/*
 * A leading-margin span that takes no margin width but shifts the canvas when the text's last line
 * is ellipsized. It acts only when the span's start offset lies on the layout's last line and that
 * line reports ellipsized characters. It then translates the canvas horizontally by the sum of two
 * values computed from the layout, the line and the paint.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

internal class EllipsisLeadingMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        layout ?: return
        p ?: return

        val startLineNumber = layout.getLineForOffset(start)
        val lastLineNumber = layout.lineCount - 1
        // Lines other than the last are left unshifted.
        if (startLineNumber != lastLineNumber) {
            return
        }

        val ellipsisCount = layout.getEllipsisCount(startLineNumber)
        if (ellipsisCount <= 0) {
            return
        }

        val ellipsisStart = com.bumptech.glide.c_2.c(layout, startLineNumber, p)
        val ellipsisWidth = com.bumptech.glide.c_2.d(layout, startLineNumber, p)
        // When this sum is 0, the canvas stays as it is.
        val dx = ellipsisStart + ellipsisWidth

        if (dx == 0.0f) {
            return
        }
        // The translation is not undone here, so later drawing on the same canvas is shifted by
        // dx.
        c!!.translate(dx, 0.0f)
    }
}
