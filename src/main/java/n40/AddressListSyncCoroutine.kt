/*
 * Runs as a coroutine body that pushes a received address list into AddressListViewModel's state
 * as a StateUpdateCoroutine. The update is tagged 3 when syncType is 0 and 4 for any other
 * syncType.
 */
package n40

import auth.StateUpdateCoroutine
import kotlinx.coroutines.CoroutineScope

class AddressListSyncCoroutine(
    private val repository: AddressListViewModel,
    private val addresses: List<Any?>,
    private val syncType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (syncType) {
            0 -> {
                repository.updateState(StateUpdateCoroutine(addresses, null, 3))
            }
            else -> {
                repository.updateState(StateUpdateCoroutine(addresses, null, 4))
            }
        }
    }

}
