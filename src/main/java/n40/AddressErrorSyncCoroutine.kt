/*
 * Runs as a coroutine body that reports a failure to AddressListViewModel. It first pushes an
 * AuthStateUpdate with code 15 when syncType is 0, or 17 for any other value, and then emits the
 * throwable.
 */
package n40

import auth.AuthStateUpdate
import kotlinx.coroutines.CoroutineScope

class AddressErrorSyncCoroutine(
    private val repository: AddressListViewModel,
    private val throwable: Throwable,
    private val syncType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (syncType) {
            0 -> {
                repository.updateState(AuthStateUpdate(2, null, 15))
                repository.emitError(throwable)
            }
            else -> {
                repository.updateState(AuthStateUpdate(2, null, 17))
                repository.emitError(throwable)
            }
        }
    }
}
