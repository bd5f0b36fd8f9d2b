/*
 * Runs two suspend flows that update view-model state around a call that may throw. Each call is
 * wrapped in runCatching, so the outcome decides the next state change. loadProfile ends with
 * loading off on both paths. loadOrderDetail works on the OrderChangeViewModel it is given, not on
 * the constructor's view model.
 */
package app.flow

import app.task.ThreadUtils
import app.auth2.LoginRegistrationLambda
import app.auth2.PreferenceLambda
import common.ValueHolder
import destinations.StartDestination
import app.order.change.OrderChangeViewModel

class ProfileLoadCoroutine(private val viewModel: ProfileViewModel) {

    suspend fun loadProfile() {
        viewModel.updateState { it.copy(isLoading = true) }
        val result = runCatching {
            // When ThreadUtils.main is null, both wraps are skipped and fetchUser still runs.
            ThreadUtils.main?.let { holder ->
                val controller = holder.getController()
                // The task returned by the first wrap is handed to PreferenceLambda.
                val task = controller.worker.wrap(null, LoginRegistrationLambda(controller, 1))
                controller.worker.wrap(PreferenceLambda(task, controller, 1))
            }
            viewModel.authUseCase.fetchUser()
        }
        if (result.isSuccess) {
            viewModel.updateState { it.copy(isLoading = false) }
            // Navigation is sent only after loading has been cleared.
            viewModel.events.send(NavigateEvent(StartDestination))
        }
        val errors = result.exceptionOrNull()
        if (errors != null) {
            // showError also clears isLoading, so a failure leaves loading off too.
            viewModel.showError(errors)
        }
    }


    suspend fun loadOrderDetail(viewModel: OrderChangeViewModel) {
        val result = runCatching {
            viewModel.routeSource.repository.submit()
        }
        if (result.isSuccess) {
            val sessionManager = viewModel.sessionManager
            // Only requiresConfirmation changes, and with no cached profile the new holder holds
            // null.
            sessionManager.cachedProfile =
                ValueHolder(sessionManager.cachedProfile.value?.copy(requiresConfirmation = false))
            viewModel.updateState { it.copy(isLoading = true) }
            val toolbarTitle = viewModel.state.value.toolbarTitle
            // toolbarTitle!! throws when the title is null, and that throw is outside runCatching.
            viewModel.refreshOrder(
                productId = toolbarTitle!!,
                showInitialLoading = true,
                screenLogType = true
            )
        }
        if (result.exceptionOrNull() != null) {
            // On failure, only the loading flag is reset.
            viewModel.updateState { it.copy(isLoading = false) }
        }
    }

}
