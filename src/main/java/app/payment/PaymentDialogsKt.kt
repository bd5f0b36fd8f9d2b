/*
 * Jetpack Compose screens for a payment dialog. PaymentDialogHost collects the view model's
 * uiState into a t2_2 state and passes it, with one remembered event lambda, to
 * PaymentStateContent. PaymentStateContent draws a handle and then picks a body from
 * state.value.content. A PaymentResult selects the success, pending or error screen by its status
 * ordinal, the OrderForm object selects the order form, and any other content throws. Only the
 * host receives the view model and the navigation and dismiss callbacks; the child screens get
 * state and onEvent. Each function builds a dirty bit set from changed and per-parameter checks,
 * runs or skips its body through R, and always stores a lambda holding its original arguments in
 * scope.d of the value returned by t().
 */
package app.payment

import app.actions.u_2
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.x0_2
import app.compat.l_2
import components.InputField
import components.PrimaryButton
import components.SecondaryButton
import components.clickableModifier
import app.ui.compose.l2_2
import f0.a2_2
import f0.i_2
import f0.u1_2
import app.core.j
import app.core.n_2
import app.core.o_2
import app.core.s_2
import app.core.t2_2
import app.core.z0
import kotlinx.coroutines.CoroutineScope
import app.dispatch2.m1_2
import paymentdialog.OrderForm
import paymentdialog.PaymentDialogUiState
import paymentdialog.PaymentDialogViewModel
import paymentdialog.PaymentResult
import app.order.change.v_2
import ru.velrovio.sdk.ui.activities.tips.fragments.r
import ru.lanlalix.recipient.R
import app.graphics.style.k
import theme.AppColors
import app.ui.AppTypography
import theme.LocalColors
import theme.LocalTypography
import w1.m_2
import w2.g_2
import app.ui.components.o3_2

/**
 * Built once as a top-level value, so every composition of PaymentOrderContent hands the same
 * instance to InputField as its eighth argument.
 */
val defaultContent = p1.d_2(-1017530901, false, r60.b_2(7))

/**
 * Error result body: error image, title, description, then two buttons that both report through
 * onEvent with different v_2 tags, 9 for pay and 10 for try later. Unlike the other screens it
 * takes no state, only onEvent.
 */
fun PaymentErrorContent(onEvent: (Any?) -> Unit, composer: o_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.b0(-2028629713)

    // onEvent owns the bits under mask 6. If the caller already filled them, as
    // PaymentStateContent does by shifting its own bits, changed is used as is; otherwise
    // composerImpl.h picks 4 or 2. For example, changed = 4 skips the check and gives dirty = 4.
    val dirty = if ((changed and 6) == 0) {
        changed or if (composerImpl.h(onEvent)) {
            4
        } else {
            2
        }
    } else {
        changed
    }

    // R receives bit 0 and whether onEvent's two bits differ from exactly 2; its result chooses
    // between the body and the U() branch.
    if (composerImpl.R(dirty and 1, (dirty and 3) != 2)) {
        val scrollState = u_2.o(composerImpl)
        val fillMaxWidth = a2_2.a
        // The 22f goes to the whole column here, so the image, texts and both buttons share it,
        // while the success and pending bodies pass their horizontalPadding of 22 to each element
        // separately.
        val columnModifier = f0.c_2.w(u_2.r(fillMaxWidth, scrollState), 22f, 0.0f, 2)
        val horizontalAlignment = w1.c_2.o
        val measurePolicy = f0.u_2.a(i_2.b, horizontalAlignment, composerImpl, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materializedModifier = w1.a_2.c(composerImpl, columnModifier)
        val factory = g_2.b

        // The order d0, then k(factory) or n0 depending on composerImpl.S, then five j calls with
        // g_2.f, e, g, h and d is repeated for every column and row in this file, each with its
        // own measure policy, local map, hash and modifier.
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.n0()
        }

        j.v(composerImpl, measurePolicy, g_2.f)
        j.v(composerImpl, localMap, g_2.e)
        j.p(composerImpl, compositeKeyHash, g_2.g)
        j.s(composerImpl, g_2.h)
        j.v(composerImpl, materializedModifier, g_2.d)

        val modifier = m_2.b
        val imageModifier = a2_2.n(a2_2.d(modifier, 198f), 216f)
        // The flags 440 and 120 are the same on every u_2.c image call in the file; only the
        // painter and the modifier differ.
        u_2.c(a.a_2.f(R.drawable.ic_action_error, composerImpl, 0), imageModifier, null, null, 0.0f, null, composerImpl, 440, 120)

        val spacing = 18f
        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val title = l_2.s(composerImpl, R.string.payment_error_dialog_title)
        val typography = LocalTypography
        val titleStyle = (composerImpl.j(typography) as AppTypography).title
        // The last argument of o3_2.b follows what is supplied. It is 65532 when the seventh
        // argument is null and 65020, which is 512 lower, when a k(...) value is passed. It is
        // 65016, another 4 lower, when a color is also given as the third argument, as in the
        // pending warning and the order total.
        o3_2.b(title, modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65532)

        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val description = l_2.s(composerImpl, R.string.payment_error_dialog_desc)
        val bodyStyle = (composerImpl.j(typography) as AppTypography).body
        o3_2.b(description, modifier, 0L, 0L, 0L, null, k(3), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65020)

        val bottomSpacing = 36f
        f0.c_2.f(composerImpl, a2_2.d(modifier, bottomSpacing))

        val payText = l_2.s(composerImpl, R.string.pay_order_button_text)
        // True when onEvent's slot in dirty reads 4, whether from h or from bits forwarded by the
        // caller. It is the only key of both remembered click lambdas below.
        val onEventChanged = (dirty and 0xe) == 4
        // The value read from O is rebuilt only when onEvent changed or the value is still the
        // n_2.a marker. The new lambda is then handed to k0; otherwise the value read from O is
        // used as is.
        var onPay = composerImpl.O()
        val empty = n_2.a
        if (onEventChanged || onPay === empty) {
            onPay = v_2(onEvent, 9)
            composerImpl.k0(onPay)
        }
        PrimaryButton(fillMaxWidth, payText, false, onPay as () -> Unit, composerImpl, 6, 124)

        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val tryLaterText = l_2.s(composerImpl, R.string.try_later_text)
        var onTryLater = composerImpl.O()
        if (onEventChanged || onTryLater === empty) {
            onTryLater = v_2(onEvent, 10)
            composerImpl.k0(onTryLater)
        }
        SecondaryButton(fillMaxWidth, tryLaterText, false, onTryLater as () -> Unit, composerImpl, 6)

        // After the last button, modifier, bottomSpacing (36) and true are passed to a_2.w. This
        // mirrors the 36 spacer placed before the buttons.
        com.google.crypto.tink.shaded.protobuf.a_2.w(modifier, bottomSpacing, composerImpl, true)
    } else {
        composerImpl.U()
    }

    // This runs on both branches. The lambda stored in scope.d captures onEvent and the original
    // changed, not dirty, with tag 5.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = dm.e_2(onEvent, changed, 5)
    }
}

