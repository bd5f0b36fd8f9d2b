package app.dispatch2

import yads.bn1
import yads.jk1
import yads.qg3
import yads.ur_2

class ModeDispatchFunction(
    val source: kotlin.jvm.internal.y_2,
    val target: bn1,
    val mode: Int,
) : Function1<Any?, Any?> {

    // The mode selects which overload of jk1.a receives the argument.
    override fun invoke(p1: Any?): Any? {
        // Any mode other than 0 casts to ur_2, so a mismatched argument throws ClassCastException.
        return when (mode) {
            0 -> jk1.a(source, target, p1 as qg3)
            else -> jk1.a(source, target, p1 as ur_2)
        }
    }
}
