/*
 * Handles an async result by caseIndex. Index 0 reads the value as a DataRepository outcome and
 * always launches a follow-up job first. On SUCCESS it starts the payment flow, on FAILURE it
 * restarts the profile source, and on any other value, including null, it does nothing more. Other
 * indexes read the value as a Throwable, log it and launch SyncJob 7.
 */
package app.payment.dialog

import androidx.lifecycle.viewModelScope
import app.common.ResultCallbackJob
import app.functional.Consumer2
import timber.log.Timber
import app.task.DataRepository
import kotlinx.coroutines.launch

class ResultCallback(private val viewModel: PaymentViewModel, private val caseIndex: Int) : Consumer2<Any?> {

    override fun accept(value: Any?) {
        when (caseIndex) {
            0 -> {
                val userProfile = value as DataRepository?
                viewModel.viewModelScope.launch(block = ResultCallbackJob(viewModel, userProfile, null, 19))
                if (userProfile != DataRepository.SUCCESS) {
                    if (userProfile == DataRepository.FAILURE) {
                        val state = viewModel.profileSource
                        val product = viewModel.tariffSource
                        val method = product.method
                        // A missing description is passed on as an empty string.
                        val description = product.description ?: ""
                        val result = method
                        state.start(false, result, description)
                    }
                } else {
                    viewModel.startPaymentFlow()
                }
            }
            else -> {
                val throwable = value as Throwable
                Timber.d(throwable)
                viewModel.viewModelScope.launch(block = SyncJob(viewModel, null, 7))
            }
        }
    }
}
