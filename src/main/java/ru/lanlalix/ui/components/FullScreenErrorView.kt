/*
 * Shows a full-screen error with a title, subtitle and retry button, set from layout attributes or
 * later through setters. Text setters come in String, resource-id and Spanned forms. The retry
 * listener is held only while the view is attached.
 */
package ru.lanlalix.ui.components

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as ViewBindingDelegate
import extensions.showView
import extensions.useTypedArray
import ru.lanlalix.databinding.ViewErrorBinding
import ru.lanlalix.recipient.R
import styles.ViewStyleables

class FullScreenErrorView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding by ViewBindingDelegate { ViewErrorBinding.bind(it) }

    init {
        inflate(this.context, R.layout.view_error, this)
        this.context.obtainStyledAttributes(attrs, ViewStyleables.errorViewAttrs).useTypedArray {
            setTitle(getString(0))
            setSubTitle(getString(1))
            // The button text is replaced only when the attribute is present; otherwise the
            // layout's own text stays.
            getString(2)?.let { setBtnMessage(it) }
        }
    }

    /**
     * After detaching, the button has no listener, so setRetryClickListener must be called again
     * for retries to work once the view is reattached.
     */
    override fun onDetachedFromWindow() {
        binding.button.setOnClickListener(null)
        super.onDetachedFromWindow()
    }

    fun setRetryClickListener(listener: (View) -> Unit) {
        binding.button.setOnClickListener { listener(it) }
    }

    /**
     * Null or empty text leaves the title's current text and visibility unchanged. Only this
     * String form shows the view; the Int and Spanned forms leave visibility as it is, and
     * setSubTitle follows the same pattern.
     */
    fun setTitle(text: String?) {
        if (!text.isNullOrEmpty()) {
            binding.errorTitle.run {
                setText(text)
                showView()
            }
        }
    }


    fun setTitle(text: Int) {
        binding.errorTitle.setText(text)
    }

    /**
     * LinkMovementMethod makes link spans in the text respond to taps.
     */
    fun setTitle(text: Spanned) {
        binding.errorTitle.run {
            setText(text)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setSubTitle(text: String?) {
        if (!text.isNullOrEmpty()) {
            binding.errorSubTitle.run {
                setText(text)
                showView()
            }
        }
    }

    fun setSubTitle(text: Int) {
        binding.errorSubTitle.setText(text)
    }

    fun setSubTitle(text: Spanned) {
        binding.errorSubTitle.run {
            setText(text)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setTitleColor(@ColorRes colorId: Int) {
        binding.errorTitle.setTextColor(context.getColor(colorId))
    }

    fun setSubTitleColor(@ColorRes colorId: Int) {
        binding.errorSubTitle.setTextColor(context.getColor(colorId))
    }

    fun setBtnMessage(text: String) {
        binding.button.setText(text)
    }

    fun setBtnMessage(text: Int) {
        binding.button.setText(text)
    }

    /**
     * Applies the resource to the inner container rather than to this layout, and
     * setBackgroundResource accepts any drawable or color resource.
     */
    fun setBackground(colorRes: Int) {
        binding.container.setBackgroundResource(colorRes)
    }
}
