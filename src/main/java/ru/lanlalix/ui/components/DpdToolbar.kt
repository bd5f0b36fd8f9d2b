/*
 * Draws a fixed toolbar with a title, nav icon, one icon, a right action whose text can be swapped
 * for a progress bar, and a no-connection alert. Layout attributes feed the setters once at
 * construction. After that, callers drive every view through the setters and click listeners.
 */
package ru.lanlalix.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import toolbar.ConnectionAwareToolbar
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as ViewBindingDelegate
import extensions.hideView
import extensions.setVisibleIf
import extensions.showView
import ru.lanlalix.databinding.ViewLoaderToolbarTextBinding
import ru.lanlalix.databinding.ViewToolbarBinding
import ru.lanlalix.recipient.R
import styles.ViewStyleables

class DpdToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), ConnectionAwareToolbar {
    val binding by ViewBindingDelegate { ViewToolbarBinding.bind(it) }

    private val bindingLoader by ViewBindingDelegate {
        ViewLoaderToolbarTextBinding.bind(it)
    }

    init {
        inflate(context, R.layout.view_toolbar, this)
        // The TypedArray is recycled in finally, so it is returned even if a setter throws.
        val array = context.theme.obtainStyledAttributes(attrs, ViewStyleables.toolbarAttrs, 0, 0)
        try {
            setTitle(array.getString(9) ?: "")
            setNavIcon(array.getResourceId(4, 0))
            setIcon(array.getResourceId(1, 0))
            setRightAction(array.getString(6) ?: "")
        } finally {
            array.recycle()
        }

        // Consumes taps on the alert so they do not reach the views beneath it
        binding.noConnectionAlert.setOnClickListener { }
    }

    override fun setNoConnection(isVisible: Boolean) {
        binding.noConnectionAlert.setVisibleIf(isVisible)
    }

    fun setTitle(title: String) {
        binding.title.run {
            setText(title)
            setVisibleIf(!title.isBlank())
        }
    }

    fun setIcon(resId: Int) {
        binding.firstToolbarIcon.run {
            setImageResource(resId)
            setVisibleIf(resId != 0)
        }
    }

    /**
     * Setting the text also resets the action to its idle state: text shown and enabled, progress
     * bar hidden.
     */
    fun setRightAction(rightAction: String) {
        binding.rightAction.binding.run {
            textWithProgress.text = rightAction
            textWithProgress.isEnabled = true
            textWithProgress.showView()
            textProgressBar.hideView()
        }
    }

    fun setOnLeftIconClickListener(listener: (View) -> Unit) {
        binding.toolbarNavIcon.setOnClickListener { listener(it) }
    }

    fun setOnRightActionClickListener(listener: (View) -> Unit) {
        binding.rightAction.setOnClickListener { listener(it) }
    }

    /**
     * Id 0 hides the icon and start-aligns the title. A later non-zero id shows the icon again but
     * leaves the title's gravity as it is.
     */
    fun setNavIcon(resId: Int) {
        binding.toolbarNavIcon.run {
            setImageResource(resId)
            setVisibleIf(resId != 0)
        }
        if (resId == 0) {
            binding.title.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Swaps text for progress bar: true shows the bar and hides the text, false does the reverse.
     */
    fun setLoaderVisible(visible: Boolean) {
        bindingLoader.textWithProgress.setVisibleIf(!visible)
        bindingLoader.textProgressBar.setVisibleIf(visible)
    }
}
