package events

import base.OrderDetailState
import kotlinx.coroutines.CoroutineScope

/**
 * Sends [event] to the screen of [viewModel] as an effect (a call, the support), run as a
 * coroutine in the view model's scope; [kind] is the caller's tag.
 */
class SendEventJob(
    private val viewModel: OrderDetailState<*>,
    private val event: Any,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendEffect(event)
    }
}
