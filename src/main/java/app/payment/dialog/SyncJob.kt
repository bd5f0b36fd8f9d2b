/*
 * A suspend block that maps caseIndex to one reaction on the view model. Most indexes post a
 * SnackbarEffect, index 3 emits PaymentEvent, and index 6 chains other jobs. Indexes 4 and 5 post
 * snackbar effects 5 and 6, and any unknown index falls back to effect 8.
 */
package app.payment.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class SyncJob(private val viewModel: PaymentViewModel, completion: Continuation<Unit>?, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> viewModel.sendEffect(SnackbarEffect(viewModel, null, 0))
            1 -> viewModel.sendEffect(SnackbarEffect(viewModel, null, 1))
            2 -> viewModel.sendEffect(SnackbarEffect(viewModel, null, 2))
            3 -> viewModel.events.d(PaymentEvent)
            4 -> viewModel.sendEffect(SnackbarEffect(viewModel, null, 5))
            5 -> viewModel.sendEffect(SnackbarEffect(viewModel, null, 6))
            6 -> {
                // The two withContext calls run in order, so snackbar effect 5 is posted on Main
                // before the list fetch starts on IO.
                withContext(Dispatchers.Main, SyncJob(viewModel, null, 4))
                withContext(Dispatchers.IO, PageLoader(viewModel, null, 0))
            }
            7 -> viewModel.sendEffect(SnackbarEffect(viewModel, null, 7))
            else -> viewModel.sendEffect(SnackbarEffect(viewModel, null, 8))
        }
    }
}
