package connection

import app.presentation.BaseLoadingFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each connectivity state of [ConnectivityChecker][connectivity.ConnectivityChecker] to the
 * screen: the "no connection" alert shows while the device is offline. [kind] is the caller's tag
 * (29 for [BaseLoadingFragment]).
 */
class ConnectionConsumer(private val fragment: BaseLoadingFragment<*>, private val kind: Int) : Consumer<Boolean> {

    override fun accept(connected: Boolean) {
        fragment.showNoConnection(!connected)
    }
}