/**
 * Connects the view model to the screens. It remembers a back lambda and an effect lambda keyed on
 * vm and the callbacks, collects vm.uiState, and forwards the state plus one onEvent lambda to
 * PaymentStateContent.
 */
fun PaymentDialogHost(
    vm: PaymentDialogViewModel,
    onDismiss: () -> Unit,
    navigateToSbp: (String) -> Unit,
    navigateToWebView: (String, String) -> Unit,
    composer: o_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.b0(-1827417999)

    // All four parameters are checked on every call, each adding one bit of its pair: vm 4/2,
    // onDismiss 32/16, navigateToSbp 256/128 and navigateToWebView 2048/1024.
    val dirty = changed or if (composerImpl.h(vm)) {
        4
    } else {
        2
    } or if (composerImpl.h(onDismiss)) {
        32
    } else {
        16
    } or if (composerImpl.h(navigateToSbp)) {
        256
    } else {
        128
    } or if (composerImpl.h(navigateToWebView)) {
        2048
    } else {
        1024
    }

    // 0x493 is 1171 and 1170 is 2+16+128+1024. So the second condition is false only when bit 0 is
    // clear and each slot holds just its lower bit. A single changed callback, such as onDismiss
    // giving 32, makes it true.
    if (composerImpl.R(dirty and 1, (dirty and 0x493) != 1170)) {
        val vmChanged = composerImpl.h(vm)
        // The back lambda is built from vm with tag 6 and is rebuilt only when vm changes;
        // gk.i_2.a receives it with false as its first argument.
        var onBack = composerImpl.O()
        val empty = n_2.a
        if (vmChanged || onBack === empty) {
            onBack = r(vm, 6)
            composerImpl.k0(onBack)
        }

        gk.i_2.a(false, onBack as () -> Unit, composerImpl, 0)

        // Restart the effect when the view model or any navigation callback changes
        val effectKeysChanged = composerImpl.h(vm) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or
            ((dirty and 0x380) == 256)
        var effect = composerImpl.O()
        if (effectKeysChanged || effect === empty) {
            // x0_2 takes navigateToWebView before navigateToSbp, the reverse of this function's
            // parameter order. The two have different function types, (String, String) and
            // (String).
            effect = x0_2(vm, onDismiss, navigateToWebView, navigateToSbp, null, 10)
            composerImpl.k0(effect)
        }

        // j.f gets only vm as its key, while the effect lambda itself is rebuilt whenever any of
        // the callbacks changes.
        j.f(composerImpl, vm, effect as suspend CoroutineScope.() -> Unit)

        // d_2.a turns vm.uiState into the t2_2 that every child screen receives; the children read
        // state.value while composing.
        val uiState = androidx.compose.runtime.d_2.a(vm.uiState, composerImpl)

        val vmChangedAgain = composerImpl.h(vm)
        var onEvent = composerImpl.O()
        if (vmChangedAgain || onEvent === empty) {
            // Everything the child screens send through onEvent ends up in this single lambda,
            // built from vm with tag 12 and rebuilt only when vm changes.
            onEvent = r50.g_2(vm, 12)
            composerImpl.k0(onEvent)
        }

        PaymentStateContent(uiState, onEvent as (Any?) -> Unit, composerImpl, 0)
    } else {
        composerImpl.U()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // Tag 4, holding all four arguments and the original changed.
        scope.d = d30.a_2(vm, onDismiss, navigateToSbp, navigateToWebView, changed, 4)
    }
}

