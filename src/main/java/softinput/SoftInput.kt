package softinput

import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import keyboard.SoftInputMode

/**
 * Sets [window]'s soft-input [mode] while [fragment]'s view lives, and puts the window's earlier
 * mode back when the view is destroyed, so other screens keep theirs.
 */
fun setSoftInputMode(fragment: Fragment, window: Window?, mode: SoftInputMode) {
    window ?: return
    val previous = window.attributes.softInputMode
    window.setSoftInputMode(mode.flag)
    fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = window.setSoftInputMode(previous)
    })
}
