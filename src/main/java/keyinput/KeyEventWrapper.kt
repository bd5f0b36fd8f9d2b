/*
 * Wraps an Android KeyEvent; toString names the field nativeKeyEvent.
 */
package keyinput

import android.view.KeyEvent

data class KeyEventWrapper(val keyEvent: KeyEvent) {

    override fun toString(): String = "KeyEvent(nativeKeyEvent=$keyEvent)"
}
