/*
 * Draws a vertical track of round stops joined by bars, stacked upward from the bottom padding,
 * with reached stops in the primary color and the rest in the secondary one. The first draw
 * records each stop's center in positionsY and a matching AppAnimationState in items, and later
 * passes look up both by stop. Flags pick the mode of each frame. appAnimationFinished stops after
 * the static track, animating steps progress forward, and pulsing grows and shrinks halos around
 * reached stops while the view keeps redrawing itself. Call setMaxProgress before
 * setCurrentProgress, because each of them resets progress.
 */
package ru.lanlalix.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import extensions.dpToPx
import extensions.dpToPxFloat
import kotlin.math.min
import kotlin.math.roundToInt
import app.logging.Logger2
import ru.lanlalix.recipient.R
import android.animation.Animator
import app.ui.widgets.AppAnimationState

class AnimatedProgressLineView(context: Context, attrs: AttributeSet) :
  View(context, attrs) {

  private val circleRadius: Float = 4f.dpToPxFloat()
  private val circleDiameter: Float = circleRadius * 2
  /**
   * Half of the 2.5dp bar width; onSizeChanged places this much on each side of the center.
   */
  private val barHalfWidth = 2.5f.dpToPxFloat() / 2
  /**
   * Preferred height before padding in onMeasure; the stops are spaced by circleVerticalOffset and
   * are not fitted to this height.
   */
  private val lineHeight = 64.dpToPx()

  /**
   * Center y of each stop, with stop k at index k-1; onDraw fills it once and reset clears it.
   */
  private val positionsY = arrayListOf<Float>()
  private var maxProgress: Int = 5
  private var currentProgress: Int = 1

  /**
   * Top y of the animated bar segment; zero means no segment is drawn.
   */
  private var barDrawn = 0
  private var bottom = 0f
  private val circleVerticalOffset: Float by lazy { 48f.dpToPxFloat() }

  private var xLeft = 0f
  private var xRight = 0f
  private var xCenter = 0f
  private var animating = false
  private var currentAnimating = 0
  private val primaryPaint: Paint
  private val secondaryPaint: Paint
  private val pulsePaint: Paint
  private var appAnimationListener: Animator.AnimatorListener? = null
  private var appAnimationState: Int = STATE_IDLE
  private var appAnimationFinished: Boolean = false
  private var pulsing: Boolean = false
  /**
   * Queue of animation indices; an animating pass that finds currentAnimating here removes one
   * entry and advances one stop.
   */
  private var processing: MutableList<Int> = mutableListOf()
  private val highRadius = 9f.dpToPxFloat()
  private val lowRadius = 3f.dpToPxFloat()
  /**
   * One pulse state per stop, whose step is the 1-based stop number; it is rebuilt alongside
   * positionsY.
   */
  private val items = arrayListOf<AppAnimationState>()
  /**
   * Built with no values; once started it waits 250 ms and runs for 3.5 s, and both reset and
   * detach cancel it.
   */
  private val appAnimator: ValueAnimator = ValueAnimator.ofInt().apply {
    startDelay = 250
    duration = 3500
  }

  /** The animator of the line's progress; a card listens to it to learn when its progress has played. */
  val valueAnimator: ValueAnimator get() = appAnimator

  init {
    primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = context.getColor(R.color.color_06)
      isAntiAlias = true
      style = Paint.Style.FILL
    }

    secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      color = context.getColor(R.color.color_02)
      isAntiAlias = true
      style = Paint.Style.FILL
    }

    pulsePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      val original = context.getColor(R.color.color_06)
      // The halo keeps the RGB of the color and takes 30% of its alpha, so an alpha of 255 becomes
      // 77.
      val alpha = 0.30f
      color = Color.argb(
        (alpha * Color.alpha(original)).roundToInt(),
        Color.red(original),
        Color.green(original),
        Color.blue(original)
      )
      isAntiAlias = true
      style = Paint.Style.FILL
    }
  }

  /**
   * Returns the view to the first stop with no animation and empties the stop tables, so the next
   * draw rebuilds them from the current size and maxProgress.
   */
  fun reset() {
    if(appAnimator.isStarted || appAnimator.isRunning) appAnimator.cancel()
    currentProgress = 1
    currentAnimating = 0
    barDrawn = 0
    pulsing = false
    items.forEach {
      it.appAnimationCounter = 0
    }
    animating = false
    appAnimationFinished = false
    processing.clear()
    positionsY.clear()
    items.clear()
    invalidate()
  }

  /**
   * Listeners are removed before the cancel, so cancelling a detached view notifies no one.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    appAnimator.removeAllListeners()
    appAnimator.cancel()
  }

  override fun onDraw(canvas: Canvas) {
    var yPos = bottom
    val maxStops = maxProgress
    val densityItems = items
    for (i in 1..maxStops) {
      // A stop is filled once it is reached, but the bar above it only once progress has passed
      // it; with progress 2, stops 1 and 2 and the bar between them are filled, while the bar from
      // 2 to 3 is not.
      val color = if (currentProgress >= i) primaryPaint else secondaryPaint
      val previous = if (currentProgress > i) primaryPaint else secondaryPaint
      val radius = circleRadius
      val centerY = yPos - radius
      canvas.drawCircle(xCenter, centerY, radius, color)
      // Positions are recorded only until there is one per stop, and later frames reuse them.
      if (positionsY.size < maxProgress) {
        positionsY.add(centerY)
        densityItems.add(AppAnimationState(positionsY.size))
      }
      // Steps to the next stop; the bar then runs from this circle's top to the next circle's
      // bottom, and none is drawn after the last stop.
      yPos -= circleVerticalOffset
      if (i != maxProgress) {
        canvas.drawRect(xLeft, centerY - radius, xRight, yPos, previous)
      }

    }
    if (appAnimationFinished) return
    when {
      animating -> {
        // Extends the primary bar from barDrawn to the center of the last reached stop.
        if (barDrawn != 0) {
          canvas.drawRect(xLeft, barDrawn.toFloat(), xRight, positionsY[currentProgress - 1]/*
          * Because
          * Index
          * starts
          * from
          * 0*/, primaryPaint)
        }
        // positionsY[currentProgress] holds the next stop's center, because stop k is stored at
        // index k-1.
        if (processing.any { it == currentAnimating }) {
          processing = processing.drop(1).toMutableList()
          canvas.drawCircle(xCenter, positionsY[currentProgress/*
          * Because
          * Index
          * starts
          * from
          * 0*/], circleRadius, primaryPaint)
          currentProgress++
        }
      }
    }
    if (pulsing) {
      // Each reached stop gets 75 halo frames; this block invalidates and returns until every stop
      // has had them, so the code after it does not run in the meantime.
      if (densityItems.any { it.appAnimationCounter < 75 }) {
        for (item: AppAnimationState in densityItems) {
          if (item.step <= currentProgress && item.appAnimationCounter < 75) {
            // The radius moves by 0.5 px each frame: it starts shrinking once above 9dp and grows
            // again at or below 3dp.
            if (item.appRadius > highRadius) item.invertAppDirection = true
            else {
              if (item.appRadius <= lowRadius) item.invertAppDirection = false
            }
            canvas.drawCircle(
              xCenter,
              positionsY[item.step - 1], item.appRadius, pulsePaint
            )
            item.appRadius =
              if (item.invertAppDirection) item.appRadius - 0.5f else item.appRadius + 0.5f
            item.appAnimationCounter += 1
          }
        }
        invalidate()
        return
      }
      // Ends the pulse for good; only reset, which setCurrentProgress and setMaxProgress both
      // call, clears appAnimationFinished.
      if (!animating) {
        pulsing = false
        appAnimationFinished = true
      }
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Asks for one circle's width and a fixed 64dp height, plus padding; measureDimension then
    // applies the parent's spec.
    val desiredWidth = (circleDiameter.toInt() + paddingLeft + paddingRight)
    val desiredHeight = (lineHeight + paddingTop + paddingBottom)
    val width = measureDimension(desiredWidth, widthMeasureSpec)
    val height = measureDimension(desiredHeight, heightMeasureSpec)
    setMeasuredDimension(width, height)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Centers the bar horizontally; bottom is where the first stop's circle rests.
    xCenter = width.toFloat().div(2)
    xLeft = xCenter - barHalfWidth
    xRight = xCenter + barHalfWidth
    bottom = height.toFloat() - paddingBottom
  }

  fun setCurrentProgress(progress: Int) {
    reset()
    // Maps 0 to 1 and anything outside 1..maxProgress to maxProgress; with max 5, both 7 and -2
    // give 5 and 3 stays 3. reset runs first, so it cannot undo the value set here.
    currentProgress = if (progress == 0) 1
    else if (progress < 0 || progress > maxProgress) maxProgress else progress
  }

  fun setMaxProgress(maximum: Int) {
    // Clamps the maximum to 1..10, so 0 gives 1 and 12 gives 10, and then the reset moves progress
    // back to the first stop.
    this.maxProgress = (maximum.coerceAtMost(10).coerceAtLeast(1))
    reset()
  }

  companion object {
    const val STATE_IDLE = 0

    /**
     * EXACTLY takes the spec size, AT_MOST takes the smaller of desired and spec, and UNSPECIFIED
     * takes the desired size; a desired 40 under AT_MOST 30 gives 30 and logs a warning.
     */
    fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
      var result: Int
      val specMode = MeasureSpec.getMode(measureSpec)
      val specSize = MeasureSpec.getSize(measureSpec)
      if (specMode == MeasureSpec.EXACTLY) result = specSize
      else {
        result = desiredSize
        if (specMode == MeasureSpec.AT_MOST) {
          result = min(desiredSize, specSize)
        }
      }
      if (result < desiredSize) {
        Logger2.log("ChartView The view is too small, the content might get cut")
      }
      return result
    }
  }
}
