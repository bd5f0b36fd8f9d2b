/*
 * Shows a fixed empty-list message read from a layout attribute, and with no attribute the message
 * is empty. The text is set once during construction, and no setter changes it later.
 */
package ru.lanlalix.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as ViewBindingDelegate
import extensions.obtainAttributes
import ru.lanlalix.databinding.LayoutEmptySearchBinding
import ru.lanlalix.recipient.R
import styles.ViewStyleables

class EmptyListView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding by ViewBindingDelegate { LayoutEmptySearchBinding.bind(it) }
    private var emptyMessage = ""

    init {
        inflate(context, R.layout.layout_empty_search, this)
        context.obtainAttributes(attrs, ViewStyleables.emptyListAttrs) {
            emptyMessage = getString(0) ?: ""
        }
        binding.result.text = emptyMessage
    }
}
