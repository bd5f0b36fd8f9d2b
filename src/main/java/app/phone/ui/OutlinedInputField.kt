/*
 * Builds the field passed to u2_2.a: invoke receives the inner text field as arg, wraps it in a
 * ContentSlot, adds a label only when hint is present, and passes both with the stored value,
 * flags, interaction source, callbacks, colors and a 0f/4f content padding.
 */
package app.phone.ui

import f0.q1_2
import app.format.m0_2
import slots.ContentSlot
import app.ui.components.g0_2
import app.ui.components.u2_2

class OutlinedInputField(
    val hint: String?,
    val value: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val interactionSource: d0.k,
    val onValueChange: (Any?, Any?) -> Any?,
    val trailingContent: (Any?, Any?) -> Any?,
    val colors: g0_2,
    val textStyle: m0_2
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?, composer: Any?, changed: Any?): Any? {
        // When bits 6 are unset, h(innerTextField) sets 4 or 2: flags 16 with h false becomes 18,
        // 18 and 0x13 is 18, so shouldRender is false; with h true it becomes 20 and shouldRender
        // stays true.
        val innerTextField = arg as (Any?, Any?) -> Any?
        var flags = changed as Int
        if ((flags and 6) == 0) {
            flags = flags or if ((composer as h1.s_2).h(innerTextField)) 4 else 2
        }
        val shouldRender = (flags and 0x13) != 18
        val composerImpl = composer as h1.s_2
        if (composerImpl.R(flags and 1, shouldRender)) {
            val defaults = u2_2.a
            val hint = this.hint
            val label: androidx.compose.runtime.internal.ComposableLambda?
            if (hint == null) {
                composerImpl.Z(1670343231)
                composerImpl.p(false)
                label = null
            } else {
                composerImpl.Z(1670343232)
                label = p1.i_2.c(1496049708, a0.g0_2(27, textStyle, hint), composerImpl)
                composerImpl.p(false)
            }
            val horizontal = 0f
            val vertical = 4f
            val contentPadding = q1_2(horizontal, vertical, horizontal, vertical)
            val textField = p1.i_2.c(1317611411, ContentSlot(3, innerTextField), composerImpl)
            defaults.a(
                value, textField, enabled, singleLine, interactionSource, onValueChange, label, trailingContent,
                null, colors, contentPadding, composerImpl, 24624
            )
        } else {
            composerImpl.U()
        }
        return Unit
    }
}
