/*
 * Adapts a one-argument call to the owner's onTouchEvent. It casts the argument to MotionEvent, so
 * any other value throws ClassCastException, then returns Unit. Both switchId branches behave
 * identically.
 */
package pointer.input

import android.view.MotionEvent
import kotlin.jvm.internal.Lambda

class TouchEventListener(
    val owner: PointerInputModifierState,
    val switchId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (switchId) {
            0 -> {
                val event = value as MotionEvent
                owner.onTouchEvent.invoke(event)
                return Unit
            }
            else -> {
                val event = value as MotionEvent
                owner.onTouchEvent.invoke(event)
                return Unit
            }
        }
    }
}
