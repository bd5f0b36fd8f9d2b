/*
 * Dispatches the streams observed by OrderDetailTwoFragment. One instance is created per stream
 * with a type code, and invoke casts the untyped value to whatever that stream carries. Messages
 * become an error-state screen through UiHelpers, strings are handed to shareText, and order
 * actions drive navigation through the fragment's nav controller. A value of the wrong class for
 * the chosen code fails with ClassCastException at the cast.
 */
package app.order.change

import android.content.Intent
import android.net.Uri
import extensions.hideKeyboard
import app.ui2.navigateSafely
import app.common.shareText
import app.common.UiHelpers
import androidx.navigation.fragment.findNavController
import app.order.event.DepartmentSelected
import app.order.event.OrderAction
import app.order.event.OrderAddressSelected
import app.order.event.OrderAddressUpdate
import app.order.event.PrivacyDocumentRequested
import app.order.event.PrivacyPolicyClicked
import app.order.event.ShowAddressEffect
import app.ui.DepartmentDetailFragmentArgs
import message.MessageData
import ru.lanlalix.features.orderDetail.presentation2.OrderDetailTwoFragment
import ru.lanlalix.recipient.R

/**
 * Shared observer callback of [OrderDetailTwoFragment]; [type] selects which stream it handles:
 * 0 - messages, 1 - interval lists, 2 - text to share, otherwise - order actions.
 */
class OrderDetailTwoEventHandler(
    private val fragment: OrderDetailTwoFragment,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        when (type) {
            0 -> {
                val message = data as MessageData
                // ErrorLogger and a new ConnectionStateObserver bound to this fragment are the
                // handlers given to the shown error state.
                UiHelpers.showErrorState(
                    fragment,
                    message.title,
                    message.message,
                    message.type,
                    null,
                    message.respectBottomView,
                    ErrorLogger,
                    ConnectionStateObserver(fragment)
                )
            }

            // The interval picker (dialog.ListDialogFragment) belongs to the change of an order and
            // is out of the build; this screen's view model sends no intervals.
            1 -> Unit

            2 -> fragment.requireContext().shareText(data as String)

            else -> {
                // Any type code other than 0, 1 or 2 is treated as the order-action stream.
                val action = data as OrderAction
                // The keyboard is hidden before every action, including the ones the inner when
                // ignores.
                fragment.hideKeyboard()
                val navController = fragment.findNavController()
                when (action) {
                    is OrderAddressSelected -> {
                        navigateSafely(
                            navController,
                            ActionOrderDetailTwoFragmentToOrderMapFragment(
                                action.orderId,
                                action.address
                            )
                        )
                    }

                    is OrderAddressUpdate -> {
                        // hasFieldsForChanges is read from the screen's args held in
                        // viewModelDelegate. The action's editable flag becomes
                        // isChangeAddressMessage.
                        navigateSafely(
                            navController,
                            ActionOrderDetailTwoFragmentToEditOrderNestedGraph(
                                action.orderId,
                                (fragment.viewModelDelegate.value as OrderDetailTwoFragmentArgs).hasFieldsForChanges,
                                action.editable
                            )
                        )
                    }

                    // ShowAddressEffect pops back to the previous destination instead of
                    // navigating forward.
                    ShowAddressEffect -> navController.navigateUp()
                    is DepartmentSelected -> navigateSafely(
                        navController,
                        DepartmentDetailFragmentArgs(
                            action.departmentCode,
                            action.departmentName
                        )
                    )

                    PrivacyPolicyClicked -> navigateSafely(navController, PrivacyPolicyAction())
                    // The document opens in whichever activity handles ACTION_VIEW for this fixed
                    // address. If no such activity exists, startActivity throws
                    // ActivityNotFoundException.
                    PrivacyDocumentRequested -> {
                        val url = "https://company.example/docs/ru/privacy.pdf"
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }

                    else -> Unit
                }
            }
        }
    }
}
