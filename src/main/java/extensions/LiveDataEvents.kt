package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Hands each value of this one-off event stream to [onEvent] once: the value is cleared after it
 * is handled, so a view made again (after a rotation or a return from the back stack) does not
 * repeat a message or a navigation.
 */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { event ->
        if (event == null) return@observe
        (this as? MutableLiveData<T?>)?.value = null
        onEvent(event)
    }
}
