/*
 * Shows the customer support contacts in a fragment-based dialog with a transparent background. On
 * view creation it attaches the contact adapter and starts two view-lifecycle coroutines: one
 * collects the view model's state and the other its event channel. It then dispatches Load. A
 * tapped contact becomes an OpenContact action, and the view model answers with events that
 * CustomerSupportEventHandler turns into opening a link, dialling or composing mail.
 */
package app.support3

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.SupportContact
import app.presentation.BaseLayoutFragment
import payment.webview.ViewBindingFactory
import customersupport.SupportAction
import customersupport.SupportActionController
import delegates.viewBinding
import dialogs.TransparentBackgroundDialog
import ui.widget.ImageLoader
import ru.lanlalix.databinding.CustomerSupportDialogBinding
import ru.lanlalix.recipient.R
import app.support2.SupportContactAdapter

class CustomerSupportDialog : BaseLayoutFragment<SupportActionController>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return TransparentBackgroundDialog(requireContext(), R.style.TransparentBackgroundDialog)
    }
    private val layoutId = R.layout.customer_support_dialog

    override fun getLayoutId(): Int {
        return layoutId
    }

    internal val bindingContent: CustomerSupportDialogBinding by viewBinding(this, ViewBindingFactory(17))

    private var title: String? = null

    /** Whom the dialog tells of its end; its opener (MyOrdersClickHandler kind 4) sets none. */
    var listener: (() -> Unit)? = null

    internal val viewModel: SupportActionController by viewModel()

    /**
     * Built at construction, before any view exists. The click callback is a bound reference, so
     * viewModel is read only when a contact is tapped.
     */
    internal val adapter = run {
        val chatClickListener = ::chatClickListener

        val imageLoader = getKoin().get<ImageLoader>()
        SupportContactAdapter(chatClickListener, imageLoader)
    }

    companion object

    /** A tapped contact goes to the view model, which answers with the event that opens it. */
    private fun chatClickListener(contact: SupportContact) {
        viewModel.dispatch(SupportAction.OpenContact(contact))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = bindingContent
        binding.contactsRecyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            CustomerSupportCoroutine(0, this@CustomerSupportDialog).invoke()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            CustomerSupportCoroutine(1, this@CustomerSupportDialog).invoke()
        }

        // Dispatched after both collectors are launched, although launchWhenStarted holds them
        // until the view lifecycle reaches STARTED.
        viewModel.dispatch(SupportAction.Load)
    }
}
