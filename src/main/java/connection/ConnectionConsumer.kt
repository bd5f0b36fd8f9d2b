package connection

import android.view.View
import androidx.fragment.app.Fragment
import app.presentation.BaseLoadingFragment
import io.reactivex.rxjava3.functions.Consumer
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdSearchToolbar
import ru.lanlalix.ui.components.DpdToolbar
import timber.log.Timber
import toolbar.ConnectionAwareToolbar

/**
 * Hands each connectivity state of [ConnectivityChecker][connectivity.ConnectivityChecker] to the
 * screen: the "no connection" alert shows while the device is offline. [kind] is the caller's tag
 * (29 for [BaseLoadingFragment], which shows it through its showNoConnection; 0 for
 * BaseSimpleFragment, whose toolbar under vToolbar shows it, if it has one).
 */
class ConnectionConsumer(private val fragment: Fragment, private val kind: Int) : Consumer<Boolean> {

    override fun accept(connected: Boolean) {
        if (fragment is BaseLoadingFragment<*>) {
            fragment.showNoConnection(!connected)
            return
        }
        val view = fragment.view?.findViewById<View>(R.id.vToolbar)
        val toolbar: ConnectionAwareToolbar? = view as? DpdToolbar ?: view as? DpdSearchToolbar
        toolbar?.setNoConnection(!connected)
        Timber.d("showNoConnectionError ${!connected}")
    }
}
