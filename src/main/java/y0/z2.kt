/*
 * Emits one layout node whose modifier comes from the incoming modifier and b. Inside that node it
 * calls c3_2.b with e and with a color chosen by d. The flag handling and node emission follow the
 * same steps as z1_2, except the incoming value is checked with f instead of h.
 */
package y0

// Box content drawn with the highlighted or the normal color
class z2(
    val b: Float,
    val c: g0_2,
    val d: Boolean,
    val e: lp.m_2
) : lp.n_2 {
    override fun invoke(
        modifierArg: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val it = modifierArg as w1.p_2
        val composer = composerArg as h1.o_2
        var changed = changedArg as Int
        if ((changed and 6) == 0) {
            // Bits 1–2 are filled as 4 or 2 from composer.f(it) when the caller left them clear.
            changed = changed or (if ((composer as h1.s_2).f(it)) 4 else 2)
        }
        val composerImpl = composer as h1.s_2
        if (composerImpl.R(changed and 1, (changed and 0x13) != 18)) {
            // The size or spacing applied depends only on b; it, the incoming modifier, supplies
            // the rest.
            val modifier = a2.g_2.a(it, b)
            val materialT = f0.m_2.d(w1.c_2.b, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedT = w1.a_2.c(composerImpl, modifier)
            val nodeFactory = w2.g_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            h1.j.v(composerImpl, materialT, w2.g_2.f)
            h1.j.v(
                composerImpl,
                localMap,
                w2.g_2.e
            )
            val setCompositeKeyHash = w2.g_2.g
            if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
                s9.h_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            h1.j.v(
                composerImpl,
                materializedT,
                w2.g_2.d
            )

            // The group opened here with this fixed key is closed by p(false) after the color is
            // read, so only the color lookup lies inside it.
            composerImpl.Z(264799724)
            // d true picks c.t and false picks c.u.
            val elementType = if (d) {
                c.t
            } else {
                c.u
            }
            // The chosen color is wrapped in d2.t_2 before being passed in, and its a field is
            // read back below.
            val colorState = androidx.compose.runtime.d_2.i(d2.t_2(elementType), composerImpl)
            composerImpl.p(false)
            // Besides the color and e, this passes the g field of the value read from q3.b, then 0
            // and 4.
            c3_2.b(
                (colorState.getValue() as d2.t_2).a,
                (composerImpl.j(q3.b) as p3_2).g, e, composerImpl,
                0,
                4
            )
            composerImpl.p(true)
        } else {
            composerImpl.U()
        }
        return Unit
    }
}
