/*
 * Shows an alert dialog with a title, a message and one or two buttons, all read from delegated
 * properties when the dialog is built. Each button gets a MessageDialogButtonListener holding this
 * fragment and a code, 0 for positive and 1 for negative. A cancel is reported as a negative
 * click. getClickListener finds the receiver on each call, checking the parent fragment, then the
 * activity, then falling back to a default.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import app.arguments.ArgumentDelegate as UtilityHub

/**
 * Диалог с сообщением.
 * Если целевая активити или фрагмент реализует {@link MessageDialogClickListener},
 * он будет использоваться для информирования.
 */
class MessageDialogFragment : DialogFragment() {

    companion object {
        val registry = MessageDialogFactory()
    }

    private var startTag: String? by UtilityHub(20)
    private var title: String? by UtilityHub(20)
    private var message: String? by UtilityHub(20)
    private var positiveText: String? by UtilityHub(20)
    private var negativeText: String? by UtilityHub(20)

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel (back press, a tap outside) reaches the listener as the negative button does.
        getClickListener().onNegativeClick(startTag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)

        // Always added; a null positiveText falls back to the platform's OK string.
        builder.setPositiveButton(
            positiveText ?: getString(android.R.string.ok),
            MessageDialogButtonListener(this, 0)
        )

        // Added only when negativeText is non-null, so a null value leaves a single-button dialog,
        // though a cancel still reaches onNegativeClick.
        negativeText?.let {
            builder.setNegativeButton(
                it,
                MessageDialogButtonListener(this, 1)
            )
        }

        return builder.create()
    }

    fun getClickListener(): MessageDialogClickListener {
        parentFragment.let {
            if (it is MessageDialogClickListener) {
                return it
            }
        }
        activity.let {
            if (it is MessageDialogClickListener) {
                return it
            }
        }
        return DefaultMessageDialogClickListener()
    }

}
