package dialog

import android.content.DialogInterface

/**
 * A button of [MessageDialogFragment]: [which] 0 is the positive button, any other value the
 * negative one. The click goes to the dialog's listener with the dialog's tag.
 */
class MessageDialogButtonListener(
    private val fragment: MessageDialogFragment,
    private val which: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, button: Int) {
        val tag = fragment.arguments?.getString("startTag")
        val listener = fragment.getClickListener()
        if (which == 0) listener.onPositiveClick(tag) else listener.onNegativeClick(tag)
    }
}