/**
 * Pending result body: a y0.h1_2.a element in the primary color, a title, a description, a warning
 * line in the error color, an acknowledge button, and an optional clickable banner image when
 * state.value.banner is not null.
 */
fun PaymentPendingContent(state: t2_2<PaymentDialogUiState>, onEvent: (Any?) -> Unit, composer: o_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.b0(-1460699493)

    // state is checked with f and onEvent with h, adding 4/2 and 32/16. This matches the 0x13 mask
    // below, where 18 is 16+2.
    val dirty = changed or if (composerImpl.f(state)) {
        4
    } else {
        2
    } or if (composerImpl.h(onEvent)) {
        32
    } else {
        16
    }

    // The second condition is false only when bit 0 is clear and both parameters report just their
    // lower bits, 2 and 16.
    if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
        val scrollState = u_2.o(composerImpl)
        val fillMaxWidth = a2_2.a
        val columnModifier = u_2.r(fillMaxWidth, scrollState)
        val horizontalAlignment = w1.c_2.o
        val measurePolicy = f0.u_2.a(i_2.b, horizontalAlignment, composerImpl, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materializedModifier = w1.a_2.c(composerImpl, columnModifier)
        val factory = g_2.b

        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.n0()
        }

        j.v(composerImpl, measurePolicy, g_2.f)
        j.v(composerImpl, localMap, g_2.e)
        j.p(composerImpl, compositeKeyHash, g_2.g)
        j.s(composerImpl, g_2.h)
        j.v(composerImpl, materializedModifier, g_2.d)

        val spacing = 18f
        val modifier = m_2.b
        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val colors = LocalColors
        // The third and sixth arguments, 4f and 390, are the same as in the loading branch of
        // PaymentOrderContent.
        y0.h1_2.a(modifier, (composerImpl.j(colors) as AppColors).primary, 4f, 0L, 0, composerImpl, 390)

        f0.c_2.f(composerImpl, a2_2.d(modifier, 32f))

        val horizontalPadding = 22f
        val titleModifier = f0.c_2.w(modifier, horizontalPadding, 0.0f, 2)
        val title = l_2.s(composerImpl, R.string.payment_pending_dialog_title)
        val typography = LocalTypography
        val titleStyle = (composerImpl.j(typography) as AppTypography).title
        o3_2.b(title, titleModifier, 0L, 0L, 0L, null, k(3), 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65020)

        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val descriptionModifier = f0.c_2.w(modifier, horizontalPadding, 0.0f, 2)
        val description = l_2.s(composerImpl, R.string.payment_pending_dialog_desc)
        val bodyStyle = (composerImpl.j(typography) as AppTypography).body
        o3_2.b(description, descriptionModifier, 0L, 0L, 0L, null, k(3), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65020)

        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val warningModifier = f0.c_2.w(modifier, horizontalPadding, 0.0f, 2)
        val warning = l_2.s(composerImpl, R.string.payment_pending_dialog_desc_red)
        val warningStyle = (composerImpl.j(typography) as AppTypography).body
        // The same call as the description except for the third argument, the error color. That is
        // why the mask drops from 65020 to 65016.
        o3_2.b(
            warning, warningModifier, (composerImpl.j(colors) as AppColors).error, 0L, 0L, null, k(3), 0L, 0, false, 0, 0,
            null, warningStyle, composerImpl, 48, 0, 65016
        )

        val bottomSpacing = 36f
        f0.c_2.f(composerImpl, a2_2.d(modifier, bottomSpacing))

        val buttonModifier = f0.c_2.w(fillMaxWidth, horizontalPadding, 0.0f, 2)
        val understandText = l_2.s(composerImpl, R.string.understand_btn_text)
        // In this two-parameter layout onEvent's slot is 0x70, and a value of 32 marks it as
        // changed. The banner keys below reuse these same bits.
        val onEventChangedBits = dirty and 0x70
        val onEventChanged = onEventChangedBits == 32
        var onUnderstand = composerImpl.O()
        val empty = n_2.a
        if (onEventChanged || onUnderstand === empty) {
            // Tag 11 marks this button's event. The success screen uses 7, the error screen 9 and
            // 10, and the order form 8.
            onUnderstand = v_2(onEvent, 11)
            composerImpl.k0(onUnderstand)
        }
        PrimaryButton(buttonModifier, understandText, false, onUnderstand as () -> Unit, composerImpl, 6, 124)

        // Both branches call Z with adjacent keys and both reach the single p(false) after the if,
        // so a null banner adds nothing but keeps the calls paired.
        val banner = state.value.banner
        if (banner == null) {
            composerImpl.Z(-1036141854)
        } else {
            composerImpl.Z(-1036141853)
            val localContext = AndroidCompositionLocals_androidKt.b
            val context = composerImpl.j(localContext) as Context

            f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

            // Height 80, then e(fillMaxWidth), and a2.g_2.b with l0.f_2.a(9f). Unlike the success
            // banner there is no extra f0.c_2.w call here.
            val bannerModifier = a2.g_2.b(a2_2.d(modifier, 80f).e(fillMaxWidth), l0.f_2.a(9f))
            val onEventKeyChanged = onEventChangedBits == 32
            // The click lambda is rebuilt when the context, onEvent or the banner object changes.
            // Here a tap goes through onEvent, via tag 1 of f60.n_2.
            val bannerKeysChanged = composerImpl.h(context) or onEventKeyChanged or composerImpl.h(banner)
            var onBannerClick = composerImpl.O()
            if (bannerKeysChanged || onBannerClick === empty) {
                onBannerClick = f60.n_2(onEvent, context, banner, 1)
                composerImpl.k0(onBannerClick)
            }
            val clickableBanner = clickableModifier(bannerModifier, onBannerClick as () -> Unit, composerImpl)

            // The image request is built fresh on each pass from the context. banner.imageUrl is
            // set on field c before a() produces the request for kk.h_2.a.
            val requestBuilder = i9.d_2(composerImpl.j(localContext) as Context)
            requestBuilder.c = banner.imageUrl
            kk.h_2.a(requestBuilder.a(), clickableBanner, composerImpl)
        }
        // Closes whichever Z branch ran above.
        composerImpl.p(false)

        com.google.crypto.tink.shaded.protobuf.a_2.w(modifier, bottomSpacing, composerImpl, true)
    } else {
        composerImpl.U()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = dz.o_2(state, onEvent, changed, 12)
    }
}

