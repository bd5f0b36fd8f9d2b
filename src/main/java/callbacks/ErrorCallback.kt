package callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.common.UiHelpers
import message.ErrorHost
import message.ErrorViewProvider
import message.MessageData

/**
 * Shows each error that a view model reports on [target], the fragment that observes its errors
 * (a ScopedActivity dialog, [kind] 14): through the shared error display, with the screen as its
 * error host and error view provider. A null error shows nothing.
 */
class ErrorCallback(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val fragment = target as Fragment
        val data = value as MessageData? ?: return
        UiHelpers.showErrorState(
            fragment,
            data.title,
            data.message,
            data.type,
            null,
            data.respectBottomView,
            fragment as? ErrorHost,
            fragment as? ErrorViewProvider,
        )
    }
}
