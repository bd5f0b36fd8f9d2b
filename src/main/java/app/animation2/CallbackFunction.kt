/*
 * A one-argument callback whose mode chooses its work: mode 0 only casts its argument to
 * AnimationScope, and any other mode passes that scope to AnimationScope.draw with
 * TweenSpec.DEFAULT. The companion holds one shared instance per mode.
 */
package app.animation2

import androidx.compose.animation.core.TweenSpec

import androidx.compose.animation.core.AnimationScope

import kotlin.jvm.internal.Lambda

class CallbackFunction(arity: Int, val mode: Int) :
    Lambda<Unit>(arity), Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (mode) {
            0 -> {
                val animateTo = o as AnimationScope
            }
            else -> {
                val scope = o as AnimationScope
                AnimationScope.draw(0.0f, 126, TweenSpec.DEFAULT, 0L, scope)
            }
        }
    }

    companion object {
        @JvmField
        val NO_OP_CALLBACK = CallbackFunction(1, 0)

        @JvmField
        val ANIMATE_CALLBACK = CallbackFunction(1, 1)
    }
}
