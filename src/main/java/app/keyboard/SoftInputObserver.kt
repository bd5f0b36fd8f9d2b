package app.keyboard

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Lifecycle observer that sets the soft input mode of a [Window] on start and restores the previous mode on destroy. */
class SoftInputObserver(
    private var window: Window?,
    private val softInputMode: SoftInputAdjust
) : DefaultLifecycleObserver {
    private var initialSoftInputMode = 0
    private var initialModeCaptured = false

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        window?.let {
            // Zero means no mode was captured, so the window is left unchanged.
            if (initialSoftInputMode != 0) {
                it.setSoftInputMode(initialSoftInputMode)
            }
        }
        // Drops the window reference so it isn't held after destroy; later calls do nothing.
        window = null
    }

    override fun onStart(owner: LifecycleOwner) {
        window?.let {
            // Saves the mode present before the first start; missing attributes record 0.
            if (!initialModeCaptured) {
                initialSoftInputMode = it.attributes?.softInputMode ?: 0
                initialModeCaptured = true
            }
            it.setSoftInputMode(
                when (softInputMode) {
                    SoftInputAdjust.SCROLL -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    SoftInputAdjust.RESIZE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                }
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) = Unit
}
