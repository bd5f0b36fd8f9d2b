/*
 * FrameLayout that inflates the full-screen progress layout into itself when it is constructed.
 */
package ru.lanlalix.core.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.lanlalix.recipient.R

class FullscreenProgressView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    init {
        // With this as the root, the inflated views become direct children of this view.
        View.inflate(context, R.layout.view_fullscreen_progress, this)
    }
}
