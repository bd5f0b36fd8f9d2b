package ru.velrovio.sdk.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    this.observe(lifecycleOwner, object : Observer<T> {
        // Counts deliveries so that a second delivery detaches the observer even when it is null.
        private var count = 0
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // A null first value keeps the observer attached; any other value detaches it
            if (++count > 1 || t != null) {
                removeObserver(this)
            }
        }
    })
}
