package connectivity

import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.rxjava3.core.Observable

/**
 * Follows whether the device has a network connection. [state] emits the current value on
 * subscription and then each change the system reports, without repeats; the system callback is
 * registered while someone subscribes and dropped after the last one leaves.
 */
class ConnectivityChecker(private val connectivityManager: ConnectivityManager) {

    /** True while a network is connected. */
    val state: Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                emitter.onNext(true)
            }

            override fun onLost(network: Network) {
                // Another network may still be up, so the loss is checked against the active one.
                emitter.onNext(isConnected())
            }
        }
        emitter.onNext(isConnected())
        connectivityManager.registerDefaultNetworkCallback(callback)
        emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
    }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
