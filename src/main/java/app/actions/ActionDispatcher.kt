/*
 * Implements one Function1 whose behaviour is chosen by an integer tag. Each branch casts the
 * captured target, and the argument p, to the type that branch expects, so a tag paired with the
 * wrong target fails with ClassCastException at its first cast. Branch 0 builds cached border
 * drawing data for one of three outline kinds. The other branches copy screen or address-form
 * state, forward actions to view models, apply scroll and drag deltas while carrying sub-pixel
 * fractions, open links, or shut down a recomposer job. The secondary constructor wraps a
 * no-argument function and selects tag 5.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

import addressevents.ValueSelected
import addressevents.ValueWithExtraSelected
import addressform.AddressFormState
import addressform.AddressFormViewModel
import details.DetailsAction
import details.DetailsViewModel
import dialog.DialogModel
import errorinfo.ErrorInfo
import errorscreen.ErrorScreenFragment
import errorui.ErrorExtensions
import event.EventKey
import feature.FeatureAction
import feature.FeatureViewModel
import linkdirections.OpenUrlDirections
import linkevents.LinkClicked
import linksdialog.LinksDialog
import listitems.TrailingItem
import listscreen.ListState
import listscreen.ListViewModel
import navigation.NavigationExtensions
import overview.OverviewAction
import overview.OverviewViewModel
import ru.lanlalix.databinding.FragmentNotificationsBinding
import ru.lanlalix.domain.entity.profile.AddressExtraData
import ru.lanlalix.features.orderDetail.domain.entity.OrderAddress
import screen.ScreenState

/**
 * Runs one of several callback bodies, chosen by [tag], against the captured [target].
 */
class ActionDispatcher(val target: Any?, val tag: Int) : Function1<Any?, Any?> {

    /**
     * With tag 5 the argument is ignored and the wrapped function's result is returned, so this
     * adapts a Function0 to the Function1 shape.
     */
    constructor(function: Function0<Any?>) : this(function, 5)

