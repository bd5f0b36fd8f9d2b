/*
 * Implements a two-argument function whose behaviour depends on index, which is fixed at
 * construction. Index 1 passes the first argument to callback, and index 2 wraps an AccessToken in
 * VkAuth and passes that to callback. Every other index casts the arguments to an h1.s_2 composer
 * and an Int flags value and emits UI, skipping to U when R returns false. Index 0 shows a
 * DestructiveDialog, index 3 an agreement card whose checkbox state drives the accept button, and
 * every remaining index shows one TextAction. Each handler built around callback is read back with
 * O and replaced, then passed to k0, when f returns true for what it depends on or the value is
 * identical to h1.n_2.a.
 */
package app.coroutine3

import app.order.change.ActionClickHandler
import theme.AppColors
import app.ui.AppTypography
import theme.ThemeLocals
import app.phone.ui.CommonComponents
import auth.AnnotatedTextClickHandler
import auth.VkAuth
import callbacks.CallbackAction
import com.vk.id.AccessToken
import f0.a2_2
import f0.k2_2
import f0.u1_2
import app.core.t2_2
import app.core.z0
import app.format.e0_2
import app.format.m0_2
import interaction.StateClickAction
import map.ui.q0_2
import ru.lanlalix.recipient.R
import selection.StateCheckedCallback
import app.ui.components.o3_2
import app.ui.components.t0_2

/**
 * Several composable and callback lambdas in one class; [index] selects which one runs.
 */
