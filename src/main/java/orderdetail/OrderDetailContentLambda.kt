/*
 * Implements the fragment's two-argument callbacks and its Compose content as one function object
 * whose kind picks the branch. Kinds 0 to 2 ignore both arguments and forward to the view model,
 * launching coroutines for the foreground update and the return flow. Kind 3 is the root content
 * and wraps a kind 4 instance in AppTheme. Kind 4 reads the fragment's arguments and builds
 * OrderDetailScreen with five remembered OrderDetailCallback instances. For kinds 3 and above, p1
 * must be a Composer and p2 the Int flags.
 */
package orderdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import message.MessageData
import ordernavigation.OrderNavCommand
import ru.lanlalix.features.orderDetail.presentation.OrderDetailOneFragment

/** Two-argument callbacks and screen content of [OrderDetailOneFragment]; [kind] selects the callback. */
class OrderDetailContentLambda(val fragment: OrderDetailOneFragment, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // Runs in viewModelScope on the main dispatcher, so the update can outlive the
                // fragment's view.
                viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.onForegroundUpdate() }
            }
            // Unlike kind 0, goToReturn is tied to the view lifecycle and is cancelled when the
            // view is destroyed.
            1 -> fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.viewModel.goToReturn() }
            2 -> fragment.viewModel.onEvent(OrderDetailEvent.RESULT_RECEIVED)
            3 -> {
                val composer = p1 as Composer
                val fl = p2 as Int
                // For example, fl = 2 gives (2 and 3) = 2, so the first argument is false and the
                // composer may skip. fl = 0 or 3 gives true, so the content runs.
                if (composer.shouldExecute((fl and 3) != 2, fl and 1)) {
                    AppTheme(composableLambda(composer, 427216594, true, OrderDetailContentLambda(fragment, 4)), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val fl = p2 as Int
                // Applies the same skip test as kind 3, written as a negation.
                val shouldSkip = !composer.shouldExecute((fl and 3) != 2, fl and 1)
                if (!shouldSkip) {
                    val vm = fragment.viewModel
                    val fm = fragment.childFragmentManager
                    val args = fragment.args
                    val id = args.orderId
                    val num = args.orderNumber
                    val editImmediately = args.editImmediately
                    val changed1 = composer.changed(fragment)
                    var next = composer.rememberedValue()
                    // Each remember slot is refilled only when the fragment instance changed or
                    // the slot is still empty, so recomposition reuses the same callback objects.
                    // The five reads must keep this order because remembered values are read by
                    // position.
                    if (changed1 || next == Composer.Empty) {
                        next = OrderDetailCallback(fragment, 3)
                        composer.updateRememberedValue(next)
                    }
                    val lambda = next as Function1<Any?, Unit>
                    val changed2 = composer.changed(fragment)
                    var next3 = composer.rememberedValue()
                    if (changed2 || next3 == Composer.Empty) {
                        next3 = OrderDetailCallback(fragment, 4)
                        composer.updateRememberedValue(next3)
                    }
                    val lambda3 = next3 as Function1<Any?, Unit>
                    val changed3 = composer.changed(fragment)
                    var next4 = composer.rememberedValue()
                    if (changed3 || next4 == Composer.Empty) {
                        next4 = OrderDetailCallback(fragment, 5)
                        composer.updateRememberedValue(next4)
                    }
                    val lambda4 = next4 as Function1<Any?, Unit>
                    val changed4 = composer.changed(fragment)
                    var next5 = composer.rememberedValue()
                    if (changed4 || next5 == Composer.Empty) {
                        next5 = OrderDetailCallback(fragment, 0)
                        composer.updateRememberedValue(next5)
                    }
                    val lambda5 = next5 as Function1<Any?, Unit>
                    val changed5 = composer.changed(fragment)
                    var next6 = composer.rememberedValue()
                    if (changed5 || next6 == Composer.Empty) {
                        next6 = OrderDetailCallback(fragment, 1)
                        composer.updateRememberedValue(next6)
                    }
                    // Callbacks are passed in the order kind 3, 4, 5, 0, 1, followed by the
                    // fragment manager, the order id and number, the edit flag, the composer and
                    // 0.
                    OrderDetailScreen(vm, lambda, lambda3, lambda4, lambda5, next6 as Function1<Any?, Unit>, fm, id, num, editImmediately, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
