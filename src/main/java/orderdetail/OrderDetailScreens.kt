/*
 * OrderDetailScreen folds a change flag per argument into dirty. It then builds or reuses three
 * stored objects: a z0 effect over the view model and five callbacks, a k0_2 effect over title,
 * key and barcodeDisabled, and a LambdaDispatcher used as send. It passes these, with the value
 * read from viewModel.uiState, to OrderDetailContent. OrderDetailContent repeats the flag scheme
 * for its three parameters and draws either a box with a loading indicator or a column with a top
 * bar, an optional offline banner and a refreshable list box. Both functions end by giving the
 * object from t() a lambda over their original arguments.
 */
package orderdetail

import androidx.fragment.app.FragmentManager
import designsystem.TopBar
import f0.a2_2
import app.core.t2_2
import app.dispatch2.LambdaDispatcher
import ru.lanlalix.recipient.R
import theme.AppColors
import app.ui.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.components.o3_2

val defaultStyle = p1.d_2(-13845615, false, b0.b_2(10))

fun OrderDetailScreen(
    viewModel: OrderDetailViewModel,
    onShowMessage: (Any?) -> Unit,
    onShowPossibleIntervals: (Any?) -> Unit,
    onShareOrder: (Any?) -> Unit,
    onCopyOrder: (Any?) -> Unit,
    onNavCommand: (Any?) -> Unit,
    resultRecipient: FragmentManager?,
    title: String?,
    key: String?,
    barcodeDisabled: Boolean,
    composer: h1.o_2,
    changed: Int
) {
    val composerImpl = composer as h1.s_2
    composerImpl.b0(-1678321470)
    // Bit flags recording which arguments changed since the last composition
    val dirty = changed or
        (if (composerImpl.h(viewModel)) 4 else 2) or
        (if (composerImpl.h(onShowMessage)) 32 else 16) or
        (if (composerImpl.h(onShowPossibleIntervals)) 256 else 128) or
        (if (composerImpl.h(onShareOrder)) 2048 else 1024) or
        (if (composerImpl.h(onCopyOrder)) 16384 else 8192) or
        (if (composerImpl.h(onNavCommand)) 131072 else 65536) or
        (if (composerImpl.h(resultRecipient)) 1048576 else 524288) or
        (if (composerImpl.f(title)) 8388608 else 4194304) or
        (if (composerImpl.f(key)) 67108864 else 33554432) or
        (if (composerImpl.g(barcodeDisabled)) 536870912 else 268435456)
    // 0x12492493 keeps bit 0 plus the middle bit of every three-bit group. 306783378 is
    // 0x12492492, the sum of the ten low choices 2, 16, 128 and so on up to 268435456. So the body
    // is skipped only when bit 0 is clear and every group has its low choice set. For example, if
    // composerImpl.h(viewModel) is true, that group gets 4 instead of 2 and the body runs, unless
    // changed already carried 2.
    if (composerImpl.R(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        // navEffect is rebuilt when composerImpl.h(viewModel) is true, or when any of these has
        // its high choice: onNavCommand (131072), onShareOrder (2048), onShowMessage (32),
        // onShowPossibleIntervals (256) or onCopyOrder (16384). It is also rebuilt when the value
        // read back is empty. resultRecipient, title, key and barcodeDisabled never force it.
        val invalidNavEffect = composerImpl.h(viewModel) or ((0x70000 and dirty) == 131072) or
            ((dirty and 0x1c00) == 2048) or ((dirty and 0x70) == 32) or
            ((dirty and 0x380) == 256) or ((0xe000 and dirty) == 16384)
        var navEffect = composerImpl.O()
        val empty = h1.n_2.a
        if (invalidNavEffect || navEffect === empty) {
            navEffect = androidx.lifecycle.z0(
                viewModel, onNavCommand, onShareOrder, onShowMessage,
                onShowPossibleIntervals, onCopyOrder, null
            )
            composerImpl.k0(navEffect)
        }
        h1.j.f(composerImpl, viewModel, navEffect as lp.m_2)
        // This effect depends only on viewModel and the high choices of title (8388608), key
        // (67108864) and barcodeDisabled (536870912), so a new callback alone keeps the stored
        // one.
        val invalidArgsEffect = composerImpl.h(viewModel) or ((0x1c00000 and dirty) == 8388608) or
            ((0xe000000 and dirty) == 67108864) or ((0x70000000 and dirty) == 536870912)
        var argsEffect = composerImpl.O()
        if (invalidArgsEffect || argsEffect === empty) {
            val effect = k0_2(viewModel, title, key, barcodeDisabled, null)
            composerImpl.k0(effect)
            argsEffect = effect
        }
        h1.j.f(composerImpl, viewModel, argsEffect as lp.m_2)
        val uiModelState = androidx.compose.runtime.d_2.a(viewModel.uiState, composerImpl)
        // send is built from viewModel and the fixed 22 alone. Only viewModel's check or an empty
        // read-back replaces the stored LambdaDispatcher.
        val invalidSend = composerImpl.h(viewModel)
        var send = composerImpl.O()
        if (invalidSend || send === empty) {
            send = LambdaDispatcher(viewModel, 22)
            composerImpl.k0(send)
        }
        // The last argument moves resultRecipient's flags from bits 19–20 down to bits 7–8, where
        // OrderDetailContent reads its third parameter. For example, 524288 shr 12 is 128 and
        // 1048576 shr 12 is 256. Every other group is cleared, so OrderDetailContent checks
        // uiModelState and send itself.
        @Suppress("UNCHECKED_CAST")
        OrderDetailContent(
            uiModelState,
            send as (Any?) -> Unit,
            resultRecipient,
            composerImpl,
            (dirty shr 12) and 0x380
        )
    } else {
        composerImpl.U()
    }
    // Runs whether or not the body ran. g0_2 receives every argument plus the caller's original
    // changed, not dirty.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = g0_2(
            viewModel, onShowMessage, onShowPossibleIntervals, onShareOrder, onCopyOrder, onNavCommand,
            resultRecipient, title, key, barcodeDisabled, changed
        )
    }
}

