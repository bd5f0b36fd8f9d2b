package extensions

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Takes the system back press over while the fragment's view exists: each press runs [onBackPressed]
 * instead of the activity's own back handling. Called from onViewCreated, as the callback is tied
 * to the view's lifecycle.
 */
fun Fragment.acceptRedirectRequiredOnBackPressed(onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
}
