@file:JvmName("OrdersProfile")

package app.orders2

import androidx.lifecycle.viewModelScope
import app.logging.Logger2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the signed-in user's profile into the session (GET v1/profile, once: a profile already
 * loaded is kept) when the orders screen starts, so the screens that follow the session's profile
 * have it. A failed load is logged, not thrown; the screen works without it.
 */
fun loadProfile(viewModel: OrdersViewModel): Job = viewModel.viewModelScope.launch {
    runCatching { viewModel.navigator.ensureUser() }.onFailure { Logger2.debug(it) }
}
