/*
 * A suspend block that makes one fetch through the view model's tariff API and routes the result
 * by caseIndex. Index 0 fetches a list, then switches to the main dispatcher to run a
 * ResultCallbackJob on success or SyncJob 5 (snackbar effect 6) on failure. Any other index
 * fetches email data for the view model's argument id and posts an effect. Fetch failures are
 * logged with Timber and are not rethrown.
 */
package app.payment.dialog

import app.common.ResultCallbackJob
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class PageLoader(private val viewModel: PaymentViewModel, completion: Continuation<Unit>?, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                runCatching { viewModel.tariffSource.api.fetchList() }
                    .onSuccess { list ->
                        withContext(Dispatchers.Main, ResultCallbackJob(list, viewModel, null, 18))
                    }
                    .onFailure { throwable ->
                        Timber.d(throwable)
                        withContext(Dispatchers.Main, SyncJob(viewModel, null, 5))
                    }
            }
            else -> {
                runCatching { viewModel.tariffSource.api.fetchEmailData(viewModel.args.id) }
                    .onSuccess { data ->
                        viewModel.emailData = data
                        // The data is stored on the view model before the effect is sent. Index 2
                        // selects the EmailValidation branch that checks the email and builds the
                        // cheque data.
                        viewModel.sendEffect(EmailValidation(viewModel, data, null, 2))
                    }
                    .onFailure { throwable ->
                        Timber.d(throwable)
                        viewModel.sendEffect(SnackbarEffect(viewModel, null, 15))
                    }
            }
        }
    }
}
