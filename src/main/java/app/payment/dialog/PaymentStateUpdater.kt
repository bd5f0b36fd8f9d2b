/*
 * Turns a numeric label into the next payment dialog state by copying the view model's current
 * state and changing only some of these: the status, the pay button flag, the loader flag or the
 * description. The label is fixed when the updater is built. The result depends on
 * viewModel.state.value at the moment invoke runs, so each result must be stored back before the
 * next updater runs, or the earlier change is lost.
 */
package app.payment.dialog

import app.task.DataRepository
import ru.lanlalix.recipient.R

class PaymentStateUpdater(
    private val label: Int,
    private val viewModel: PaymentViewModel
) : (PaymentState, PaymentState) -> PaymentState {
    // The passed states are ignored; every branch copies the view model's current state.
    override fun invoke(state: PaymentState, current: PaymentState): PaymentState {
        // Fields that a branch does not name keep their current values; for example, label 5 only
        // sets paymentDataLoaderVisibility to true and leaves the status and button as they are.
        // Any label outside 0 to 14, negative ones included, falls to else and only sets ERROR.
        return when (label) {
            0 -> viewModel.state.value.copy(
                paymentStatus = OperationStatus(operationState = DataRepository.PENDING)
            )

            // desc is the payment_description resource with the dialog name filled in, and the
            // "%s" format returns that text unchanged. colorizedName keeps the bare name.
            1 -> viewModel.state.value.copy(
                paymentDataLoaderVisibility = true,
                description = PaymentDescription(
                    String.format(
                        "%s",
                        viewModel.resourceProvider.context.getString(
                            R.string.payment_description,
                            viewModel.dialogData.name
                        )
                    ), viewModel.dialogData.name
                )
            )

            // Sets the same PENDING status as label 0 but also enables the pay button.
            2 -> viewModel.state.value.copy(
                paymentStatus = OperationStatus(operationState = DataRepository.PENDING),
                isPayButtonEnabled = true
            )

            3 -> viewModel.state.value.copy(
                paymentStatus = OperationStatus(operationState = DataRepository.ERROR),
                isPayButtonEnabled = true
            )

            // Like 7, this sets ERROR but leaves the button flag alone, unlike 3, which also
            // enables it.
            4 -> viewModel.state.value.copy(
                paymentStatus = OperationStatus(operationState = DataRepository.ERROR)
            )

            // Labels 5 and 6, 9 and 10, and 12 and 13 are show and hide pairs for the same loader
            // flag.
            5 -> viewModel.state.value.copy(
                paymentDataLoaderVisibility = true
            )

            6 -> viewModel.state.value.copy(
                paymentDataLoaderVisibility = false
            )

            7 -> viewModel.state.value.copy(
                paymentStatus = OperationStatus(operationState = DataRepository.ERROR)
            )

            8 -> viewModel.state.value.copy(
                paymentStatus = OperationStatus(operationState = DataRepository.SUCCESS)
            )

            9 -> viewModel.state.value.copy(
                paymentDataLoaderVisibility = true
            )

            10 -> viewModel.state.value.copy(
                paymentDataLoaderVisibility = false
            )

            11 -> viewModel.state.value.copy(
                paymentStatus = OperationStatus(operationState = DataRepository.ERROR),
                isPayButtonEnabled = true,
                paymentDataLoaderVisibility = false
            )

            12 -> viewModel.state.value.copy(
                paymentDataLoaderVisibility = true,
            )

            13 -> viewModel.state.value.copy(
                paymentDataLoaderVisibility = false
            )

            // SBP's failure, which like the card's (11) also hides the loader that 12 showed.
            14 -> viewModel.state.value.copy(
                paymentStatus = OperationStatus(operationState = DataRepository.ERROR),
                isPayButtonEnabled = true,
                paymentDataLoaderVisibility = false
            )

            else ->
                viewModel.state.value.copy(
                    paymentStatus = OperationStatus(operationState = DataRepository.ERROR)
                )
        }
    }
}