/**
 * Dispatcher below the host: it draws the handle and picks one body from state.value.content,
 * passing its own parameter bits down to the chosen screen.
 */
fun PaymentStateContent(state: t2_2<PaymentDialogUiState>, onEvent: (Any?) -> Unit, composer: o_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.b0(1943841802)

    // This uses the same 4/2 and 32/16 layout as the result screens, so dirty and 0x7e (126) can
    // be passed to them directly. The mask keeps bits 1 to 6, the slots of both parameters, and
    // drops bit 0.
    val dirty = (if (composerImpl.f(state)) {
        4
    } else {
        2
    }) or changed or if (composerImpl.h(onEvent)) {
        32
    } else {
        16
    }

    if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
        // 12.5f applies to the whole column, the same value the success banner adds for itself.
        val columnModifier = f0.c_2.w(a2_2.a, 12.5f, 0.0f, 2)
        val horizontalAlignment = w1.c_2.o
        val measurePolicy = f0.u_2.a(i_2.b, horizontalAlignment, composerImpl, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materializedModifier = w1.a_2.c(composerImpl, columnModifier)
        val factory = g_2.b

        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.n0()
        }

        j.v(composerImpl, measurePolicy, g_2.f)
        j.v(composerImpl, localMap, g_2.e)
        j.p(composerImpl, compositeKeyHash, g_2.g)
        j.s(composerImpl, g_2.h)
        j.v(composerImpl, materializedModifier, g_2.d)

        val modifier = m_2.b
        f0.c_2.f(composerImpl, a2_2.d(modifier, 12f))

        // Rounded drag handle at the top of the dialog
        val handleHeight = a2_2.d(modifier, 3f)
        val handleWidth = 20f
        val handleModifier = a2_2.n(handleHeight, handleWidth)
        val handleColor = (composerImpl.j(LocalColors) as AppColors).handle
        // cornerSize is built from handleWidth (20) and used for all four corners in l0.e_2,
        // although the handle is only 3 tall.
        val cornerSize = l0.d_2(handleWidth)
        f0.c_2.f(composerImpl, u_2.e(handleModifier, handleColor, l0.e_2(cornerSize, cornerSize, cornerSize, cornerSize)))

        f0.c_2.f(composerImpl, a2_2.d(modifier, 18f))

        // Results are matched by type and the order form by equality with the OrderForm object.
        // Any other content pairs its Z with p(false) and then throws
        // NoWhenBranchMatchedException.
        val content = state.value.content
        if (content is PaymentResult) {
            composerImpl.Z(1131593939)
            // Ordinal 0 is success, 1 is pending and 2 is error. Reordering the status enum's
            // constants would send results to a different screen.
            when (content.status.ordinal) {
                0 -> {
                    composerImpl.Z(867790008)
                    PaymentSuccessContent(state, onEvent, composerImpl, dirty and 0x7e)
                    composerImpl.p(false)
                }
                1 -> {
                    composerImpl.Z(867792504)
                    PaymentPendingContent(state, onEvent, composerImpl, dirty and 0x7e)
                    composerImpl.p(false)
                }
                2 -> {
                    composerImpl.Z(867794927)
                    // The error screen has onEvent as its first parameter, so onEvent's bits are
                    // shifted down. With onEvent's slot at 32, 32 shr 3 is 4, and 4 and 0xe is 4.
                    // PaymentErrorContent then skips its own h check and treats onEvent as
                    // changed.
                    PaymentErrorContent(onEvent, composerImpl, (dirty shr 3) and 0xe)
                    composerImpl.p(false)
                }
                else -> {
                    composerImpl.Z(867787567)
                    composerImpl.p(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            composerImpl.p(false)
        } else {
            if (content != OrderForm) {
                composerImpl.Z(867784045)
                composerImpl.p(false)
                throw NoWhenBranchMatchedException()
            }
            composerImpl.Z(1131940488)
            PaymentOrderContent(state, onEvent, composerImpl, dirty and 0x7e)
            composerImpl.p(false)
        }
        // Comes after every branch has already matched its Z with p(false).
        composerImpl.p(true)
    } else {
        composerImpl.U()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // Tag 11, holding state, onEvent and the original changed.
        scope.d = dz.o_2(state, onEvent, changed, 11)
    }
}

/**
 * Success result body: success image, a thank-you line and a title both in title style, a
 * description, a confirmation button reporting tag 7 through onEvent, and an optional banner.
 */
fun PaymentSuccessContent(state: t2_2<PaymentDialogUiState>, onEvent: (Any?) -> Unit, composer: o_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.b0(-1960421713)

    val dirty = changed or if (composerImpl.f(state)) {
        4
    } else {
        2
    } or if (composerImpl.h(onEvent)) {
        32
    } else {
        16
    }

    if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
        val scrollState = u_2.o(composerImpl)
        val fillMaxWidth = a2_2.a
        val columnModifier = u_2.r(fillMaxWidth, scrollState)
        val horizontalAlignment = w1.c_2.o
        val measurePolicy = f0.u_2.a(i_2.b, horizontalAlignment, composerImpl, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materializedModifier = w1.a_2.c(composerImpl, columnModifier)
        val factory = g_2.b

        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.n0()
        }

        j.v(composerImpl, measurePolicy, g_2.f)
        j.v(composerImpl, localMap, g_2.e)
        j.p(composerImpl, compositeKeyHash, g_2.g)
        j.s(composerImpl, g_2.h)
        j.v(composerImpl, materializedModifier, g_2.d)

        val modifier = m_2.b
        val imageModifier = a2_2.n(a2_2.d(modifier, 198f), 216f)
        u_2.c(a.a_2.f(R.drawable.ic_action_success, composerImpl, 0), imageModifier, null, null, 0.0f, null, composerImpl, 440, 120)

        val spacing = 18f
        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val horizontalPadding = 22f
        val thankYouModifier = f0.c_2.w(modifier, horizontalPadding, 0.0f, 2)
        val thankYou = l_2.s(composerImpl, R.string.payment_success_dialog_thank_you)
        val typography = LocalTypography
        o3_2.b(
            thankYou, thankYouModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.j(typography) as AppTypography).title, composerImpl, 48, 0, 65532
        )

        // No spacer is placed between the thank-you line and this title; spacing appears only
        // before the description.
        val titleModifier = f0.c_2.w(modifier, horizontalPadding, 0.0f, 2)
        o3_2.b(
            l_2.s(composerImpl, R.string.payment_success_dialog_title), titleModifier, 0L, 0L, 0L, null, null, 0L, 0,
            false, 0, 0, null, (composerImpl.j(typography) as AppTypography).title, composerImpl, 48, 0, 65532
        )

        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val descriptionModifier = f0.c_2.w(modifier, horizontalPadding, 0.0f, 2)
        val description = l_2.s(composerImpl, R.string.payment_success_dialog_desc)
        val bodyStyle = (composerImpl.j(typography) as AppTypography).body
        o3_2.b(description, descriptionModifier, 0L, 0L, 0L, null, k(3), 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65020)

        val bottomSpacing = 36f
        f0.c_2.f(composerImpl, a2_2.d(modifier, bottomSpacing))

        val buttonModifier = f0.c_2.w(fillMaxWidth, horizontalPadding, 0.0f, 2)
        val goodText = l_2.s(composerImpl, R.string.good_btn_text)
        val onEventChanged = (dirty and 0x70) == 32
        var onGood = composerImpl.O()
        val empty = n_2.a
        if (onEventChanged || onGood === empty) {
            onGood = v_2(onEvent, 7)
            composerImpl.k0(onGood)
        }
        PrimaryButton(buttonModifier, goodText, false, onGood as () -> Unit, composerImpl, 6, 124)

        // Same null and non-null handling as the pending screen, with its own pair of Z keys
        // closed by the p(false) after the if.
        val banner = state.value.banner
        if (banner == null) {
            composerImpl.Z(-1904291267)
        } else {
            composerImpl.Z(-1904291266)
            val localContext = AndroidCompositionLocals_androidKt.b
            val context = composerImpl.j(localContext) as Context

            f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

            // Adds f0.c_2.w with 12.5f before e(fillMaxWidth), a step the pending banner does not
            // have.
            val bannerModifier = a2.g_2.b(
                f0.c_2.w(a2_2.d(modifier, 80f), 12.5f, 0.0f, 2).e(fillMaxWidth),
                l0.f_2.a(9f)
            )
            // onEvent is not a key here because the click lambda m1_2 (tag 17) uses only the
            // context and the banner, so a banner tap on this screen never goes through onEvent.
            val bannerKeysChanged = composerImpl.h(context) or composerImpl.h(banner)
            var onBannerClick = composerImpl.O()
            if (bannerKeysChanged || onBannerClick === empty) {
                onBannerClick = m1_2(context, banner, 17)
                composerImpl.k0(onBannerClick)
            }
            val clickableBanner = clickableModifier(bannerModifier, onBannerClick as () -> Unit, composerImpl)

            val requestBuilder = i9.d_2(composerImpl.j(localContext) as Context)
            requestBuilder.c = banner.imageUrl
            kk.h_2.a(requestBuilder.a(), clickableBanner, composerImpl)
        }
        composerImpl.p(false)

        com.google.crypto.tink.shaded.protobuf.a_2.w(modifier, bottomSpacing, composerImpl, true)
    } else {
        composerImpl.U()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = dz.o_2(state, onEvent, changed, 8)
    }
}

