/*
 * Wraps the inflated view_loader_toolbar_text layout and passes every enabled change on to its
 * textWithProgress child.
 */
package ru.lanlalix.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.lanlalix.databinding.ViewLoaderToolbarTextBinding
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as ViewBindingProperty

class TextWithLoaderView(context: Context, attributes: AttributeSet?) : FrameLayout(context, attributes) {

    /**
     * Binds lazily to the children inflated in init.
     */
    val binding: ViewLoaderToolbarTextBinding by ViewBindingProperty(ViewLoaderToolbarTextBinding::bind)

    init {
        View.inflate(context, R.layout.view_loader_toolbar_text, this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.textWithProgress.isEnabled = enabled
    }
}
