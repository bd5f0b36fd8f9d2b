/*
 * Acts as a three-argument function whose behaviour depends on kind. Kind 0 passes its first
 * argument, cast to Throwable, to callback. Every other kind emits a Compose row of two icon
 * buttons separated by gaps, and each button wraps callback in a CallbackAction with code 24 or
 * 25. Icon tints come from the AppColors read through LocalAppColors, and both branches return
 * Unit.
 */
package app.coroutines

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.actions.CallbackAction
import app.ui.modifiers.ClickModifiers
import theme.AppColors
import theme.LocalAppColors
import app.core.u2_2
import ru.lanlalix.recipient.R

public class TrackActionsContent(
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind other than 0, negative values included, takes the rendering branch.
        return when (kind) {
            0 -> {
                // Cancellation handler: forwards the cause to the callback
                val cause = p1 as Throwable
                callback(cause)
                Unit
            }
            else -> {
                // Top app bar actions: copy and share the tracking number
                val scope = p1 as f0.q_2
                val composer = p2 as androidx.compose.runtime.Composer
                var changed = p3 as Int
                // When bits 1 and 2 (mask 6) are both clear, they are filled with 4 or 2 depending
                // on composerImpl.f(scope), before the skip check reads them.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as h1.s_2).f(scope)) 4 else 2)
                }
                // Mask 0x13 keeps bits 16, 2 and 1. For example, changed = 18 gives 18 and 19 =
                // 18, so shouldCompose is false; changed = 20 gives 16, so it is true.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as h1.s_2
                // When R returns false, the whole row body is skipped and only composerImpl.U()
                // runs.
                if (composerImpl.R(changed and 1, shouldCompose)) {
                    composerImpl.j(AndroidCompositionLocals_androidKt.b)
                    val verticalAlignment = w1.c_2.g
                    val modifier = w1.m_2.b
                    val rowModifier = scope.a(modifier, verticalAlignment)
                    val measurePolicy = f0.u1_2.a(f0.i_2.a, w1.c_2.k, composerImpl, 0)
                    val keyHash = composerImpl.T.hashCode()
                    val locals = composerImpl.l()
                    val materialized = w1.a_2.c(composerImpl, rowModifier)
                    val nodeFactory = w2.g_2.b
                    composerImpl.d0()
                    // The flag S chooses between passing nodeFactory to k and calling n0; both
                    // paths then receive the same four h1.j writes.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    h1.j.v(composerImpl, measurePolicy, w2.g_2.f)
                    h1.j.v(composerImpl, locals, w2.g_2.e)
                    h1.j.p(composerImpl, keyHash, w2.g_2.g)
                    h1.j.s(composerImpl, w2.g_2.h)
                    h1.j.v(composerImpl, materialized, w2.g_2.d)
                    // Horizontally the row is laid out as gap 13, button 32, gap 9, button 32, gap
                    // 13. The icons are padded by 4 inside each button.
                    val outerGap = 13f
                    f0.c_2.f(composerImpl, f0.a2_2.n(modifier, outerGap))
                    val buttonSize = 32f
                    val copyButton = f0.a2_2.j(modifier, buttonSize)
                    // The stored value from O() is kept unless callback changed or the slot still
                    // holds the h1.n_2.a marker; only then is a new CallbackAction built and
                    // stored with k0.
                    val copyChanged = composerImpl.f(callback)
                    var copyAction = composerImpl.O()
                    val empty = h1.n_2.a
                    if (copyChanged || copyAction === empty) {
                        copyAction = CallbackAction(callback, 24)
                        composerImpl.k0(copyAction)
                    }
                    val copyClickable = ClickModifiers.clickable(copyButton, copyAction as () -> Unit, composerImpl)
                    val iconPadding = 4f
                    val copyModifier = f0.c_2.u(copyClickable, iconPadding)
                    val copyIcon = a.a_2.f(R.drawable.ic_copy, composerImpl, 0)
                    val colorsLocal: u2_2 = LocalAppColors
                    // The escaped string is passed as the icon's content description. The flags 56
                    // and 0 are passed through unchanged, and the tint is re-read from
                    // LocalAppColors at each composition.
                    y0.t0_2.a(
                        copyIcon,
                        "\u0421\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0442\u0440\u0435\u043a \u043d\u043e\u043c\u0435\u0440",
                        copyModifier,
                        (composerImpl.j(colorsLocal) as AppColors).iconColor,
                        composerImpl,
                        56,
                        0
                    )
                    f0.c_2.f(composerImpl, f0.a2_2.n(modifier, 9f))
                    val shareButton = f0.a2_2.j(modifier, buttonSize)
                    // The share button repeats the copy button's check, using the same callback
                    // and the same h1.n_2.a marker, but builds its action with code 25.
                    val shareChanged = composerImpl.f(callback)
                    var shareAction = composerImpl.O()
                    if (shareChanged || shareAction === empty) {
                        shareAction = CallbackAction(callback, 25)
                        composerImpl.k0(shareAction)
                    }
                    val shareModifier = f0.c_2.u(
                        ClickModifiers.clickable(shareButton, shareAction as () -> Unit, composerImpl),
                        iconPadding
                    )
                    y0.t0_2.a(
                        a.a_2.f(R.drawable.ic_share, composerImpl, 0),
                        "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0442\u0440\u0435\u043a \u043d\u043e\u043c\u0435\u0440\u043e\u043c",
                        shareModifier,
                        (composerImpl.j(colorsLocal) as AppColors).iconColor,
                        composerImpl,
                        56,
                        0
                    )
                    // The closing gap mirrors the leading 13 so the two buttons sit symmetrically
                    // in the row.
                    f0.c_2.f(composerImpl, f0.a2_2.n(modifier, outerGap))
                    // p(true) is called only on the rendering path, after the row's last child, so
                    // it pairs with the d0 call made before the node was created.
                    composerImpl.p(true)
                } else {
                    composerImpl.U()
                }
                Unit
            }
        }
    }
}
