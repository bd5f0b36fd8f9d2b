package dialog

/**
 * Hears the buttons of a [MessageDialogFragment]: the parent fragment or the activity that shows
 * the dialog implements it. [tag] is the one the dialog was created with.
 */
interface MessageDialogClickListener {

    fun onPositiveClick(tag: String?)

    fun onNegativeClick(tag: String?)
}

/**
 * Used when neither the parent fragment nor the activity listens: a button only closes the
 * dialog.
 */
class DefaultMessageDialogClickListener : MessageDialogClickListener {

    override fun onPositiveClick(tag: String?) = Unit

    override fun onNegativeClick(tag: String?) = Unit
}
