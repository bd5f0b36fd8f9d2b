package ru.lanlalix.ui.components.swipe

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row that can be swiped aside to uncover a menu behind it. The first child is the menu
 * ([backgroundContainer]), the last child is the row itself, which slides over it: dragged by
 * more than half the menu's width it opens and uncovers the whole menu, else it snaps back.
 * Each change between open and closed made by a swipe is reported to [swipeListener];
 * [setMenuOpened] restores a state without reporting it. With [swipeFromStart] (the default) the
 * row moves toward its start edge and the menu sits at its end.
 */
class SimpleSwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Called with the new state each time a swipe opens or closes the menu. */
    var swipeListener: ((Boolean) -> Unit)? = null

    /** Whether the row can be swiped at all. */
    var isSwipeEnabled: Boolean = true

    /** Whether the row is swiped toward its start (menu at the end), else toward its end. */
    var swipeFromStart: Boolean = true

    /** Whether the menu is open (the row swiped aside by [menuWidth]). */
    var isOpened: Boolean = false

    /** The menu's width, the farthest the row moves; [halfMenuWidth] decides open or closed. */
    var menuWidth: Int = 0
    var halfMenuWidth: Int = 0

    /** How far the row is moved aside now, from 0 (closed) to [menuWidth] (open). */
    var currentOffset: Int = 0

    /** How far the finger has moved since the drag started, in pixels. */
    var dragDelta: Float = 0.0f

    /** The state last reported to [swipeListener], so that only changes are reported. */
    private var reportedOpened: Boolean = false
    private var downX: Float = 0.0f
    private var downY: Float = 0.0f
    private var dragStartOffset: Int = 0
    private var isDragging: Boolean = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /** The menu behind the row: the first child. */
    val backgroundContainer: View
        get() = getChildAt(0)

    /** The row that slides: the last child. */
    private val foregroundView: View?
        get() = if (childCount > 1) getChildAt(childCount - 1) else null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The menu's width sets how far the row moves; the current state is applied again with it.
        val measuredWidth = if (childCount > 1) backgroundContainer.measuredWidth else 0
        if (measuredWidth != menuWidth) {
            menuWidth = measuredWidth
            halfMenuWidth = measuredWidth / 2
            currentOffset = if (isOpened) measuredWidth else 0
            applyOffset()
        }
    }

    /** Turns swiping on or off; the menu keeps its state. */
    fun setSwipingEnabled(enabled: Boolean) {
        isSwipeEnabled = enabled
    }

    /** Sets the listener told of each open or close made by a swipe. */
    fun setOnSwipeListener(listener: (Boolean) -> Unit) {
        swipeListener = listener
    }

    /** Opens or closes the menu at once (a recycled row taking its item's state); not reported. */
    fun setMenuOpened(opened: Boolean) {
        isOpened = opened
        reportedOpened = opened
        currentOffset = if (opened) menuWidth else 0
        dragDelta = 0.0f
        applyOffset()
    }

    /** Moves the row aside by [currentOffset], toward the side [swipeFromStart] names. */
    fun applyOffset() {
        val offset = currentOffset.coerceIn(0, maxOf(menuWidth, 0)).toFloat()
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val towardStart = swipeFromStart != isRtl
        foregroundView?.translationX = if (towardStart) -offset else offset
    }

    /** Reports the open state to [swipeListener] when a swipe has changed it. */
    fun updateMenuState() {
        if (isOpened != reportedOpened) {
            reportedOpened = isOpened
            swipeListener?.invoke(isOpened)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isSwipeEnabled || menuWidth == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                // A mostly sideways move past the touch slop becomes a swipe of this row.
                val dx = abs(event.x - downX)
                if (dx > touchSlop && dx > abs(event.y - downY)) {
                    isDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return isDragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isSwipeEnabled || menuWidth == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startDrag(event)
                super.onTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dragDelta = event.x - downX
                if (!isDragging && abs(dragDelta) > touchSlop) {
                    isDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    // A swipe is no tap: the row's pressed state and click are dropped.
                    cancelPendingClick(event)
                }
                if (isDragging) {
                    val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
                    val towardStart = swipeFromStart != isRtl
                    val moved = if (towardStart) -dragDelta else dragDelta
                    currentOffset = (dragStartOffset + moved.toInt()).coerceIn(0, menuWidth)
                    applyOffset()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    // Past half the menu it opens in full, else it closes.
                    isOpened = currentOffset > halfMenuWidth
                    currentOffset = if (isOpened) menuWidth else 0
                    applyOffset()
                    dragDelta = 0.0f
                    updateMenuState()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun startDrag(event: MotionEvent) {
        downX = event.x
        downY = event.y
        dragStartOffset = currentOffset
        dragDelta = 0.0f
        isDragging = false
    }

    private fun cancelPendingClick(event: MotionEvent) {
        val cancel = MotionEvent.obtain(event)
        cancel.action = MotionEvent.ACTION_CANCEL
        super.onTouchEvent(cancel)
        cancel.recycle()
    }
}
