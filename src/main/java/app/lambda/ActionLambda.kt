/*
 * Two-argument lambda that casts its first argument to a Compose Composer and passes f, g, that
 * composer and j.x(1) to i_2.a, then returns Unit.
 */
package app.lambda

import gk.i_2
import app.core.j
import androidx.compose.runtime.Composer as o_2
import kotlin.jvm.internal.Lambda

class b_2(
    @JvmField val f: Boolean,
    @JvmField val g: () -> Unit,
    i: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o_2
        (p2 as Number).toInt()
        val x = j.x(1)
        i_2.a(f, g, composer, x)
        return Unit
    }
}
