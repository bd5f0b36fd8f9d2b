/*
 * Custom view that draws a vertical strip strokeWidth wide through a filled red circle at the
 * view's center, with a small dot on top. onSizeChanged places the center and the bounding oval
 * from the view size, and updateArc builds the circle as a closed arc path from them. draw paints
 * the strips, then the path, then the dot, so the dot stays visible.
 */
package app.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import app.ui2.PreferenceProperty
import ru.lanlalix.recipient.R

class RibbonView(context: Context) : View(context, null, 0) {

    val strokeWidth = PreferenceProperty.dpToPxFloat(2f)
    val radius = PreferenceProperty.dpToPxFloat(9f)
    val circleRadius = PreferenceProperty.dpToPxFloat(3f)
    /**
     * Fixed at 100, so updateArc always puts the start height one pixel below the circle's top.
     */
    val progress = 100
    val circleCenter = PointF(0f, 0f)
    /**
     * Left and right edges of the strip, centered on circleCenter.x. These first values use the
     * (0, 0) center and are replaced in onSizeChanged.
     */
    var leftCornerX = circleCenter.x - strokeWidth / 2
    var rightCornerX = circleCenter.x + strokeWidth / 2
    /**
     * Bounds for addArc; all zero until onSizeChanged sets them.
     */
    val oval = RectF()
    val arcPath = Path()
    val centerCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.color_06)
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    val ribbonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.red_ribbon)
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    var isTopCorner = false
    var isBottomCorner = false

    fun updateArc() {
        // With progress 100 this is circleCenter.y - radius + 1. E.g. radius 27 px: squareStartY =
        // cy - 26, squareStartX = cx - sqrt(53) ≈ cx - 7.28, and atan(26 / -7.28) gives
        // angleWithCenter ≈ -74.36 degrees.
        val squareStartY = circleCenter.y + radius - (2 * radius * progress / 100 - 1)
        val squareStartX = circleCenter.x - Math.sqrt(
            Math.pow(radius.toDouble(), 2.0) - Math.pow(squareStartY.toDouble() - circleCenter.y, 2.0)
        ).toFloat()
        val angleWithCenter = Math.toDegrees(
            Math.atan(
                ((circleCenter.y - squareStartY).toDouble() / (squareStartX - circleCenter.x).toDouble())
            )
        ).toFloat()

        val startAngle = 180f
        val sweepAngle = 2 * angleWithCenter

        // rewind is needed because addArc appends. Continuing the example, the arc starts at
        // 254.36 and sweeps -328.72 degrees the long way round, so both ends sit at squareStartY.
        // close() joins them with a chord, so the filled path is the circle minus a one-pixel cap.
        arcPath.rewind()
        arcPath.addArc(
            oval,
            startAngle - angleWithCenter,
            sweepAngle - startAngle
        )
        arcPath.close()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        updateArc()

        // The lower strip runs from the circle's bottom edge to the view's bottom; the upper strip
        // runs from 0 to the circle's top edge.
        val startY = circleCenter.y + radius
        val endHeight = height.toFloat()

        // Both flags set draws no strip, only isBottomCorner draws the lower strip, only
        // isTopCorner draws the upper one, and neither draws both.
        when {
            isTopCorner && isBottomCorner -> {
                // no rectangular fill
            }
            isBottomCorner -> {
                canvas.drawRect(
                    leftCornerX,
                    startY,
                    rightCornerX,
                    endHeight,
                    this@RibbonView.ribbonPaint
                )
            }
            isTopCorner -> {
                canvas.drawRect(
                    this@RibbonView.leftCornerX,
                    0f,
                    this@RibbonView.rightCornerX,
                    this@RibbonView.circleCenter.y - this@RibbonView.radius,
                    this@RibbonView.ribbonPaint
                )
            }
            else -> {
                canvas.drawRect(
                    this@RibbonView.leftCornerX,
                    startY,
                    this@RibbonView.rightCornerX,
                    endHeight,
                    this@RibbonView.ribbonPaint
                )
                canvas.drawRect(
                    this@RibbonView.leftCornerX,
                    0f,
                    this@RibbonView.rightCornerX,
                    this@RibbonView.circleCenter.y - this@RibbonView.radius,
                    this@RibbonView.ribbonPaint
                )
            }
        }

        canvas.drawPath(
            this@RibbonView.arcPath,
            this@RibbonView.ribbonPaint
        )

        // Drawn last so the circleRadius dot in centerCirclePaint sits on top of the red circle.
        canvas.drawCircle(
            this@RibbonView.circleCenter.x,
            this@RibbonView.circleCenter.y,
            this@RibbonView.circleRadius,
            this@RibbonView.centerCirclePaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The center is recomputed from the new size, and the strip edges and the oval follow it.
        // updateArc must run after the oval is set because addArc reads it.
        circleCenter.x = width / 2f
        circleCenter.y = height / 2f
        leftCornerX = circleCenter.x - strokeWidth / 2
        rightCornerX = circleCenter.x + strokeWidth / 2
        oval.set(
            circleCenter.x - radius,
            circleCenter.y - radius,
            circleCenter.x + radius,
            circleCenter.y + radius
        )
        updateArc()
    }
}
