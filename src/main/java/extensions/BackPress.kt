package extensions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

/** The back-press callback each fragment added through [addOnBackPressedCallback], by fragment. */
private val backPressedCallbacks = WeakHashMap<Fragment, OnBackPressedCallback>()

/**
 * Lets this fragment take the activity's back presses while it is at least started: each press
 * calls [onBackPressed], which returns true when it handled the press (closed something on the
 * screen) and false when the press should go on as if the fragment had no callback (to the next
 * callback or the activity's default). A fragment keeps one such callback: adding another replaces
 * the first. Call it once the fragment is attached (from onAttach on).
 */
fun Fragment.addOnBackPressedCallback(onBackPressed: () -> Boolean) {
    removeOnBackPressedCallback()
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed()) {
                // Stepped aside for this one press, so the dispatcher hands it on.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }
    backPressedCallbacks[this] = callback
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                if (backPressedCallbacks[this@addOnBackPressedCallback] === callback) {
                    backPressedCallbacks.remove(this@addOnBackPressedCallback)
                }
            }
        }
    })
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)
}

/** Removes the callback that [addOnBackPressedCallback] added for this fragment, if any. */
fun Fragment.removeOnBackPressedCallback() {
    backPressedCallbacks.remove(this)?.remove()
}
