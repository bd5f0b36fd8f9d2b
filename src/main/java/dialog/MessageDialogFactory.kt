package dialog

import androidx.core.os.bundleOf

/**
 * Makes a [MessageDialogFragment] with its texts in the arguments, under the names of the
 * fragment's properties. A null [postiveTitle] gives the platform "OK"; a null [negativeTitle]
 * leaves the negative button out; [tag] comes back to the click listener.
 */
class MessageDialogFactory {

    fun create(
        title: String?,
        msg: String?,
        postiveTitle: String?,
        negativeTitle: String?,
        tag: String?,
    ): MessageDialogFragment = MessageDialogFragment().apply {
        arguments = bundleOf(
            "startTag" to tag,
            "title" to title,
            "message" to msg,
            "positiveText" to postiveTitle,
            "negativeText" to negativeTitle,
        )
    }
}
