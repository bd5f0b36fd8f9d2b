/*
 * Carries an optional preview callback and an optional key callback into a KeyInputNode. a()
 * creates a node holding both, and f() overwrites both on an existing node.
 */
package keyinput

import w2.w0_2

internal class KeyInputElement(
    val onPreviewKeyEvent: ((KeyEventWrapper) -> Boolean)?,
    val onKeyEvent: ((KeyEventWrapper) -> Boolean)?
) : w0_2<KeyInputNode>() {

    override fun a(): KeyInputNode {
        return KeyInputNode().apply {
            this.onPreviewKeyEvent = this@KeyInputElement.onPreviewKeyEvent
            this.onKeyEvent = this@KeyInputElement.onKeyEvent
        }
    }

    override fun f(node: KeyInputNode) {
        node.onPreviewKeyEvent = onPreviewKeyEvent
        node.onKeyEvent = onKeyEvent
    }

    /**
     * Hashes the same two callbacks that equals compares, counting null as 0. Elements sharing
     * both callback instances therefore hash alike.
     */
    override fun hashCode(): Int {
        var result = onPreviewKeyEvent?.hashCode() ?: 0
        result = 31 * result + (onKeyEvent?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyInputElement) return false

        // Callbacks are compared by identity
        if (onPreviewKeyEvent !== other.onPreviewKeyEvent) return false
        if (onKeyEvent !== other.onKeyEvent) return false

        return true
    }
}
