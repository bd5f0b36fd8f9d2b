/*
 * Handles fragment results for the map screen by kind. The reject and cancel options go straight
 * to the view model, while kind 1 opens the cancel-reasons screen for the current order.
 */
package zenmeVel

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui2.navigateSafely
import kotlinx.coroutines.delay
import courier.tracking.OperationsChangeOption
import kotlinx.coroutines.launch
import ru.lanlalix.features.zenmeVel.ZenmeVelMapFragment

class ZenmeVelResultListener(
    private val fragment: ZenmeVelMapFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {

    // Fragment result callback; request key and bundle are not read
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> fragment.viewModel.onEvent(OperationsChangeOption.rejectOption)
            // The coroutine is tied to the view lifecycle, so it is cancelled if the view is
            // destroyed during the 300 ms wait before navigating.
            1 -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                delay(300L)
                navigateSafely(fragment.findNavController(), ActionZenmeVelMapFragmentToCancelReasonsFragment(fragment.args.orderId))
            }
            else -> fragment.viewModel.onEvent(OperationsChangeOption.cancelOption)
        }
    }
}
