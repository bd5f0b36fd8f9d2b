package ru.lanlalix.core.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView

/**
 * A card that tells how much of it is on screen: the promo card of the tile lists (item_promo),
 * whose delegate hands it a callback with [setVisibilityCallback]. Each time the card is laid out
 * or the list around it scrolls and the visible part changes, the callback gets the percent of
 * its height and of its width that is visible and the visible height and width in pixels, so a
 * list can tell which promos were really shown.
 */
class PercentVisibleCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    private var visibilityCallback: ((Int, Int, Int, Int) -> Unit)? = null

    private val visibleRect = Rect()

    /** The visible part last reported, so that an unchanged card is not reported again. */
    private var lastVisibleHeight = -1
    private var lastVisibleWidth = -1

    /** A scroll anywhere in the window (a RecyclerView reports its own there) may move the card. */
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { reportVisibility() }

    /**
     * Sets what hears the card's visible part: (height percent, width percent, visible height,
     * visible width), the percents from 0 to 100. The new callback hears the next change in full.
     */
    fun setVisibilityCallback(
        callback: (heightPercent: Int, widthPercent: Int, visibleHeight: Int, visibleWidth: Int) -> Unit
    ) {
        visibilityCallback = callback
        lastVisibleHeight = -1
        lastVisibleWidth = -1
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        reportVisibility()
    }

    /** Measures the visible part of the card and reports it when it changed. */
    private fun reportVisibility() {
        val callback = visibilityCallback ?: return
        if (width == 0 || height == 0) return
        // A card off screen, or hidden itself or by a parent, has nothing visible.
        val isVisible = isShown && getLocalVisibleRect(visibleRect)
        val visibleHeight = if (isVisible) visibleRect.height() else 0
        val visibleWidth = if (isVisible) visibleRect.width() else 0
        if (visibleHeight == lastVisibleHeight && visibleWidth == lastVisibleWidth) return
        lastVisibleHeight = visibleHeight
        lastVisibleWidth = visibleWidth
        val heightPercent = visibleHeight * 100 / height
        callback(heightPercent, visibleWidth * 100 / width, visibleHeight, visibleWidth)
    }
}
