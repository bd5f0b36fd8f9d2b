package fragmentresults

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Listens for the dialog results that this fragment's child or sibling dialogs post under
 * [requestKey] and hands [onResult] the value that the result bundle holds under that key, when it
 * is a [T]; a result without one (an empty bundle) is ignored.
 */
inline fun <reified T> Fragment.observeDialogResult(requestKey: String, crossinline onResult: (T) -> Unit) {
    setFragmentResultListener(requestKey) { key, bundle ->
        @Suppress("DEPRECATION")
        (bundle.get(key) as? T)?.let { onResult(it) }
    }
}
