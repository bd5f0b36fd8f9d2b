/*
 * Runs as a coroutine body on AddressListViewModel, with syncType picking one action. Values 0 and
 * 1 push an AuthStateUpdate with codes 12 and 13. Value 2 emits navigation to the default address
 * route, and any other value navigates to the address form with a null argument.
 */
package n40

import app.address.effect.NavigateEffect
import app.address.route.AddressDefaultRoute
import app.address.route.AddressFormRoute
import auth.AuthStateUpdate
import kotlinx.coroutines.CoroutineScope

class AddressSyncCoroutine(
    private val repository: AddressListViewModel,
    private val syncType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (syncType) {
            0 -> {
                repository.updateState(AuthStateUpdate(2, null, 12))
            }
            1 -> {
                repository.updateState(AuthStateUpdate(2, null, 13))
            }
            2 -> {
                repository.effects.emit(NavigateEffect(AddressDefaultRoute))
            }
            else -> {
                repository.effects.emit(NavigateEffect(AddressFormRoute(null)))
            }
        }
    }
}
