/*
 * Implements the fragment's one-argument callbacks as a single function object whose integer kind
 * picks the branch. Each branch casts its argument to the type it expects, so the wrong type
 * throws. Kind 0 copies a track number and confirms it with a snackbar. Kind 1 sends a navigation
 * command through the fragment's NavController. Kind 2 hides the date picker, kind 3 shows a
 * message, kind 4 opens an interval picker, and every other kind shares text. Kind 1 builds a kind
 * 2 instance and hands it to the date picker.
 */
package orderdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.navigation.fragment.findNavController
import common.WebPageDirections
import dialogs.ListPickerBottomSheet
import display.DisplayType
import extensions.hideKeyboard
import extensions.safeNavigate
import extensions.shareText
import mappers.toPickerItems
import message.MessageData
import ordernavigation.Back
import ordernavigation.ChangeAddress
import ordernavigation.ChooseDeliveryDate
import ordernavigation.OpenAddress
import ordernavigation.OpenZalbeVex
import ordernavigation.OpenCallRequest
import ordernavigation.OpenCourier
import ordernavigation.OpenFeedback
import ordernavigation.OpenOrderInfo
import ordernavigation.OpenReturnOrders
import ordernavigation.OpenSearch
import ordernavigation.OpenTips
import ordernavigation.OpenWebPage
import ordernavigation.OrderNavCommand
import ordernavigation.ShowPayment
import ru.velrovio.sdk.Config
import ru.velrovio.sdk.TipsManager
import ru.lanlalix.features.orderDetail.presentation.OrderDetailOneFragment
import ru.lanlalix.recipient.R

/** One-argument callbacks of [OrderDetailOneFragment]; [kind] selects the callback. */
class OrderDetailCallback(val fragment: OrderDetailOneFragment, val kind: Int) : (Any?) -> Unit {
    /**
     * Kind 2 ignores p1. Every other kind casts it, so a null argument there throws.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val trackNumber = p1 as String
                // Looks up the clipboard service by the name string that Context.CLIPBOARD_SERVICE
                // holds.
                val clipboard = fragment.requireContext().getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText("\u0422\u0440\u0435\u043a \u043d\u043e\u043c\u0435\u0440:", trackNumber)
                )
                fragment.showMessage(
                    null,
                    "\u0422\u0440\u0435\u043a-\u043d\u043e\u043c\u0435\u0440 \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d",
                    DisplayType.SNACKBAR,
                    null,
                    true,
                    MessageActionCallback(2),
                    MessageDismissCallback(fragment)
                )
            }
            1 -> {
                val command = p1 as OrderNavCommand
                // The keyboard is hidden before any command is handled, including commands that
                // fall to the else branch.
                fragment.hideKeyboard()
                val navController = fragment.findNavController()
                when (command) {
                    is OpenSearch -> {
                        // Pops the current screen first, so search replaces it instead of stacking
                        // on top. The query is concatenated onto the deep-link path, so a query of
                        // 123 makes the path end in /search/123.
                        navController.popBackStack()
                        navController.navigate(Uri.parse("dpd://search/" + command.query))
                    }
                    is OpenAddress -> navController.safeNavigate(AddressDirections(command.orderId, command.address))
                    is ChangeAddress -> navController.safeNavigate(
                        ChangeAddressDirections(
                            command.orderId,
                            command.availableOperations,
                            command.address,
                            fragment.args.canChange
                        )
                    )
                    // Back is matched as an object, not by type.
                    Back -> navController.popBackStack()
                    is OpenOrderInfo -> navController.safeNavigate(OrderInfoDirections(command.orderId))
                    is OpenReturnOrders -> navController.safeNavigate(ReturnOrdersDirections(command.returnOrders))
                    is OpenCourier -> navController.safeNavigate(
                        CourierDirections(
                            command.orderId,
                            command.availableOperations,
                            command.courierInfo,
                            command.address
                        )
                    )
                    is OpenCallRequest -> {
                        // Close the call reasons dialog before opening the next screen
                        val current = navController.currentBackStackEntry
                        // Only the top back-stack entry is checked. When any other destination is
                        // on top, the call request screen is pushed without navigating up.
                        if (current != null && current.destination.id == R.id.zalbeVexBottomDialog) {
                            navController.navigateUp()
                        }
                        navController.safeNavigate(CallRequestDirections(command.orderId))
                    }
                    is OpenZalbeVex -> navController.safeNavigate(ZalbeVexDirections(command.orderId))
                    is ShowPayment -> navController.safeNavigate(PaymentDialogDirections(command.paymentDialogData))
                    is ChooseDeliveryDate -> {
                        val dates = command.dates
                        val picker = fragment.datePicker
                        val childFragmentManager = fragment.childFragmentManager
                        val viewModel = fragment.viewModel
                        val view = fragment.requireView()
                        // The view model's onDateChosen receives the chosen date. The kind 2
                        // callback handed over sets datePickerVisible to false when invoked.
                        picker.show(
                            childFragmentManager,
                            dates,
                            viewModel::onDateChosen,
                            view,
                            OrderDetailCallback(fragment, 2)
                        )
                    }
                    is OpenWebPage -> fragment.findNavController().safeNavigate(
                        WebPageDirections(command.title, command.url)
                    )
                    is OpenFeedback -> navController.safeNavigate(FeedbackDirections(command.orderId))
                    is OpenTips -> {
                        // Tips open through TipsManager with the nav controller's context, not
                        // through the back stack.
                        val tipsManager = TipsManager.getInstance(navController.context)
                        tipsManager.launch(Config.Builder(command.layoutId).build())
                    }
                    else -> Unit
                }
            }
            // Resets the view model's date picker visibility flag. p1 is not read.
            2 -> fragment.viewModel.datePickerVisible.set(false)
            3 -> {
                val messageData = p1 as MessageData
                // Mirrors kind 0's snackbar call, but takes the title, text, type and success flag
                // from MessageData.
                fragment.showMessage(
                    messageData.title,
                    messageData.text,
                    messageData.type,
                    null,
                    messageData.isSuccess,
                    MessageActionCallback(2),
                    MessageDismissCallback(fragment)
                )
            }
            4 -> {
                val intervals = p1 as List<Any>
                val hint = fragment.getString(R.string.return_order_interval_input_hint)
                val cancel = fragment.getString(R.string.cancel_verb)
                // Intervals are mapped to picker items, and the sheet's own toString() serves as
                // its fragment tag.
                val intervalPicker = ListPickerBottomSheet.newInstance(hint, intervals.toPickerItems(), cancel)
                intervalPicker.show(fragment.childFragmentManager, intervalPicker.toString())
            }
            else -> {
                // Kind 5 and any unlisted kind land here and share p1 as plain text through the
                // context.
                val text = p1 as String
                fragment.requireContext().shareText(text)
            }
        }
    }
}