    /**
     * Side-effect branches return Unit, while reducer-style branches return a new value such as a
     * state copy, a packed offset or a consumed amount. The final else branch catches every tag
     * above 28 and any negative tag.
     */
    override fun invoke(p: Any?): Any? {
        return when (tag) {
            0 -> run {
                val node = target as a0.d0_2
                val cacheScope = p as a2.d_2
                // Drawing proceeds only when the product of cacheScope.a() and node.s is
                // non-negative and c2.e_2.c over the packed size is positive. Otherwise a0.z_2(0)
                // is handed to cacheScope.b instead.
                if (cacheScope.a() * node.s >= 0.0f && c2.e_2.c(cacheScope.b.d()) > 0.0f) {
                    // When u3.f_2.b(node.s, 0f) holds, the width is exactly 1. Otherwise the
                    // scaled value is rounded up, so 1.5 * 2.2 = 3.3 becomes 4.
                    val strokeWidthPx = if (u3.f_2.b(node.s, 0.0f)) {
                        1.0f
                    } else {
                        ceil(cacheScope.a() * node.s)
                    }
                    val minDimension = c2.e_2.c(cacheScope.b.d())
                    // Caps the stroke at half of the c2.e_2.c value, rounded up. A value of 5
                    // gives ceil(2.5) = 3, so a stroke of 4 becomes min(4, 3) = 3.
                    val strokeWidth = min(strokeWidthPx, ceil(minDimension / 2f))
                    val halfStroke = strokeWidth / 2f
                    // Both halves of the packed value hold the half stroke width
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    // The packed size holds width bits in its high 32 bits and height bits in its
                    // low 32 bits, as the comparison against image width and height further down
                    // shows. Subtracting the full stroke from each turns 100 x 40 with stroke 4
                    // into 96 x 36.
                    val insetWidth = Float.fromBits((cacheScope.b.d() shr 32).toInt()) - strokeWidth
                    val insetHeight = Float.fromBits((cacheScope.b.d() and 0xffffffffL).toInt()) - strokeWidth
                    // Repacks the inset width and height in the same high/low layout as the source
                    // size.
                    val borderSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * 2f
                    // fillArea chooses the solid-fill path in each outline branch below instead of
                    // a stroked border.
                    val fillArea = doubleStroke > c2.e_2.c(cacheScope.b.d())
                    // The when below handles exactly three outline types and throws
                    // NoWhenBranchMatchedException for any other.
                    val outline = node.u.a(cacheScope.b.d(), cacheScope.b.layoutDirection, cacheScope)
                    when (outline) {
                        is d2.h0_2 -> {
                            val brush = node.t
                            val path = outline.f
                            // In the fill case the outline is handed on whole through a0.b_2 with
                            // tag 2, which skips all the offscreen image work.
                            if (fillArea) {
                                cacheScope.b(a0.b_2(2, outline, brush))
                            } else {
                                val colorFilter: d2.m_2?
                                val config: Int
                                // With a brush, a color filter is built from brush.a at full alpha
                                // and the image config is 1. Without a brush, the filter is null
                                // and the config is 0.
                                if (brush != null) {
                                    val color = d2.t_2.b(brush.a, 1.0f)
                                    colorFilter = d2.m_2(color, 5)
                                    config = 1
                                } else {
                                    colorFilter = null
                                    config = 0
                                }
                                val bounds = path.d()
                                val top = bounds.b
                                val left = bounds.a
                                // node.r is created lazily and then kept, so the path, image,
                                // canvas and draw scope stored in it are reused on later calls.
                                if (node.r == null) {
                                    node.r = a0.x_2()
                                }
                                val cache = node.r!!
                                var borderPath = cache.d
                                if (borderPath == null) {
                                    borderPath = d2.l_2.a()
                                    cache.d = borderPath
                                }
                                // The cached path is reset before reuse, filled with the bounds,
                                // and then combined with the outline path by borderPath.f with
                                // argument 0.
                                borderPath.g()
                                d2.j.b(borderPath, bounds)
                                borderPath.f(borderPath, path, 0)
                                val cachedImage = Ref.ObjectRef<d2.h_2>()
                                // Packs the bounds width and height, each rounded up to whole
                                // pixels, with width high and height low. Horizontal bounds from
                                // 10.2 to 30.5 give ceil(20.3) = 21.
                                val pathSize = (ceil(bounds.c - left).toInt().toLong() shl 32) or
                                        (ceil(bounds.d - top).toInt().toLong() and 0xffffffffL)
                                val imageCache = node.r!!
                                var image = imageCache.a
                                var canvas = imageCache.b
                                val imageConfig = if (image != null) d2.e0_2(image.a()) else null
                                // An existing image is reusable if its config is the default one or the requested one
                                val configMatches: Boolean
                                if (imageConfig == null || imageConfig.a != 0) {
                                    val currentConfig = if (image != null) d2.e0_2(image.a()) else null
                                    configMatches = !(currentConfig == null || config != currentConfig.a)
                                } else {
                                    configMatches = true
                                }
                                // A new image and canvas are allocated when either is missing,
                                // when the current size is wider or taller than the stored image,
                                // or when the configs disagree. In every other case the cached
                                // pair is reused.
                                if (image == null || canvas == null ||
                                    Float.fromBits((cacheScope.b.d() shr 32).toInt()) > image.a.width.toFloat() ||
                                    Float.fromBits((cacheScope.b.d() and 0xffffffffL).toInt()) > image.a.height.toFloat() ||
                                    !configMatches
                                ) {
                                    // The new image is sized from pathSize, split back into its
                                    // high and low halves, and created with the chosen config.
                                    image = d2.b0_2.f((pathSize shr 32).toInt(), (pathSize and 0xffffffffL).toInt(), config)
                                    imageCache.a = image
                                    canvas = d2.b0_2.a(image)
                                    imageCache.b = canvas
                                }
                                var drawScope = imageCache.c
                                if (drawScope == null) {
                                    drawScope = f2.b_2()
                                    imageCache.c = drawScope
                                }
                                val drawContext = drawScope.c
                                val drawParams = drawScope.b
                                val drawSize = hk.b_2.n(pathSize)
                                val layoutDirection = cacheScope.b.layoutDirection
                                // The four draw parameters are saved, pointed at this canvas and
                                // size, and restored once drawing ends, so later users of the
                                // shared draw scope see their previous values.
                                val previousDensity = drawParams.a
                                val previousLayoutDirection = drawParams.b
                                val previousCanvas = drawParams.c
                                val previousSize = drawParams.d
                                drawParams.a = cacheScope
                                drawParams.b = layoutDirection
                                drawParams.c = canvas
                                drawParams.d = drawSize
                                // canvas.g() here and canvas.q() after drawing bracket all drawing
                                // into the image.
                                canvas.g()
                                f2.d_2.b0(0.0f, 58, d2.t_2.b, drawSize, drawScope)
                                // Translating by the negative bounds origin puts the outline's
                                // top-left at the image origin. The outer finally translates back
                                // by the same amount.
                                val translateLeft = -left
                                val translateTop = -top
                                (drawContext.c as d70.h_2).r(translateLeft, translateTop)
                                try {
                                    // The first pass draws the outline path with a stroke of
                                    // doubleStroke width.
                                    f2.d_2.e0(drawScope, outline.f, brush, 0.0f, f2.h_2(0, 0, doubleStroke, 0.0f, 30), 52)
                                    // Each scale factor grows its axis by one pixel, so a width of
                                    // 20 gives 21 / 20 = 1.05. The scale is applied about the
                                    // center for the second pass.
                                    val scaleX = (Float.fromBits((drawScope.d() shr 32).toInt()) + 1f) /
                                            Float.fromBits((drawScope.d() shr 32).toInt())
                                    val scaleY = (Float.fromBits((drawScope.d() and 0xffffffffL).toInt()) + 1f) /
                                            Float.fromBits((drawScope.d() and 0xffffffffL).toInt())
                                    val center = drawScope.n0()
                                    val savedSize = drawContext.h()
                                    // Save, scale, draw borderPath, then restore and reset the
                                    // saved size in finally, so the scale is undone even if the
                                    // draw throws.
                                    drawContext.g().g()
                                    try {
                                        (drawContext.c as d70.h_2).n(scaleX, scaleY, center)
                                        f2.d_2.e0(drawScope, borderPath, brush, 0.0f, null, 28)
                                    } finally {
                                        drawContext.g().q()
                                        drawContext.s(savedSize)
                                    }
                                } finally {
                                    (drawContext.c as d70.h_2).r(-translateLeft, -translateTop)
                                }
                                canvas.q()
                                drawParams.a = previousDensity
                                drawParams.b = previousLayoutDirection
                                drawParams.c = previousCanvas
                                drawParams.d = previousSize
                                // The finished image is stored in an ObjectRef and handed, with
                                // the bounds, packed size and color filter, to a0.c0_2.
                                image.a.prepareToDraw()
                                cachedImage.element = image
                                cacheScope.b(a0.c0_2(bounds, cachedImage, pathSize, colorFilter, 0))
                            }
                        }
                        is d2.j0_2 -> {
                            val brush = node.t
                            val roundRect = outline.f
                            // When te.b_2.g accepts the round rect, no path is built. Corner
                            // radius e, the half and full stroke widths, and the packed inset
                            // origin and size are passed on directly.
                            if (te.b_2.g(roundRect)) {
                                val cornerRadius = roundRect.e
                                val stroke = f2.h_2(0, 0, strokeWidth, 0.0f, 30)
                                cacheScope.b(a0.b0_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke))
                            } else {
                                if (node.r == null) {
                                    node.r = a0.x_2()
                                }
                                val cache = node.r!!
                                var borderPath = cache.d
                                if (borderPath == null) {
                                    borderPath = d2.l_2.a()
                                    cache.d = borderPath
                                }
                                // Otherwise the reset cached path receives the round rect. Unless
                                // filling, an inset round rect shrunk by the stroke width is then
                                // combined into it with argument 0.
                                borderPath.g()
                                d2.j.c(borderPath, roundRect)
                                if (!fillArea) {
                                    // The inset path is created fresh on each call rather than
                                    // cached in node.r.
                                    val insetPath = d2.l_2.a()
                                    val insetRight = roundRect.b() - strokeWidth
                                    val insetBottom = roundRect.a() - strokeWidth
                                    // Each corner radius goes through a0.u_2.q with the stroke
                                    // width. The c2.d_2 argument order places roundRect.g before
                                    // roundRect.h.
                                    val topLeftRadius = a0.u_2.q(roundRect.e, strokeWidth)
                                    val topRightRadius = a0.u_2.q(roundRect.f, strokeWidth)
                                    val bottomLeftRadius = a0.u_2.q(roundRect.h, strokeWidth)
                                    val bottomRightRadius = a0.u_2.q(roundRect.g, strokeWidth)
                                    d2.j.c(
                                        insetPath,
                                        c2.d_2(strokeWidth, strokeWidth, insetRight, insetBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                    )
                                    borderPath.f(borderPath, insetPath, 0)
                                }
                                cacheScope.b(a0.b_2(1, borderPath, brush))
                            }
                        }
                        is d2.i0_2 -> {
                            val brush = node.t
                            // Filling uses origin 0, the full size and style f2.g_2.a. Stroking
                            // uses the half-stroke origin and the inset size, so a 4 px stroke
                            // starts at (2, 2) and is 4 smaller per axis.
                            val rectTopLeft = if (fillArea) 0L else topLeft
                            val rectSize = if (fillArea) cacheScope.b.d() else borderSize
                            val style: f2.e_2 = if (fillArea) f2.g_2.a else f2.h_2(0, 0, strokeWidth, 0.0f, 30)
                            cacheScope.b(a0.y_2(brush, rectTopLeft, rectSize, style))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    cacheScope.b(a0.z_2(0))
                }
            }
            1 -> run {
                // Once found is true it stays true; until then it takes the p value of the cast
                // node. The negated result is false from the moment the flag is set.
                val found = target as Ref.BooleanRef
                val node = p as w2.z1_2
                found.element = if (!found.element) {
                    (node as c0.v1_2).p
                } else {
                    true
                }
                !found.element
            }
            2 -> run {
                val node = target as a0.q0_2
                // node.x runs only while node.w is true, and Unit is returned either way.
                if (node.w) {
                    node.x.invoke()
                }
                Unit
            }
            3 -> run {
                val state = target as a0.p2_2
                val delta = p as Float
                // Adds the delta and the fraction carried in field state.f to the current value,
                // then clamps the total to the range 0 to state.e.h().
                val absolute = state.f() + delta + state.f
                val newValue = se.b_2.f(absolute, 0.0f, state.e.h().toFloat())
                val withinBounds = absolute == newValue
                // Only whole units are written back, and the leftover fraction is kept in state.f.
                // With current 10, carry 0.3, delta 2.4 and max 100: absolute is 12.7, consumed is
                // 2.7, 3 is applied giving 13, and the carry becomes -0.3.
                val consumed = newValue - state.f()
                val rounded = Math.round(consumed)
                state.a.i(state.f() + rounded)
                state.f = consumed - rounded
                // Within bounds the whole delta is reported. When clamped, only the clamped
                // distance is reported: current 98, delta 5 and max 100 report 2.
                if (!withinBounds) {
                    consumed
                } else {
                    delta
                }
            }
            4 -> run {
                val dialogModel = target as DialogModel
                val state = p as ScreenState
                // Returns a copied ScreenState built with the captured dialog model and a newly
                // created EventKey.
                ScreenState.copy(state, null, null, null, null, null, false, dialogModel, EventKey(), null, null, null, null, false, 15999)
            }
            5 -> run {
                (target as Function0<Any?>).invoke()
            }
            6 -> run {
                val navigator = target as b6.h_2
                val entry = p as z5.l_2
                // Returns a new androidx.lifecycle.w_2 built from argument 1, the navigator and
                // the entry.
                androidx.lifecycle.w_2(1, navigator, entry)
            }
            // p must be an Int or null. The result of calling a on the target is returned
            // unchanged.
            7 -> run {
                (target as bs.l_2).a(p as Int?)
            }
            // Invokes the target and discards its result.
            8 -> run {
                (target as m0.y0_2).invoke()
                Unit
            }
            9 -> run {
                // Passes the change, together with the float in the high 32 bits of
                // q2.s_2.h(change, false), to the callback. change.a() is called only after the
                // callback returns.
                val onDrag = target as x60.s_2
                val change = p as q2.t_2
                onDrag.invoke(change, Float.fromBits((q2.s_2.h(change, false) shr 32).toInt()))
                change.a()
                Unit
            }
            10 -> run {
                val state = target as c0.s2
                val offset = p as c2.b_2
                // Computes the next packed value from state.k, the incoming offset's packed value
                // and state.j, then wraps it in a new c2.b_2.
                val next = state.c(state.k, offset.a, state.j)
                c2.b_2(next)
            }
            11 -> run {
                val dialog = target as LinksDialog
                val event = p as LinkClicked
                val link = event.link
                // The dialog is dismissed first. Its nav controller is then looked up, and
                // navigateSafely opens the link's URL and title.
                dialog.dismiss()
                val navController = gk.e_2.m(dialog)
                val url = link.url
                val title = link.title
                NavigationExtensions.navigateSafely(navController, OpenUrlDirections(url, title))
                Unit
            }
            12 -> run {
                val state = target as c1.l_2
                val layerScope = p as d2.c0_2
                val height = state.e.h().toFloat()
                val scope = layerScope as d2.m0_2
                // Passes the height minus the float in the low 32 bits of scope.p, so a height of
                // 800 with 120 stored there gives 680.
                scope.y(height - Float.fromBits((scope.p and 0xffffffffL).toInt()))
                Unit
            }
            13 -> run {
                val viewModel = target as ListViewModel
                val state = p as ListState
                // viewModel.items is copied into new lists and a new TrailingItem is appended, so
                // the view model's own list is not modified. The title is taken from the incoming
                // state.
                val list = ArrayList<Any?>()
                list.addAll(viewModel.items)
                val items = ArrayList<Any?>()
                items.addAll(list)
                items.add(TrailingItem())
                val title = state.title
                ListState(title, items)
            }
            14 -> run {
                val fragment = target as ErrorScreenFragment
                val error = p as ErrorInfo
                // Passes the error's title, message, details and action to showError, with the
                // fragment as the first and the last two arguments.
                ErrorExtensions.showError(fragment, error.title, error.message, error.details, null, error.action, fragment, fragment)
                Unit
            }
            15 -> run {
                val viewModel = target as FeatureViewModel
                val action = p as FeatureAction
                // Forwards the action and returns Unit whatever onAction returns; tags 21 and 27
                // do the same for their view models.
                viewModel.onAction(action)
                Unit
            }
            16 -> run {
                val dialog = target as e1.m0_2
                // The dialog is shown before d.a_2 wraps it with argument 1, and that wrapper is
                // the value returned.
                dialog.show()
                d.a_2(dialog, 1)
            }
            17 -> run {
                // Calls c() on the first vector.d entries of vector.b, in index order; entries
                // past that count are not touched.
                val vector = target as j1.e_2
                val content = vector.b
                val size = vector.d
                for (index in 0 until size) {
                    (content[index] as u2.r0_2).c()
                }
                Unit
            }
            18 -> run {
                val wrapper = target as e1.t2_2
                d.a_2(wrapper, 2)
            }
            19 -> run {
                val binding = target as FragmentNotificationsBinding
                val isLoading = p as Boolean
                // The button is disabled while loading and enabled again once the flag turns
                // false.
                binding.actionButton.isEnabled = !isLoading
                Unit
            }
            20 -> run {
                val view = target as ComposeView
                val url = p as String
                // Builds a VIEW intent for the parsed URL, with new flags replacing any existing
                // ones.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                intent.setFlags(268435456)
                try {
                    view.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        view.context,
                        "\u041d\u0435 \u043d\u0430\u0448\u043b\u0438 \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043d\u043e\u0433\u043e \u0431\u0440\u0430\u0443\u0437\u0435\u0440\u0430",
                        0
                    ).show()
                }
                Unit
            }
            21 -> run {
                val viewModel = target as DetailsViewModel
                val action = p as DetailsAction
                viewModel.onAction(action)
                Unit
            }
            22 -> run {
                val event = target as ValueSelected
                val state = p as AddressFormState
                // Copies the form state with the selected value and AddressExtraData.EMPTY, so a
                // plain selection replaces any earlier extra data with the empty one.
                AddressFormState.copy(state, null, true, event.value, false, false, false, false, null, AddressExtraData.EMPTY, null, 3545)
            }
            23 -> run {
                val extraData = target as AddressExtraData
                val state = p as AddressFormState
                // Builds a copy that carries the captured extra data and passes null where tags 22
                // and 24 pass a value.
                AddressFormState.copy(state, null, true, null, false, false, false, false, null, extraData, null, 3581)
            }
            24 -> run {
                val event = target as ValueWithExtraSelected
                val state = p as AddressFormState
                // Like tag 22, but it carries the event's extra data and passes true in one
                // boolean position where tag 22 passes false.
                AddressFormState.copy(state, null, true, event.value, false, false, true, false, null, event.extraData, null, 3545)
            }
            25 -> run {
                val viewModel = target as AddressFormViewModel
                val state = p as AddressFormState
                // An OrderAddress is built only when state.address is set, using the view model's
                // text or an empty string when that text is null. Otherwise null goes to copy.
                var address: OrderAddress? = null
                val current = state.address
                if (current != null) {
                    val addressText = viewModel.addressText
                    val text = addressText ?: ""
                    val extraData = state.extraData
                    // dk.e_2.g is called on the extra data before it goes into the address, and
                    // its result is discarded.
                    dk.e_2.g(extraData)
                    val location = current.location
                    val type = current.type
                    address = OrderAddress(text, location, type, extraData)
                }
                AddressFormState.copy(state, null, null, null, false, false, false, false, address, null, null, 3839)
            }
            26 -> run {
                val state = target as h0.u_2
                // The delta is negated on entry and the consumed amount is negated on return, so
                // the caller gets back the sign it passed in.
                var delta = -(p as Float)
                var consumed = 0.0f
                // A negative delta needs state.c() and a positive one needs state.b(). When the
                // required check fails, 0 is returned; a zero delta passes both checks.
                if ((!(delta < 0.0f) || state.c()) && (!(delta > 0.0f) || state.b())) {
                    // A pending amount above 0.5 at entry is reported through e0.b_2.c, and work
                    // then continues as normal.
                    if (!(abs(state.h) <= 0.5f)) {
                        e0.b_2.c("entered drag with non-zero pending scroll")
                    }
                    state.d = true
                    state.h += delta
                    // Only a pending total beyond half a unit is rounded and applied, so 0.7 asks
                    // the current value for a shift of 1.
                    if (abs(state.h) > 0.5f) {
                        val pending = state.h
                        val rounded = Math.round(pending)
                        val candidate = ((state.f as h1.k2_2).getValue() as h0.o_2).a(rounded, !state.b)
                        var result: h0.o_2? = null
                        // The candidate is kept when state.c is null, or when state.c also yields
                        // a result for the same shift, which then replaces state.c. If state.c
                        // returns null, the candidate is dropped and the remeasure path runs.
                        if (candidate != null) {
                            val prefetched = state.c
                            if (prefetched != null) {
                                val prefetchedResult = prefetched.a(rounded, true)
                                if (prefetchedResult != null) {
                                    state.c = prefetchedResult
                                    result = candidate
                                }
                            } else {
                                result = candidate
                            }
                        } else {
                            result = candidate
                        }
                        if (result != null) {
                            state.f(result, state.b, true)
                            state.v.setValue(Unit)
                            state.h(pending - state.h, result)
                        } else {
                            val remeasurement = state.k
                            remeasurement?.k()
                            state.h(pending - state.h, state.g())
                        }
                    }
                    // Any amount still beyond half a unit after applying counts as unconsumed: it
                    // is subtracted from delta and cleared. An internal delta of 5 leaving 2
                    // reports 3 before the final negation.
                    if (!(abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            27 -> run {
                val viewModel = target as OverviewViewModel
                val action = p as OverviewAction
                viewModel.onAction(action)
                Unit
            }
            // Passes p to z on the target and returns Unit.
            28 -> run {
                (target as h1.y_2).z(p)
                Unit
            }
            else -> run {
                // Everything runs under the lock on recomposer.c. With a job, state becomes
                // ShuttingDown, the job is cancelled, r is cleared and a completion handler is
                // registered. Without a job, the exception is stored in e and state goes straight
                // to ShutDown.
                val recomposer = target as h1.q1_2
                val cause = p as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                // Attaches the incoming throwable, which may be null, as the cause of the
                // cancellation.
                cancellation.initCause(cause)
                synchronized(recomposer.c) {
                    val job = recomposer.d
                    if (job != null) {
                        recomposer.u.h(null, h1.n1_2.ShuttingDown)
                        job.a(cancellation)
                        recomposer.r = null
                        job.I(a0.b_2(21, recomposer, cause))
                    } else {
                        recomposer.e = cancellation
                        recomposer.u.h(null, h1.n1_2.ShutDown)
                    }
                }
                Unit
            }
        }
    }
}
