/*
 * Draws one layout node around the given content, with alpha and scale animated by whether b
 * equals c. Each run picks a duration and delay, then builds or reuses a select action, an alpha
 * state and a scale state, plus an effect for each state. It folds their current values into one
 * layer modifier and adds a semantics block built from f. It then emits the node and invokes the
 * content inside it, or calls U when R returns false.
 */
package y0

import kotlin.jvm.functions.Function1

// Box content whose alpha and scale animate when the selection changes
class z1_2(
    val b: c2_2,
    val c: c2_2,
    val d: ArrayList<*>,
    val e: r0_2,
    val f: String
) : lp.n_2 {
    override fun invoke(
        contentArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val content = contentArg as lp.m_2
        val composer = composerArg as h1.o_2
        var changed = changedArg as Int
        // If bits 1–2 are clear, they are filled from composer.h(content): 4 when it reports true,
        // 2 otherwise. For example, changed 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as h1.s_2).h(content)) 4 else 2)
        }
        val composerImpl = composer as h1.s_2
        // The second argument is false only when bits 0, 1 and 4 equal exactly 0x12. So changed
        // 0x12 gives false, while changed 0x2 gives true.
        if (composerImpl.R(changed and 1, (changed and 0x13) != 18)) {
            val localSelectedState = b
            // True only when b and c are equal by equals().
            val shouldAnimate = localSelectedState == c

            // An animating item gets 150 and a static one gets 75.
            val animationDuration = if (shouldAnimate) 150 else 75

            // With b equal to c and three items from w3.a_2.a(d), the delay is 75. With one item,
            // or when b differs from c, it is 0.
            val animationDelay = if (shouldAnimate && w3.a_2.a(d).size != 1) 75 else 0

            // Shares its duration and delay with scaleSpec below and differs from it only in
            // y.v_2.c versus y.v_2.a.
            val fadeSpec = y.h1_2(animationDuration, animationDelay, y.v_2.c)
            val stateChanged = composerImpl.h(localSelectedState) or composerImpl.h(e)
            var onSelect = composerImpl.O()
            // The value read back is rebuilt only if b or e reports a change through h, or if it
            // equals h1.n_2.a. Otherwise the earlier select action is reused.
            if (stateChanged || onSelect === h1.n_2.a) {
                onSelect = n70.m1_2(29, localSelectedState, e)
                composerImpl.k0(onSelect)
            }
            val onSelectAction = onSelect as lp.a_2

            // Alpha animation
            var alphaState = composerImpl.O()
            if (alphaState === h1.n_2.a) {
                // Built only the first time through, starting at 0.0 when animating and 1.0
                // otherwise. Later changes to shouldAnimate reach it only through the effect
                // below.
                alphaState = y.d_2.a(if (!shouldAnimate) 1.0f else 0.0f)
                composerImpl.k0(alphaState)
            }
            val alpha = alphaState as y.c_2
            // Uses bitwise or rather than ||, so every check runs on every pass.
            val alphaChanged = composerImpl.h(alpha) or composerImpl.g(shouldAnimate) or
                composerImpl.h(fadeSpec) or composerImpl.f(onSelectAction)
            var alphaEffect = composerImpl.O()
            if (alphaChanged || alphaEffect === h1.n_2.a) {
                // Only this alpha effect receives the select action; the scale effect is built
                // without it.
                alphaEffect = a0.i_2(alpha, shouldAnimate, fadeSpec, onSelectAction, null)
                composerImpl.k0(alphaEffect)
            }
            h1.j.f(composerImpl, shouldAnimate, alphaEffect as lp.m_2)
            val alphaValue = alpha.c

            // Scale animation
            val scaleSpec = y.h1_2(animationDuration, animationDelay, y.v_2.a)
            var scaleState = composerImpl.O()
            if (scaleState === h1.n_2.a) {
                // Like alpha, created once. It starts at 0.8 when animating and 1.0 otherwise.
                scaleState = y.d_2.a(if (shouldAnimate) 0.8f else 1.0f)
                composerImpl.k0(scaleState)
            }
            val scale = scaleState as y.c_2
            val scaleChanged = composerImpl.h(scale) or composerImpl.g(shouldAnimate) or composerImpl.h(scaleSpec)
            var scaleEffect = composerImpl.O()
            if (scaleChanged || scaleEffect === h1.n_2.a) {
                scaleEffect = jz.y_2(scale, shouldAnimate, scaleSpec, null, 1)
                composerImpl.k0(scaleEffect)
            }
            h1.j.f(composerImpl, shouldAnimate, scaleEffect as lp.m_2)
            val scaleValue = scale.c

            // scaleX and scaleY read the same value, so scaling is always uniform.
            val scaleX = ((scaleValue.c as h1.k2_2).getValue() as Number).toFloat()
            val scaleY = ((scaleValue.c as h1.k2_2).getValue() as Number).toFloat()
            val alphaFloat = ((alphaValue.c as h1.k2_2).getValue() as Number).toFloat()
            val layerModifier = d2.b0_2.o(w1.m_2.b, scaleX, scaleY, alphaFloat, 0.0f, null, 131064)

            val labelChanged = composerImpl.g(shouldAnimate) or composerImpl.f(f) or composerImpl.h(localSelectedState)
            var semanticsBlock = composerImpl.O()
            if (labelChanged || semanticsBlock === h1.n_2.a) {
                // Rebuilt when shouldAnimate, f or b reports a change, so the semantics track the
                // label and the selection.
                semanticsBlock = c20.i_2(4, f, localSelectedState, shouldAnimate)
                composerImpl.k0(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsModifier = e3.n_2.a(layerModifier, false, semanticsBlock as Function1<Any?, Any?>)

            val measurePolicy = f0.m_2.d(w1.c_2.b, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = w1.a_2.c(composerImpl, semanticsModifier)
            val nodeFactory = w2.g_2.b
            composerImpl.d0()
            // When S is set, a node is created from nodeFactory; otherwise n0 is called instead.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            h1.j.v(composerImpl, measurePolicy, w2.g_2.f)
            h1.j.v(composerImpl, localMap, w2.g_2.e)
            val setCompositeKeyHash = w2.g_2.g
            // The hash is written only when S is set or the stored value differs. For example, an
            // equal hash on a later pass skips the call.
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                s9.h_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            h1.j.v(composerImpl, materializedModifier, w2.g_2.d)
            // Passes on only bits 1–3 of changed. For example, 0x16 becomes 0x6.
            content.invoke(composerImpl, changed and 0xe)
            composerImpl.p(true)
        } else {
            composerImpl.U()
        }
        return Unit
    }

}
