/*
 * Composable body with two kinds, both of which call app.customtabs.U when the change-flag check
 * fails. Kind 0 reads value as a state whose value is a composable function. It emits a box with a
 * semantics modifier built from d00.a_2(11) and invokes that function inside the box. Any other
 * kind passes value as a String to TextLabels.TextLabel, with fixed zero, null and false arguments
 * and 262142 as the last one.
 */
package app.ui.compose

/**
 * value must be an h1.z0 when kind is 0 and a String otherwise; any other type throws
 * ClassCastException in invoke.
 */
class LabelContent(private val value: Any, private val kind: Int) : (h1.o_2, Int) -> Unit {
    override fun invoke(composer: h1.o_2, changed: Int) {
        when (kind) {
            0 -> {
                val intValue = changed
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val s = composer as h1.s_2
                if (app.customtabs.R(i, z1)) {
                    var function = app.customtabs.O()
                    // The lambda is created and stored only when O() returns h1.n_2.a, and later
                    // runs reuse the stored one.
                    if (function === h1.n_2.a) {
                        function = d00.a_2(11)
                        s.k0(function)
                    }
                    val semanticsModifier = e3.n_2.a(w1.m_2.b, false, function as Function1<Any?, Unit>)
                    val state: h1.t2_2 = value as h1.z0
                    // Box layout node holding the content read from the state.
                    val measurePolicy = f0.m_2.d(w1.c_2.b, false)
                    val hashCode = app.customtabs.T.hashCode()
                    val localMap = s.l()
                    val nodeModifier = w1.a_2.c(s, semanticsModifier)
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
                    if (app.customtabs.S || app.customtabs.O() != hashCode) {
                        s9.h_2.z(hashCode, s, hashCode, setHash)
                    }
                    h1.j.v(s, nodeModifier, w2.g_2.d)
                    (state.value as Function2<h1.o_2, Int, Unit>).invoke(s, 0)
                    s.p(true)
                } else {
                    app.customtabs.U()
                }
            }
            else -> {
                val intValue = changed
                val z1 = (intValue and 3) != 2
                val i = intValue and 1
                val s = composer as h1.s_2
                if (app.customtabs.R(i, z1)) {
                    TextLabels.TextLabel(value as String, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, s, 0, 0, 262142)
                } else {
                    app.customtabs.U()
                }
            }
        }
    }

}