fun OrderDetailContent(
    uiModelState: t2_2<OrderDetailsUiModel>,
    send: (Any?) -> Unit,
    resultRecipient: FragmentManager?,
    composer: h1.o_2,
    changed: Int
) {
    val topStart = w1.c_2.b
    val composerImpl = composer as h1.s_2
    composerImpl.b0(-340630427)
    // A parameter is checked here only when the caller left its group empty. From
    // OrderDetailScreen, resultRecipient always arrives as 128 or 256, so the third check is
    // skipped. uiModelState and send arrive as zero there, so both are always checked.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(uiModelState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(send)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(resultRecipient)) 256 else 128)
    }
    // 0x93 keeps bit 0 plus the low choices 2, 16 and 128, and 146 is their sum. So the body is
    // skipped only when bit 0 is clear and all three parameters hold their low choice.
    if (composerImpl.R(dirty and 1, (dirty and 0x93) != 146)) {
        val isLoading = uiModelState.value.isLoading
        val modifier = w1.m_2.b
        val boxScope = f0.r.a
        if (!isLoading) {
            composerImpl.Z(1287610915)
            val colorsLocal = LocalAppColors
            val backgroundColor = (composerImpl.j(colorsLocal) as AppColors).background
            val rectangleShape = d2.b0_2.b
            val backgroundModifier = a0.u_2.e(modifier, backgroundColor, rectangleShape)
            // Column layout node
            val columnPolicy = f0.u_2.a(f0.i_2.b, w1.c_2.n, composerImpl, 0)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.l()
            val columnModifier = w1.a_2.c(composerImpl, backgroundModifier)
            val constructor = w2.g_2.b
            // composerImpl.S decides between k(constructor) and n0(). The five setters that follow
            // run in this order: measure policy, locals, key hash, applyModifier, modifier. Both
            // boxes below repeat that same order.
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            val setMeasurePolicy = w2.g_2.f
            h1.j.v(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = w2.g_2.e
            h1.j.v(composerImpl, columnLocals, setLocals)
            val setKeyHash = w2.g_2.g
            h1.j.p(composerImpl, columnKeyHash, setKeyHash)
            val applyModifier = w2.g_2.h
            h1.j.s(composerImpl, applyModifier)
            val setModifier = w2.g_2.d
            h1.j.v(composerImpl, columnModifier, setModifier)
            val title = uiModelState.value.title
            // onBack, onRefresh and the list content each test whether sendChanged equals 32. A
            // high choice for send therefore rebuilds all three; otherwise each is reused unless
            // its read-back value is empty.
            val sendChanged = dirty and 0x70
            val invalidBack = sendChanged == 32
            var onBack = composerImpl.O()
            val empty = h1.n_2.a
            if (invalidBack || onBack === empty) {
                onBack = dz.m_2(send, 22)
                composerImpl.k0(onBack)
            }
            TopBar(
                modifier, title, onBack as lp.a_2, null, null, uiModelState.value.toolbarData,
                p1.i_2.c(805241167, es.k(send, 1), composerImpl), composerImpl, 1572870, 24
            )
            // When offline, a banner with the no-internet text on the primary color follows the
            // top bar. Either branch opens one Z group with its own key, and the single p(false)
            // after the branch closes whichever one ran.
            if (uiModelState.value.isOffline) {
                composerImpl.Z(1434477380)
                val bannerModifier = f0.c_2.u(
                    a0.u_2.e(modifier, (composerImpl.j(colorsLocal) as AppColors).primary, rectangleShape)
                        .e(a2_2.a),
                    16
                )
                val text = bi.l_2.s(composerImpl, R.string.no_internet_alert_text)
                val textStyle = (composerImpl.j(LocalAppTypography) as AppTypography).body
                o3_2.b(
                    text, bannerModifier, (composerImpl.j(colorsLocal) as AppColors).onPrimary, 0L, 0L, null,
                    s3.k(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65016
                )
            } else {
                composerImpl.Z(1425088844)
            }
            composerImpl.p(false)
            val isRefreshing = uiModelState.value.isRefreshing
            val invalidRefresh = sendChanged == 32
            var onRefresh = composerImpl.O()
            if (invalidRefresh || onRefresh === empty) {
                onRefresh = dz.m_2(send, 23)
                composerImpl.k0(onRefresh)
            }
            val refreshState = rk.f_2.l(isRefreshing, onRefresh as lp.a_2, composerImpl)
            val refreshModifier = qk.a_2.g(f0.x_2.a(modifier), refreshState)
            // Box layout node holding the list and the refresh indicator
            val boxPolicy = f0.m_2.d(topStart, false)
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocals = composerImpl.l()
            val boxModifier = w1.a_2.c(composerImpl, refreshModifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            h1.j.v(composerImpl, boxPolicy, setMeasurePolicy)
            h1.j.v(composerImpl, boxLocals, setLocals)
            h1.j.p(composerImpl, boxKeyHash, setKeyHash)
            h1.j.s(composerImpl, applyModifier)
            h1.j.v(composerImpl, boxModifier, setModifier)
            // The list content is also rebuilt when bits 1–3 of dirty are exactly 4 for
            // uiModelState. A value of 6, with both choices set, does not match. It is rebuilt too
            // when composerImpl.h(resultRecipient) is true.
            val invalidContent = (sendChanged == 32) or ((dirty and 0xe) == 4) or composerImpl.h(resultRecipient)
            var listContent = composerImpl.O()
            if (invalidContent || listContent === empty) {
                listContent = h0_2(uiModelState, send, resultRecipient, 0)
                composerImpl.k0(listContent)
            }
            @Suppress("UNCHECKED_CAST")
            ek.c_2.a(null, null, null, null, null, null, false, null, listContent as (Any?) -> Unit, composerImpl, 0)
            c1.g_2.b(
                uiModelState.value.isRefreshing, refreshState, boxScope.a(modifier, w1.c_2.c),
                0L, 0L, composerImpl, 64
            )
            // The two p(true) calls match the box and column d0 calls, closing the box first, and
            // p(false) matches Z(1287610915).
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            // The loading branch draws no top bar or list, only one box over the fillMaxSize
            // modifier holding the indicator. That box is closed by p(true), then p(false) closes
            // Z(1309423755).
            composerImpl.Z(1309423755)
            val fillMaxSize = a2_2.c
            val boxPolicy = f0.m_2.d(topStart, false)
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocals = composerImpl.l()
            val boxModifier = w1.a_2.c(composerImpl, fillMaxSize)
            val constructor = w2.g_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.n0()
            }
            h1.j.v(composerImpl, boxPolicy, w2.g_2.f)
            h1.j.v(composerImpl, boxLocals, w2.g_2.e)
            h1.j.p(composerImpl, boxKeyHash, w2.g_2.g)
            h1.j.s(composerImpl, w2.g_2.h)
            h1.j.v(composerImpl, boxModifier, w2.g_2.d)
            // Loading indicator
            y0.h1_2.a(
                boxScope.a(a2_2.j(modifier, 36), w1.c_2.f),
                (composerImpl.j(LocalAppColors) as AppColors).primary, 3, 0L, 0, composerImpl, 384
            )
            composerImpl.p(true)
            composerImpl.p(false)
        }
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = i0_2(uiModelState, send, resultRecipient, changed, 0)
    }
}
