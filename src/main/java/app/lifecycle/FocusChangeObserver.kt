package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells [onFocusChanged] when the screen it observes gains the user's focus (resumed: true) and
 * loses it (paused: false), for example to show the keyboard again when the user comes back.
 */
class FocusChangeObserver(private val onFocusChanged: (Boolean) -> Unit) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) = onFocusChanged(true)

    override fun onPause(owner: LifecycleOwner) = onFocusChanged(false)
}
