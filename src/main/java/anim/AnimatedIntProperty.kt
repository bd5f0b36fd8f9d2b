package anim

import android.util.Property
import app.editcard.animation.AlphaColorSpan

/**
 * A property of the card editor that ObjectAnimator animates, chosen by [kind]: 5, the only one,
 * is an AlphaColorSpan's alpha (0 to 255), which fades the card number's masked digits.
 */
class AnimatedIntProperty<T, V>(type: Class<V>, name: String, kind: Int) : Property<T, V>(type, name) {

    init {
        require(kind == 5) { "No card-editor property of kind $kind" }
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(target: T): V = (target as AlphaColorSpan).alpha as V

    override fun set(target: T, value: V) {
        (target as AlphaColorSpan).setAlpha(value as Int)
    }
}
