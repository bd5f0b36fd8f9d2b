/*
 * Shows the update prompt from dialog_bottom_update as a full-screen dialog that starts
 * non-cancelable. In onViewCreated, updateType decides the mode: "REQUIRED" hides the later
 * button, "RECOMMENDED" allows cancelling, and any other value keeps both buttons with no
 * cancelling. Both buttons share UpdateButtonClickListener, told apart by 0 for update and 1 for
 * later. findListener picks who handles those clicks.
 */
package app.update.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import base.BaseDialogFragment
import app.presentation.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.databinding.DialogBottomUpdateBinding
import ru.lanlalix.recipient.R
import update.UpdateViewModel
import views.ViewUtils

class UpdateDialogFragment : BaseDialogFragment<UpdateViewModel>() {
    override val layoutId = R.layout.dialog_bottom_update
    /**
     * Resolved through Koin and exposed to the base class through getViewModel.
     */
    private val updateViewModel by viewModel<UpdateViewModel>()
    /**
     * Read only in onViewCreated, so it must be set before the view is created. The default ""
     * matches neither mode.
     */
    var updateType: String = ""

    /**
     * The factory given to this delegate binds to requireView(), so the binding can only be built
     * once the view exists.
     */
    private val dialogBinding: DialogBottomUpdateBinding by gc.a_2.p(this, DialogBindingFactory(0))
    override fun getViewModel(): BaseViewModel = updateViewModel

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
        isCancelable = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val dialogBinding = this.dialogBinding
        // The comparisons are exact and case-sensitive. For example, "required" falls through to
        // the default mode with no cancelling and both buttons shown.
        if (updateType == "REQUIRED") {
            ViewUtils.hide(dialogBinding.laterButton)

        } else if (updateType == "RECOMMENDED") {
            isCancelable = true
        }
        dialogBinding.updateButton.setOnClickListener(UpdateButtonClickListener(this, 0))
        dialogBinding.laterButton.setOnClickListener(UpdateButtonClickListener(this, 1))
    }

    // Parent fragment first, then the activity, else a default listener
    fun findListener(): OnUpdateDialogClickListener {
        val ancestor = getParentFragment()
        if (ancestor is OnUpdateDialogClickListener) return ancestor
        val host = getActivity()
        if (host is OnUpdateDialogClickListener) return host
        return DefaultUpdateDialogClickListener()
    }
}