class DepartmentScreenLambda(
    val callback: (Any?) -> Any?,
    val index: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Every path returns Unit, either from a branch's own return or from the final return below,
     * so callers can't tell the branches apart by the result.
     */
    override fun invoke(composer: Any?, changed1: Any?): Any? {
        when (index) {
            0 -> {
                // From here on, changed1 must be an Int and composer an h1.s_2; a value of any
                // other type throws ClassCastException at these casts.
                val changed = changed1 as Int
                val composerImpl = composer as h1.s_2
                // R gets bit 0 of changed and whether its two low bits differ from 2. For example,
                // changed = 2 gives R(0, false), and changed = 3 gives R(1, true). When R returns
                // false, the whole body is skipped and U runs instead.
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    val lambda = composerImpl.f(callback)
                    var value = composerImpl.O()
                    val empty = h1.n_2.a
                    // A new CallbackAction(callback, 16) replaces the stored value only when
                    // f(callback) returns true or the value read is still h1.n_2.a. Otherwise the
                    // handler from an earlier pass is used as it is.
                    if (lambda || value === empty) {
                        value = CallbackAction(callback, 16)
                        composerImpl.k0(value)
                    }
                    val dismiss = value as Function0<Any?>
                    // The second handler goes through the same f, O and k0 steps, with code 8. The
                    // code-16 handler becomes the dialog's first action and this one its second.
                    val confirmChanged = composerImpl.f(callback)
                    var p3 = composerImpl.O()
                    if (confirmChanged || p3 === empty) {
                        p3 = CallbackAction(callback, 8)
                        composerImpl.k0(p3)
                    }
                    // The trailing 0 is passed unchanged.
                    CommonComponents.DestructiveDialog(dismiss, p3 as Function0<Any?>, composerImpl, 0)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            1 -> {
                // Whatever callback returns is dropped; this branch falls through to the final
                // return of Unit.
                callback.invoke(composer)
            }
            2 -> {
                // changed1 must be an AccessToken. callback receives a new VkAuth built from it,
                // and its return value is dropped, as in branch 1.
                val token = changed1 as AccessToken
                callback.invoke(VkAuth(token))
            }
            3 -> {
                val changed = changed1 as Int
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    // 24f is used as the card shape value given to l0.f_2.a. It is also the size
                    // of the two a2_2.d spacers placed before and after the info row.
                    val largeSpacing = 24f
                    val cardShape = l0.f_2.a(largeSpacing)
                    val colorsLocal = ThemeLocals.LocalColors
                    val cardBackground = (composerImpl.j(colorsLocal) as AppColors).cardBackground
                    val modifier = w1.m_2.b
                    // The card modifier combines the LocalColors cardBackground with the shape,
                    // and 16f is then applied to it through f0.c_2.u.
                    val cardModifier = a0.u_2.e(modifier, cardBackground, cardShape)
                    // 16f is used again for the spacers placed before each of the two buttons.
                    val mediumSpacing = 16f
                    val paddedModifier = f0.c_2.u(cardModifier, mediumSpacing)
                    val verticalArrangement = f0.i_2.b
                    val horizontalAlignment = w1.c_2.n
                    val columnPolicy = f0.u_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                    // Every layout node in this branch repeats one sequence. It computes the
                    // policy, T.hashCode(), l() and the modifier from w1.a_2.c, then calls d0,
                    // then k(nodeFactory) when S is true or n0 otherwise, and then hands policy,
                    // locals, hash and modifier to the w2.g_2 setters. This branch makes four such
                    // d0 opens, and the four p(true) calls below close them in reverse order.
                    val columnHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnModifier = w1.a_2.c(composerImpl, paddedModifier)
                    val nodeFactory = w2.g_2.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    val setMeasurePolicy = w2.g_2.f
                    h1.j.v(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = w2.g_2.e
                    h1.j.v(composerImpl, columnLocals, setLocals)
                    val setKeyHash = w2.g_2.g
                    h1.j.p(composerImpl, columnHash, setKeyHash)
                    val applyKeyHash = w2.g_2.h
                    h1.j.s(composerImpl, applyKeyHash)
                    val setModifier = w2.g_2.d
                    // The outer column carries the card modifier, so background, shape and padding
                    // apply to this node only.
                    h1.j.v(composerImpl, columnModifier, setModifier)

                    // The inner column reuses the same arrangement and alignment but takes the
                    // plain modifier.
                    val innerColumnPolicy = f0.u_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
                    val innerColumnHash = composerImpl.T.hashCode()
                    val innerColumnLocals = composerImpl.l()
                    val innerColumnModifier = w1.a_2.c(composerImpl, modifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    h1.j.v(composerImpl, innerColumnPolicy, setMeasurePolicy)
                    h1.j.v(composerImpl, innerColumnLocals, setLocals)
                    // f6.a_2.s receives the hash, both hash setters and the composer twice, where
                    // the outer column used separate h1.j.p and h1.j.s calls.
                    f6.a_2.s(innerColumnHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    h1.j.v(composerImpl, innerColumnModifier, setModifier)

                    // The checked state is created from androidx.compose.runtime.d_2.h(false), so
                    // it starts as false. It has no f check, so it is replaced only when the value
                    // read is h1.n_2.a.
                    var stateSlot = composerImpl.O()
                    val empty = h1.n_2.a
                    if (stateSlot === empty) {
                        stateSlot = androidx.compose.runtime.d_2.h(false)
                        composerImpl.k0(stateSlot)
                    }
                    // The same checked object is given to the row click handler and the checkbox
                    // change handler, and it is read again for the accept button's enabled flag.
                    val checked = stateSlot as z0
                    f0.c_2.f(composerImpl, a2_2.d(modifier, largeSpacing))

                    // Info row: alarm icon and notice text
                    val horizontalPadding = 15f
                    // The identical w(modifier, 15f, 0.0f, 2) call is used both for this row and
                    // for the text inside it.
                    val infoRowModifier = f0.c_2.w(modifier, horizontalPadding, 0.0f, 2)
                    val horizontalArrangement = f0.i_2.a
                    val verticalAlignment = w1.c_2.k
                    val infoRowPolicy = u1_2.a(horizontalArrangement, verticalAlignment, composerImpl, 0)
                    val infoRowHash = composerImpl.T.hashCode()
                    val infoRowLocals = composerImpl.l()
                    val infoRowMaterialized = w1.a_2.c(composerImpl, infoRowModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    h1.j.v(composerImpl, infoRowPolicy, setMeasurePolicy)
                    h1.j.v(composerImpl, infoRowLocals, setLocals)
                    f6.a_2.s(infoRowHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    h1.j.v(composerImpl, infoRowMaterialized, setModifier)
                    // The alarm icon is loaded through a.a_2.f from R.drawable.ic_alarm. The null,
                    // 0L and trailing 56 and 12 arguments go to t0_2.a as given.
                    t0_2.a(a.a_2.f(R.drawable.ic_alarm, composerImpl, 0), null, null, 0L, composerImpl, 56, 12)
                    val infoTextModifier = f0.c_2.w(modifier, horizontalPadding, 0.0f, 2)
                    val typographyLocal = ThemeLocals.LocalTypography
                    val captionStyle = (composerImpl.j(typographyLocal) as AppTypography).caption
                    // The notice text is a literal in code, not a string resource. It uses the
                    // LocalTypography caption style with the LocalColors textPrimary colour.
                    o3_2.b(
                        "\u0418\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0435 \u043a\u043e\u043d\u0442\u0430\u043a\u0442\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445 \u0441\u0442\u0430\u043d\u0435\u0442 \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u043e \u043f\u043e\u0441\u043b\u0435 \u043e\u0437\u043d\u0430\u043a\u043e\u043c\u043b\u0435\u043d\u0438\u044f \u0438 \u043f\u0440\u0438\u043d\u044f\u0442\u0438\u044f \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0435\u0439 \u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u0438",
                        infoTextModifier, (composerImpl.j(colorsLocal) as AppColors).textPrimary, 0L, 0L, null, null, 0L, 0,
                        false, 0, 0, null, captionStyle, composerImpl, 54, 0, 65528
                    )
                    // Closes the info row.
                    composerImpl.p(true)
                    f0.c_2.f(composerImpl, a2_2.d(modifier, largeSpacing))

                    // Agreement row: checkbox and clickable annotated text
                    val sourceSlot = composerImpl.O()
                    // When the value read is h1.n_2.a, f6.a_2.i(composerImpl) supplies the
                    // interaction source instead.
                    val interactionSource = (if (sourceSlot === empty) f6.a_2.i(composerImpl) else sourceSlot) as d0.k
                    var clickSlot = composerImpl.O()
                    if (clickSlot === empty) {
                        // StateClickAction depends only on checked, which itself comes from the
                        // stored value above, so this handler has no f check.
                        clickSlot = StateClickAction(checked, 12)
                        composerImpl.k0(clickSlot)
                    }
                    // The whole agreement row is clickable through this handler. The checkbox has
                    // its own change handler, so both routes act on the same checked object.
                    val agreementRowModifier =
                        a0.u_2.i(modifier, interactionSource, null, false, null, clickSlot as Function0<Any?>, 28)
                    val agreementRowPolicy = u1_2.a(horizontalArrangement, verticalAlignment, composerImpl, 0)
                    val agreementRowHash = composerImpl.T.hashCode()
                    val agreementRowLocals = composerImpl.l()
                    val agreementRowMaterialized = w1.a_2.c(composerImpl, agreementRowModifier)
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    h1.j.v(composerImpl, agreementRowPolicy, setMeasurePolicy)
                    h1.j.v(composerImpl, agreementRowLocals, setLocals)
                    f6.a_2.s(agreementRowHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    h1.j.v(composerImpl, agreementRowMaterialized, setModifier)
                    // The checkbox modifier takes 12f through x with code 13 and is then combined
                    // through e with k2_2 built from the row's vertical alignment.
                    val checkboxModifier = f0.c_2.x(modifier, 0.0f, 12f, 0.0f, 0.0f, 13).e(k2_2(verticalAlignment))
                    // The value is read at composition time, so the checkbox shows whatever
                    // checked holds on this pass.
                    val isChecked = checked.value as Boolean
                    val checkboxColors =
                        y0.v_2.j(0, 30, (composerImpl.j(colorsLocal) as AppColors).checkboxChecked, composerImpl)
                    var checkedSlot = composerImpl.O()
                    if (checkedSlot === empty) {
                        checkedSlot = StateCheckedCallback(checked, 12)
                        composerImpl.k0(checkedSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCheckedChange = checkedSlot as (Any?) -> Any?
                    val checkedState: t2_2 = checked
                    y0.r.a(isChecked, onCheckedChange, checkboxModifier, false, checkboxColors, composerImpl, 48)
                    // The text is assembled strictly in order. f with the tag agreement comes
                    // first, then plain text, an underlined span bracketed by g and e, more text
                    // and d. The same pattern is then repeated with the tag policy.
                    val builder = h3.d_2()
                    builder.f("agreement", "agreement")
                    builder.c("\u041d\u0430\u0441\u0442\u043e\u044f\u0449\u0438\u043c \u044f \u0434\u0430\u044e ")
                    val underline = s3.l_2.c
                    val agreementStyle = builder.g(
                        e0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439)
                    )
                    // The finally block makes e(agreementStyle) run even if c throws, so the index
                    // returned by g is always handed back to e.
                    try {
                        builder.c("\u0441\u043e\u0433\u043b\u0430\u0441\u0438\u0435")
                    } finally {
                        builder.e(agreementStyle)
                    }
                    builder.c(" \u043d\u0430 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0443 \u043c\u043e\u0438\u0445 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445")
                    builder.d()
                    // This plain text sits between the two d calls, outside both underlined spans.
                    builder.c(" \u0432 \u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0438\u0438 \u0441 ")
                    builder.f("policy", "policy")
                    val policyStyle = builder.g(
                        e0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61439)
                    )
                    // Same try/finally pairing as for the first span, using the index returned for
                    // policyStyle.
                    try {
                        builder.c("\u043f\u043e\u043b\u0438\u0442\u0438\u043a\u043e\u0439 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0438 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445")
                    } finally {
                        builder.e(policyStyle)
                    }
                    builder.d()
                    // The built text is used both as what q0_2.d displays and as the first
                    // argument of the click handler, which is why the handler's rebuild check
                    // includes it.
                    val agreementText = builder.h()
                    val agreementTextModifier = f0.c_2.x(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                    // The caption style is combined with the LocalColors textSecondary colour. The
                    // remaining arguments and 16744446 are passed unchanged.
                    val agreementTextStyle = m0_2.a(
                        (composerImpl.j(typographyLocal) as AppTypography).caption,
                        (composerImpl.j(colorsLocal) as AppColors).textSecondary, 0L, null, null, 0L, 0L, null,
                        null, 16744446
                    )
                    // This uses or instead of ||, so f runs on both agreementText and callback on
                    // every pass. The handler is rebuilt when either returns true or the value
                    // read is h1.n_2.a.
                    val textChanged = composerImpl.f(agreementText)
                    // This local copy has the same value as the property, and every handler from
                    // here on is built around it.
                    val callback = this.callback
                    val clickChanged = textChanged or composerImpl.f(callback)
                    var textClickSlot = composerImpl.O()
                    if (clickChanged || textClickSlot === empty) {
                        textClickSlot = AnnotatedTextClickHandler(agreementText, callback, 1)
                        composerImpl.k0(textClickSlot)
                    }
                    @Suppress("UNCHECKED_CAST")
                    q0_2.d(
                        agreementText, agreementTextModifier, agreementTextStyle, false, 0, 0, null,
                        textClickSlot as (Any?) -> Any?, composerImpl, 48
                    )
                    composerImpl.p(true)

                    // Accept and cancel buttons
                    f0.c_2.f(composerImpl, a2_2.d(modifier, mediumSpacing))
                    // Both buttons use the a2_2.a modifier with 36f given through the same w call.
                    val fillWidth = a2_2.a
                    val buttonPadding = 36f
                    val acceptModifier = f0.c_2.w(fillWidth, buttonPadding, 0.0f, 2)
                    // Accept is enabled only while the checked state holds true. On the first pass
                    // it holds false, so the button receives false.
                    val acceptEnabled = checkedState.value as Boolean
                    val acceptChanged = composerImpl.f(callback)
                    var acceptSlot = composerImpl.O()
                    if (acceptChanged || acceptSlot === empty) {
                        // The accept handler is a CallbackAction with code 29, rebuilt under the
                        // same rule as the other callback handlers.
                        acceptSlot = CallbackAction(callback, 29)
                        composerImpl.k0(acceptSlot)
                    }
                    CommonComponents.PrimaryButton(
                        acceptModifier, "\u041f\u0440\u0438\u043d\u044f\u0442\u044c", acceptEnabled,
                        acceptSlot as Function0<Any?>, composerImpl, 54, 116
                    )
                    f0.c_2.f(composerImpl, a2_2.d(modifier, mediumSpacing))
                    val cancelModifier = f0.c_2.w(fillWidth, buttonPadding, 0.0f, 2)
                    val cancelChanged = composerImpl.f(callback)
                    var cancelSlot = composerImpl.O()
                    if (cancelChanged || cancelSlot === empty) {
                        // The cancel handler is an ActionClickHandler with code 0.
                        cancelSlot = ActionClickHandler(callback, 0)
                        composerImpl.k0(cancelSlot)
                    }
                    // Cancel passes false in the position where Accept passes acceptEnabled.
                    CommonComponents.SecondaryButton(
                        cancelModifier, "\u041e\u0442\u043c\u0435\u043d\u0430", false, cancelSlot as Function0<Any?>,
                        composerImpl, 54
                    )
                    // These two calls close the inner column and then the outer column, matching
                    // the first two d0 opens in this branch.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            4 -> {
                val changed = changed1 as Int
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    // Branches 4 to 7 and the else branch share one shape. They differ only in the
                    // string resource and the ActionClickHandler code: 17, 19, 16, 20 and 18. Each
                    // one gives x the 6f value with code 7.
                    val modifier = f0.c_2.x(w1.m_2.b, 0.0f, 0.0f, 0.0f, 6f, 7)
                    val label = bi.l_2.s(composerImpl, R.string.push_disabled_profile_dialog_close)
                    val lambda = composerImpl.f(callback)
                    var handler = composerImpl.O()
                    // The handler is replaced when f(callback) returns true or the value read is
                    // h1.n_2.a. The new handler is passed to k0.
                    if (lambda || handler === h1.n_2.a) {
                        handler = ActionClickHandler(callback, 17)
                        composerImpl.k0(handler)
                    }
                    CommonComponents.TextAction(modifier, label, null, 0, false, handler as Function0<Any?>, composerImpl, 6)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            5 -> {
                val changed = changed1 as Int
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 4, but with delete_account_positive_button and handler code
                    // 19.
                    val modifier = f0.c_2.x(w1.m_2.b, 0.0f, 0.0f, 0.0f, 6f, 7)
                    val label = bi.l_2.s(composerImpl, R.string.delete_account_positive_button)
                    val lambda = composerImpl.f(callback)
                    var handler2 = composerImpl.O()
                    if (lambda || handler2 === h1.n_2.a) {
                        handler2 = ActionClickHandler(callback, 19)
                        composerImpl.k0(handler2)
                    }
                    CommonComponents.TextAction(modifier, label, null, 0, false, handler2 as Function0<Any?>, composerImpl, 6)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            6 -> {
                val changed = changed1 as Int
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 4, but with delete_account_negative_button and handler code
                    // 16.
                    val modifier = f0.c_2.x(w1.m_2.b, 0.0f, 0.0f, 0.0f, 6f, 7)
                    val label = bi.l_2.s(composerImpl, R.string.delete_account_negative_button)
                    val lambda = composerImpl.f(callback)
                    var handler3 = composerImpl.O()
                    if (lambda || handler3 === h1.n_2.a) {
                        handler3 = ActionClickHandler(callback, 16)
                        composerImpl.k0(handler3)
                    }
                    CommonComponents.TextAction(modifier, label, null, 0, false, handler3 as Function0<Any?>, composerImpl, 6)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            7 -> {
                val changed = changed1 as Int
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    // Same as branch 4, but with profile_logout_confirm and handler code 20.
                    val modifier = f0.c_2.x(w1.m_2.b, 0.0f, 0.0f, 0.0f, 6f, 7)
                    val label = bi.l_2.s(composerImpl, R.string.profile_logout_confirm)
                    val lambda = composerImpl.f(callback)
                    var handler4 = composerImpl.O()
                    if (lambda || handler4 === h1.n_2.a) {
                        handler4 = ActionClickHandler(callback, 20)
                        composerImpl.k0(handler4)
                    }
                    CommonComponents.TextAction(modifier, label, null, 0, false, handler4 as Function0<Any?>, composerImpl, 6)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
            else -> {
                // Any index outside 0 to 7, including 8 and above and negative values, ends up
                // here and shows profile_logout_deny with handler code 18.
                val changed = changed1 as Int
                val composerImpl = composer as h1.s_2
                if (composerImpl.R(changed and 1, (changed and 3) != 2)) {
                    val modifier = f0.c_2.x(w1.m_2.b, 0.0f, 0.0f, 0.0f, 6f, 7)
                    val label = bi.l_2.s(composerImpl, R.string.profile_logout_deny)
                    val lambda = composerImpl.f(callback)
                    var handler5 = composerImpl.O()
                    if (lambda || handler5 === h1.n_2.a) {
                        handler5 = ActionClickHandler(callback, 18)
                        composerImpl.k0(handler5)
                    }
                    CommonComponents.TextAction(modifier, label, null, 0, false, handler5 as Function0<Any?>, composerImpl, 6)
                } else {
                    composerImpl.U()
                }
                return Unit
            }
        }
        // Only branches 1 and 2 reach this point, because all the others return Unit themselves.
        return Unit
    }
}
