/*
 * Shows a single-choice list dialog whose title, items and negative label come from delegated
 * properties. onCreateDialog sends item clicks and both buttons to ListDialogCallback with codes
 * 0, 1 and 2, and sends the dismiss event to the shared itemClickListener. getClickListener picks
 * who receives the outcome: the parent fragment first, then the activity, then a new default
 * listener.
 */
package dialog

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import alert.DialogBuilder
import alertparams.DialogParams

import app.core4.AppCore
import app.provider.ActionHandler
import app.support.SupportHelper
import app.tabs.util.UtilityHub

import ru.lanlalix.recipient.R

class ListDialogFragment: DialogFragment() {

    companion object {
        val appCore = AppCore(22)
    }

    private var startTag: String? by UtilityHub(20)
    private var title: String? by UtilityHub(20)
    private var positiveText: String? by UtilityHub(20)
    private var negativeText: String? by UtilityHub(20)
    private var items: Array<CharSequence>? by SupportHelper(20)
    /**
     * Starts at -1, the same no-selection value that onCreateDialog hands to checkedItem.
     */
    var selectedIndex = -1

    val itemClickListener = ActionHandler(this, 18)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilder(requireContext())
        val params = builder.params as DialogParams

        params.title = title

        // Single choice list with no item checked initially.
        params.items = items
        params.onClickListener = ListDialogCallback(this, 0)
        params.checkedItem = -1
        params.isSingleChoice = true

        // The positive label always comes from the string resource, while the negative label comes
        // from negativeText.
        params.positiveButtonText = params.context.getText(R.string.btn_choose)
        params.positiveButtonListener = ListDialogCallback(this, 1)

        params.negativeButtonText = negativeText
        params.negativeButtonListener = ListDialogCallback(this, 2)

        params.onDismissListener = ListDialogDismissListener(itemClickListener, 0)

        return builder.create()
    }

    /**
     * The lookup runs on every call, so a parent fragment that implements the interface wins over
     * the activity.
     */
    fun getClickListener(): ListDialogClickListener {
        parentFragment.let {
            if (it is ListDialogClickListener) {
                return it
            }
        }
        activity.let {
            if (it is ListDialogClickListener) {
                return it
            }
        }
        return DefaultListDialogClickListener()
    }

}
