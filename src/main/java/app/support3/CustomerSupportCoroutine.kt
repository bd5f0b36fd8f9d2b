package app.support3

import kotlinx.coroutines.flow.receiveAsFlow

// kind 0 collects the state flow, any other kind collects the event channel
internal open class CustomerSupportCoroutine(private val kind: Int, private val dialog: CustomerSupportDialog)  {
    /**
     * Suspends while collecting: state goes to handler kind 0 and channel events to kind 1.
     */
    open suspend operator fun invoke() {
        val viewModel = dialog.viewModel

        when (kind) {
            0 -> {
                viewModel.state.collect(CustomerSupportEventHandler(dialog, 0))
                return
            }
        }
        // receiveAsFlow hands each channel element to exactly one collector.
        viewModel.events.receiveAsFlow().collect(CustomerSupportEventHandler(dialog, 1))
    }
}
