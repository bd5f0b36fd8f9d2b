/*
 * Kind 1 builds the same box as BoxContentLambda, with two differences. Its colour comes from
 * y0.v_2.l using colours read from the composer, and its surface takes endSpacing unconverted.
 * Kind 0 forwards every stored value to DragHandleRenderer.render. Each constructor sets all
 * fields exactly once, so content's runtime type matches kind and the casts in invoke hold.
 */
package app.ui.compose

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * One lambda type for two composable bodies. The constructor fixes kind: 0 renders a
 * DragHandleRenderer, 1 wraps androidx.compose.runtime.internal.ComposableLambda content in a box.
 */
class ContentLambda : (h1.o_2, Int) -> Unit {
    /**
     * Set only by the constructors. invoke tests for 0 and sends every other value down the box
     * path.
     */
    private val kind: Int
    /**
     * Holds a DragHandleRenderer when kind is 0 and a ComposableLambda when kind is 1, and invoke
     * casts it to match.
     */
    private val content: Any
    private val modifier: w1.p_2
    private val startSpacing: Float
    private val endSpacing: Float
    private val layoutParams: d2.o0_2
    /**
     * Passed to render in kind 0 and used in the colour lookup in kind 1.
     */
    private val sizeBits: Long

    constructor(
        content: DragHandleRenderer,
        modifier: w1.p_2,
        startSpacing: Float,
        endSpacing: Float,
        layoutParams: d2.o0_2,
        sizeBits: Long,
        flags: Int,
    ) {
        kind = 0
        this.content = content
        this.modifier = modifier
        this.startSpacing = startSpacing
        this.endSpacing = endSpacing
        this.layoutParams = layoutParams
        this.sizeBits = sizeBits
    }

    constructor(
        modifier: w1.p_2,
        layoutParams: d2.o0_2,
        sizeBits: Long,
        startSpacing: Float,
        endSpacing: Float,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        kind = 1
        this.modifier = modifier
        this.layoutParams = layoutParams
        this.sizeBits = sizeBits
        this.startSpacing = startSpacing
        this.endSpacing = endSpacing
        this.content = content
    }

    override fun invoke(composer: h1.o_2, changed: Int) {
        when (kind) {
            0 -> {
                val renderer = content as DragHandleRenderer
                // Re-runs the composable with refreshed change flags.
                val x = h1.j.x(196609)
                // The incoming changed value is not used here, and render receives x instead.
                renderer.render(modifier, startSpacing, endSpacing, layoutParams, sizeBits, composer, x)
            }
            else -> {
                val intValue = changed
                // As in the other bodies, changed 2 makes z1 false, while changed 3 makes z1 true
                // with i 1.
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val s = composer as h1.s_2
                if (app.customtabs.R(i, z1)) {
                    val colors = s.j(y0.p0_2.a) as y0.d0_2
                    // The colour is derived from sizeBits, the colours read from the composer, and
                    // startSpacing.
                    val color = y0.v_2.l(sizeBits, colors, startSpacing, s)
                    val surfaceModifier = y0.v_2.k(modifier, layoutParams, color, null, endSpacing)
                    val empty = h1.n_2.a
                    var semanticsBlock = app.customtabs.O()
                    // The semantics lambda, and below it the handler y0.p2_2.a, are stored in the
                    // composer only when O() returns the empty marker, so later runs reuse them.
                    if (semanticsBlock === empty) {
                        semanticsBlock = y.j1_2(10)
                        s.k0(semanticsBlock)
                    }
                    val semanticsModifier = e3.n_2.a(surfaceModifier, false, semanticsBlock as Function1<Any?, Unit>)
                    var handler = app.customtabs.O()
                    if (handler === empty) {
                        handler = y0.p2_2.a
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
                    // The hash is written when S is true or when O() differs from hashCode.
                    if (app.customtabs.S || app.customtabs.O() != hashCode) {
                        s9.h_2.z(hashCode, s, hashCode, setHash)
                    }
                    h1.j.v(s, nodeModifier, w2.g_2.d)
                    (content as androidx.compose.runtime.internal.ComposableLambda).invoke(s, 0)
                    s.p(true)
                } else {
                    app.customtabs.U()
                }
            }
        }
    }

}
