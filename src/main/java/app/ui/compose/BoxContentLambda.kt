/*
 * Composable body that runs only when the change-flag check passes and otherwise calls
 * app.customtabs.U. It builds a surface modifier from containerColor and the converted endSpacing,
 * then adds semantics and a pointer-input handler, both stored in the composer. It then emits one
 * box node and invokes style inside it.
 */
package app.ui.compose

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class BoxContentLambda(
    private val modifier: w1.p_2,
    private val layoutParams: d2.o0_2,
    private val sizeBits: Long,
    private val startSpacing: Float,
    private val endSpacing: Float,
    private val style: androidx.compose.runtime.internal.ComposableLambda,
) : (h1.o_2, Int) -> Unit {
    override fun invoke(composer: h1.o_2, changed: Int) {
        val intValue = changed
        // z1 is false only when the low two bits of changed equal 2. For example, changed 2 gives
        // z1 false and i 0, while changed 5 gives z1 true and i 1.
        val z1 = (intValue and 3) != 2
        val i = intValue and 1
        val s = composer as h1.s_2
        if (app.customtabs.R(i, z1)) {
            val c = SurfaceModifiers.containerColor(sizeBits, startSpacing, s)
            val density = s.j(x2.i1_2.h) as u3.c_2
            val f2 = density.Y(endSpacing)
            val surfaceModifier = SurfaceModifiers.surface(modifier, layoutParams, c, null, f2)
            val empty = h1.n_2.a
            var semanticsBlock = app.customtabs.O()
            // The lambda is created and stored only when app.customtabs.O() returns the empty
            // marker h1.n_2.a, so later runs reuse the stored instance.
            if (semanticsBlock === empty) {
                semanticsBlock = d00.a_2(13)
                s.k0(semanticsBlock)
            }
            val semanticsModifier = e3.n_2.a(surfaceModifier, false, semanticsBlock as Function1<Any?, Unit>)
            var handler = app.customtabs.O()
            if (handler === empty) {
                handler = BlockingPointerHandler
                s.k0(handler)
            }
            val inputModifier = q2.g0_2.a(semanticsModifier, Unit, handler as PointerInputEventHandler)
            // Box layout node holding the content.
            val measurePolicy = f0.m_2.d(w1.c_2.b, true)
            val hashCode = app.customtabs.T.hashCode()
            val localMap = s.l()
            val nodeModifier = w1.a_2.c(s, inputModifier)
            val factory = w2.g_2.b
            s.d0()
            if (app.customtabs.S) {
                s.k(factory)
            } else {
                s.n0()
            }
            h1.j.v(s, measurePolicy, w2.g_2.f)
            h1.j.v(s, localMap, w2.g_2.e)
            val setHash = w2.g_2.g
            // The hash is written when S is true or when the value read back differs from
            // hashCode.
            if (app.customtabs.S || app.customtabs.O() != hashCode) {
                s9.h_2.z(hashCode, s, hashCode, setHash)
            }
            h1.j.v(s, nodeModifier, w2.g_2.d)
            style.invoke(s, 0)
            s.p(true)
        } else {
            app.customtabs.U()
        }
    }
}
