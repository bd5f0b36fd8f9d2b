/*
 * Acts as the flow collector for the customer support dialog. For state values it switches between
 * the loader and the contact list by isLoading and submits the contacts to the dialog's adapter.
 * When the state is empty, it swaps the create order action for a not-found text. For event values
 * it opens a link, dials a phone or builds a mailto send intent. It shows a toast and logs an
 * error when no app can take the mail.
 */
package app.support3

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException
import customersupport.OpenEmailEvent
import customersupport.OpenLinkEvent
import customersupport.OpenPhoneEvent
import customersupport.SupportState
import ru.lanlalix.databinding.CustomerSupportDialogBinding
import extensions.dialPhone
import extensions.isResolvable
import app.ui2.openLink
import extensions.setHiddenIf
import extensions.setVisibleIf
import extensions.showToast
import timber.log.Timber

// kind 0 renders the support state, any other kind handles one-shot events
internal class CustomerSupportEventHandler(private val dialog: CustomerSupportDialog, private val kind: Int): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as SupportState
                val isDataLoading = state.isLoading
                val binding: CustomerSupportDialogBinding = dialog.bindingContent
                // The loader and the list receive opposite helpers with the same flag.
                binding.contactDataLoader.setVisibleIf(isDataLoading)
                binding.contactsRecyclerView.setHiddenIf(isDataLoading)

                dialog.adapter.submitList(state.contacts)

                val binding1: CustomerSupportDialogBinding = dialog.bindingContent
                val createOrderAction: TextView = binding1.createOrderAction
                val isEmpty = state.isEmpty
                // The create order action and the not-found text also take opposite helpers with
                // the same isEmpty flag.
                createOrderAction.setHiddenIf(isEmpty)
                binding1.appsNotFoundText.setVisibleIf(isEmpty)

                return
            }
        }
        val context = dialog.requireContext()

        when (value) {
            is OpenLinkEvent -> {
                context.openLink((value as OpenLinkEvent).url)
            }
            is OpenPhoneEvent -> {
                val phoneNumber = (value as OpenPhoneEvent).phone

                context.dialPhone(phoneNumber)
            }
            else -> {
                // Any value other than the three event types ends here with
                // NoWhenBranchMatchedException.
                if (value !is OpenEmailEvent) {
                    throw NoWhenBranchMatchedException()
                }
                val email = (value as OpenEmailEvent).email

                // ACTION_SENDTO with a mailto: URI targets apps that handle email addresses.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:$email")
                    putExtra(Intent.EXTRA_EMAIL, email)
                }
                // The check comes first because startActivity throws ActivityNotFoundException
                // when no app matches the intent.
                if (context.isResolvable(emailIntent)) {
                    context.startActivity(emailIntent)
                } else {
                    context.showToast("Приложение для отправки почты не найдено")
                    Timber.e("Cannot open intent - " + emailIntent)
                }
            }
        }
    }
}
