package ru.lanlalix.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.lanlalix.recipient.R
import ui.widget.DialogResultBinder

/**
 * The result panel of a bottom dialog's action (the return form's reviewResult): it holds
 * layout_dialog_action_result (image, progress, title, second title, additional texts), bound
 * through [DialogResultBinder], and shows the result's [headerText] as its title and [bodyText]
 * as the line under it.
 */
class DialogActionResultView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding by viewBinding(DialogResultBinder())

    init {
        inflate(context, R.layout.layout_dialog_action_result, this)
    }

    /** The result's title, shown at the top of the panel. */
    var headerText: String?
        get() = binding.successThankYou.text?.toString()
        set(value) {
            binding.successThankYou.text = value
        }

    /** The result's text, shown under the title. */
    var bodyText: String?
        get() = binding.secondTitle.text?.toString()
        set(value) {
            binding.secondTitle.text = value
        }
}