/**
 * Order form: either a loading view or a column with the e-mail hint, the e-mail field, item rows,
 * the total, an expandable payment-method row, and a pay button whose busy flag comes from
 * state.value.isPaying.
 */
fun PaymentOrderContent(state: t2_2<PaymentDialogUiState>, onEvent: (Any?) -> Unit, composer: o_2, changed: Int) {
    // Read once and shared by the item rows and the total row; the method row uses w1.c_2.l
    // instead.
    val verticalAlignment = w1.c_2.k
    val composerImpl = composer as s_2
    composerImpl.b0(-681626381)

    val dirty = (if (composerImpl.f(state)) {
        4
    } else {
        2
    }) or changed or if (composerImpl.h(onEvent)) {
        32
    } else {
        16
    }

    if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
        // Loading replaces the whole form with two 72 spacers around a y0.h1_2.a in the primary
        // color, followed by an early return.
        val isLoading = state.value.isLoading
        val modifier = m_2.b
        if (isLoading) {
            composerImpl.Z(274024690)
            val loadingSpacing = 72f
            f0.c_2.f(composerImpl, a2_2.d(modifier, loadingSpacing))
            y0.h1_2.a(modifier, (composerImpl.j(LocalColors) as AppColors).primary, 4f, 0L, 0, composerImpl, 390)
            f0.c_2.f(composerImpl, a2_2.d(modifier, loadingSpacing))
            composerImpl.p(false)
            // The early return skips the end of the function, so scope.d is set here with tag 9,
            // while the normal path sets it with tag 10.
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = dz.o_2(state, onEvent, changed, 9)
                return
            }
            return
        }
        composerImpl.Z(261440271)
        composerImpl.p(false)

        val colorsLocal = LocalColors
        val colors = composerImpl.j(colorsLocal) as AppColors
        val dialogData = state.value.dialogData
        var totalText: String? = null
        // Only the order number is a key for the hint, so a change of colors.primary or
        // colors.accent alone keeps the old annotated text.
        val orderNumberChanged = composerImpl.f(dialogData?.orderNumber)
        var hint = composerImpl.O()
        val emptyText = ""
        val empty = n_2.a
        if (orderNumberChanged || hint === empty) {
            val builder = h3.d_2()
            builder.c("Для оплаты заказа")
            builder.g(h3.e0_2(colors.primary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
            val currentDialogData = state.value.dialogData
            val orderNumber = currentDialogData?.orderNumber
            // A null order number gives two adjacent spaces. For "123" this middle piece is " 123
            // ", padded on both sides to keep it apart from the fixed phrases.
            builder.c(" " + (orderNumber ?: "") + " ")
            // The first g call follows the leading phrase with colors.primary, and this one
            // follows the order number with colors.accent; the trailing phrase comes after both.
            builder.g(h3.e0_2(colors.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
            builder.c("укажите e-mail, на него придет чек")
            hint = builder.h()
            composerImpl.k0(hint)
        }
        // The cast holds because only builder.h() results are handed to k0 for this value.
        val hintText = hint as h3.g_2

        val scrollState = u_2.o(composerImpl)
        val fillMaxWidth = a2_2.a
        val columnModifier = u_2.r(fillMaxWidth, scrollState)
        // Unlike the result screens, this column passes w1.c_2.n and flag 0 to f0.u_2.a instead of
        // w1.c_2.o and 48.
        val columnMeasurePolicy = f0.u_2.a(i_2.b, w1.c_2.n, composerImpl, 0)
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap = composerImpl.l()
        val materializedModifier = w1.a_2.c(composerImpl, columnModifier)
        val columnFactory = g_2.b

        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(columnFactory)
        } else {
            composerImpl.n0()
        }

        j.v(composerImpl, columnMeasurePolicy, g_2.f)
        j.v(composerImpl, localMap, g_2.e)
        j.p(composerImpl, compositeKeyHash, g_2.g)
        j.s(composerImpl, g_2.h)
        j.v(composerImpl, materializedModifier, g_2.d)

        val typographyLocal = LocalTypography
        o3_2.c(
            hintText, fillMaxWidth, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
            (composerImpl.j(typographyLocal) as AppTypography).body, composerImpl, 48, 131068
        )

        val spacing = 18f
        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val inputStyle = (composerImpl.j(typographyLocal) as AppTypography).body
        val placeholderStyle = (composerImpl.j(typographyLocal) as AppTypography).caption
        val email = state.value.email
        val focusedColor = (composerImpl.j(colorsLocal) as AppColors).primary
        val unfocusedColor = (composerImpl.j(colorsLocal) as AppColors).secondary
        val onEventChangedBits = dirty and 0x70
        val onEventChanged = onEventChangedBits == 32
        var onEmailChange = composerImpl.O()
        if (onEventChanged || onEmailChange === empty) {
            onEmailChange = dz.n_2(onEvent, 11)
            composerImpl.k0(onEmailChange)
        }
        // The placeholder argument is the literal "e-mail". The field value comes from
        // state.value.email, and every edit is reported through onEmailChange, which is dz.n_2
        // with tag 11.
        InputField(
            fillMaxWidth, email, "e-mail", inputStyle, placeholderStyle, onEmailChange as (String) -> Unit, false,
            defaultContent, null, null, null, false, 0, null, null, null, null, 0L, focusedColor, unfocusedColor, 0L,
            composerImpl, 390, 6, 0, 20970432
        )

        val bottomSpacing = 36f
        f0.c_2.f(composerImpl, a2_2.d(modifier, bottomSpacing))

        // One row per order item: title on the left, price on the right
        composerImpl.Z(1838428043)
        val orderSummary = state.value.orderSummary
        val items = orderSummary?.items
        // A null orderSummary or a null item list gives zero rows. Each row is laid out with i_2.a
        // and verticalAlignment and is followed by a spacer of spacing.
        for (item in items ?: emptyList()) {
            val itemMeasurePolicy = u1_2.a(i_2.a, verticalAlignment, composerImpl, 0)
            val itemKeyHash = java.lang.Long.hashCode(composerImpl.T)
            val itemLocalMap = composerImpl.l()
            val itemModifier = w1.a_2.c(composerImpl, modifier)
            val itemFactory = g_2.b

            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(itemFactory)
            } else {
                composerImpl.n0()
            }

            j.v(composerImpl, itemMeasurePolicy, g_2.f)
            j.v(composerImpl, itemLocalMap, g_2.e)
            j.p(composerImpl, itemKeyHash, g_2.g)
            j.s(composerImpl, g_2.h)
            j.v(composerImpl, itemModifier, g_2.d)

            val itemTitle = item.title
            val itemTypography = LocalTypography
            o3_2.b(
                itemTitle, modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composerImpl.j(itemTypography) as AppTypography).body, composerImpl, 48, 0, 65532
            )

            if (!(1.0f > 0.0)) {
                g0.a_2.a("invalid weight; must be greater than zero")
            }
            val priceWeight = f0.h1_2(1.0f, true)
            // Appends a no-break space and the ruble sign, so a price "990" shows as 990 ₽ with no
            // line break between the number and the sign; the total uses the same suffix.
            val priceText = item.price + "\u00a0\u20bd"
            val priceStyle = (composerImpl.j(itemTypography) as AppTypography).caption
            o3_2.b(priceText, priceWeight, 0L, 0L, 0L, null, k(6), 0L, 0, false, 0, 0, null, priceStyle, composerImpl, 0, 0, 65020)

            // Each pass pairs this p(true) with the d0 that opened its row, before adding the
            // spacer.
            composerImpl.p(true)
            f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))
        }
        composerImpl.p(false)

        y0.v_2.b(null, 0L, 0.5f, 0.0f, composerImpl, 384, 11)

        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        val rowArrangement = i_2.a
        val totalMeasurePolicy = u1_2.a(rowArrangement, verticalAlignment, composerImpl, 0)
        val totalKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val totalLocalMap = composerImpl.l()
        val totalModifier = w1.a_2.c(composerImpl, modifier)
        val rowFactory = g_2.b

        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(rowFactory)
        } else {
            composerImpl.n0()
        }

        val setMeasurePolicy = g_2.f
        j.v(composerImpl, totalMeasurePolicy, setMeasurePolicy)
        val setLocalMap = g_2.e
        j.v(composerImpl, totalLocalMap, setLocalMap)
        val setKeyHash = g_2.g
        j.p(composerImpl, totalKeyHash, setKeyHash)
        val applyNode = g_2.h
        j.s(composerImpl, applyNode)
        val setModifier = g_2.d
        j.v(composerImpl, totalModifier, setModifier)

        val totalTitle = l_2.s(composerImpl, R.string.total)
        val typography = LocalTypography
        o3_2.b(
            totalTitle, modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.j(typography) as AppTypography).body, composerImpl, 48, 0, 65532
        )

        if (!(1.0f > 0.0)) {
            g0.a_2.a("invalid weight; must be greater than zero")
        }
        // The price and total texts both get f0.h1_2 with 1.0f and true, together with k(6),
        // unlike the titles beside them.
        val totalWeight = f0.h1_2(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val summary = state.value.orderSummary
        if (summary != null) {
            totalText = summary.total + "\u00a0\u20bd"
        }
        // When orderSummary is null, totalText stays null and emptyText is used, still drawn in
        // the error color and subtitle style.
        val totalLabel = totalText ?: emptyText
        val totalStyle = (composerImpl.j(typography) as AppTypography).subtitle
        o3_2.b(
            totalLabel, totalWeight, (composerImpl.j(LocalColors) as AppColors).error, 0L, 0L, null, k(6), 0L, 0, false,
            0, 0, null, totalStyle, composerImpl, 0, 0, 65016
        )

        composerImpl.p(true)

        f0.c_2.f(composerImpl, a2_2.d(modifier, spacing))

        o3_2.b(
            l_2.s(composerImpl, R.string.payment_method_text), modifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composerImpl.j(typography) as AppTypography).caption, composerImpl, 48, 0, 65532
        )

        f0.c_2.f(composerImpl, a2_2.d(modifier, 9f))

        // Built once from d_2.h(false) and never rebuilt, since only the n_2.a marker triggers it;
        // onToggle below, l2_2 with tag 16, is kept the same way.
        var expandedState = composerImpl.O()
        if (expandedState === empty) {
            expandedState = androidx.compose.runtime.d_2.h(false)
            composerImpl.k0(expandedState)
        }
        val expanded = expandedState as z0<Boolean>

        val methodRowBase = a2_2.a
        var onToggle = composerImpl.O()
        if (onToggle === empty) {
            onToggle = l2_2(expanded, 16)
            composerImpl.k0(onToggle)
        }
        val methodRowModifier = clickableModifier(methodRowBase, onToggle as () -> Unit, composerImpl)

        val methodMeasurePolicy = u1_2.a(rowArrangement, w1.c_2.l, composerImpl, 48)
        val methodKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val methodLocalMap = composerImpl.l()
        val methodModifier = w1.a_2.c(composerImpl, methodRowModifier)

        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(rowFactory)
        } else {
            composerImpl.n0()
        }

        j.v(composerImpl, methodMeasurePolicy, setMeasurePolicy)
        j.v(composerImpl, methodLocalMap, setLocalMap)
        // One f6.a_2.s call takes the hash, g_2.g and g_2.h, in place of the separate j.p and j.s
        // calls used by the other blocks.
        f6.a_2.s(methodKeyHash, composerImpl, setKeyHash, composerImpl, applyNode)
        j.v(composerImpl, methodModifier, setModifier)

        val iconWidth = a2_2.n(modifier, 50f)
        val iconSize = 25f
        val iconModifier = a2_2.d(iconWidth, iconSize)
        // Ordinals 1 and 2 both use the sbp logo and, below, the same spb_text string; only
        // ordinal 0 differs. Any other ordinal pairs its Z with p(false) and throws.
        val methodIcon = when (state.value.paymentMethod.ordinal) {
            0 -> {
                composerImpl.Z(1570517580)
                val painter = a.a_2.f(R.drawable.ic_credit_card, composerImpl, 0)
                composerImpl.p(false)
                painter
            }
            1 -> {
                composerImpl.Z(1570520265)
                val painter = a.a_2.f(R.drawable.ic_sbp_logo, composerImpl, 0)
                composerImpl.p(false)
                painter
            }
            2 -> {
                composerImpl.Z(1570522985)
                val painter = a.a_2.f(R.drawable.ic_sbp_logo, composerImpl, 0)
                composerImpl.p(false)
                painter
            }
            else -> {
                composerImpl.Z(1570514974)
                composerImpl.p(false)
                throw NoWhenBranchMatchedException()
            }
        }
        u_2.c(methodIcon, iconModifier, null, null, 0.0f, null, composerImpl, 440, 120)

        // Inside this row the spacers go through a2_2.n, not the a2_2.d used between column items.
        f0.c_2.f(composerImpl, a2_2.n(modifier, spacing))

        if (!(1.0f > 0.0)) {
            g0.a_2.a("invalid weight; must be greater than zero")
        }
        val methodTextWeight = f0.h1_2(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val methodText = when (state.value.paymentMethod.ordinal) {
            0 -> {
                composerImpl.Z(1570534955)
                val text = l_2.s(composerImpl, R.string.credit_card_text)
                composerImpl.p(false)
                text
            }
            1 -> {
                composerImpl.Z(1570537603)
                val text = l_2.s(composerImpl, R.string.spb_text)
                composerImpl.p(false)
                text
            }
            2 -> {
                composerImpl.Z(1570540131)
                val text = l_2.s(composerImpl, R.string.spb_text)
                composerImpl.p(false)
                text
            }
            else -> {
                composerImpl.Z(1570532337)
                composerImpl.p(false)
                throw NoWhenBranchMatchedException()
            }
        }
        val methodStyle = (composerImpl.j(typography) as AppTypography).body
        o3_2.b(methodText, methodTextWeight, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, methodStyle, composerImpl, 0, 0, 65532)

        f0.c_2.f(composerImpl, a2_2.n(modifier, spacing))

        // The arrow takes iconSize, 25, for both calls, plus f0.c_2.u with 4f.
        val arrowModifier = f0.c_2.u(a2_2.d(a2_2.n(modifier, iconSize), iconSize), 4f)
        u_2.c(a.a_2.f(R.drawable.ic_arrow_right, composerImpl, 0), arrowModifier, null, null, 0.0f, null, composerImpl, 440, 120)

        composerImpl.p(true)

        // Payment method choices shown while the method row is expanded
        x.i_2.c(
            expanded.value, null, null, null, null,
            p1.i_2.c(186864101, j30.o_2(state, onEvent, expanded, 1), composerImpl), composerImpl, 1572870
        )

        f0.c_2.f(composerImpl, a2_2.d(modifier, 27f))

        val payText = l_2.s(composerImpl, R.string.pay_order_button_text)
        val isPaying = state.value.isPaying
        val onEventChangedForPay = onEventChangedBits == 32
        var onPay = composerImpl.O()
        if (onEventChangedForPay || onPay === empty) {
            onPay = v_2(onEvent, 8)
            composerImpl.k0(onPay)
        }
        // This is the only button that passes a live flag as its third argument, so its mask is
        // 116, which is 124 minus 8. methodRowBase is the same a2_2.a used for fillMaxWidth.
        PrimaryButton(methodRowBase, payText, isPaying, onPay as () -> Unit, composerImpl, 6, 116)

        com.google.crypto.tink.shaded.protobuf.a_2.w(modifier, bottomSpacing, composerImpl, true)
    } else {
        composerImpl.U()
    }

    val scope = composerImpl.t()
    if (scope != null) {
        // Tag 10 on the normal path; the loading branch stored tag 9 before returning.
        scope.d = dz.o_2(state, onEvent, changed, 10)
    }
}
