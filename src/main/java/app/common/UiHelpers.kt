/*
 * Gathers UI and collection helpers whose only shared state is the global appContext.
 * renderAsyncImage resolves a request from the state's model and rebuilds it only when its inputs
 * change. It then emits one layout node whose modifier element carries that request, and registers
 * a lambda that reruns it with the same arguments. The set helpers return new LinkedHashSet
 * instances in iteration order and leave the receiver untouched. The remaining functions look up
 * keyed values with fallbacks or route an error to a full-screen view or a snackbar according to
 * its SnackbarType.
 */
package app.common

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.j0_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.core.j
import app.core.n_2
import androidx.compose.runtime.Composer as o_2
import app.core.s_2
import messages.SnackbarType
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.FullScreenErrorView
import screens.MessageAction
import screens.MessageContent
import w1.p_2
import xo.a0_2
import java.io.Serializable
import java.util.Collections
import java.util.LinkedHashSet

/**
 * Process-wide and null until some caller assigns it, so readers must cope with null.
 */
@JvmField
var appContext: Context? = null

// Emits a layout node whose painter loads the state's model; a request without its own size resolver
// gets one derived from contentScale.
fun renderAsyncImage(
    state: w8.a_2,
    modifier: p_2,
    transform: Function1<*, *>,
    onState: Function1<*, *>,
    alignment: w1.d_2,
    contentScale: u2.i_2,
    composer: o_2,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as s_2
    composerImpl.b0(1236588022)
    // The dirty mask adds a changed or unchanged flag for each argument whose bits in changed are
    // not already set, including the fixed 1.0f, null and 1 values. Together with dirty1, these
    // flags decide whether the body runs or U() is called instead.
    var dirty = (if (composerImpl.f(state)) 4 else 2) or changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.f(modifier)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.h(transform)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.h(onState)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composerImpl.f(alignment)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composerImpl.f(contentScale)) 1048576 else 524288
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (composerImpl.c(1.0f)) 8388608 else 4194304
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (composerImpl.f(null)) 67108864 else 33554432
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (composerImpl.d(1)) 536870912 else 268435456
    }
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composerImpl.g(true)) 2 else 4) else changed1
    if (composerImpl.R(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
        val model = state.a
        composerImpl.Z(-329318062)
        val empty = n_2.a
        var request: i9.g_2
        if (model is i9.g_2) {
            composerImpl.Z(-1008895720)
            request = model
            // The p(false) calls match the Z calls opened on each path: three on both request
            // paths and two on the non-request path. Adding a Z group needs a matching p(false).
            if (request.s.g != null) {
                composerImpl.Z(-1008855668)
                composerImpl.p(false)
                composerImpl.p(false)
                composerImpl.p(false)
            } else {
                composerImpl.Z(-1008807494)
                val sizeResolver = w8.g_2.b(contentScale, composerImpl)
                val invalid = composerImpl.f(request) or composerImpl.f(sizeResolver)
                // The value from O() is reused unless request or sizeResolver changed or the slot
                // holds the n_2.a marker. Otherwise a copy with the resolver is built and handed
                // to k0, so recomposition with equal inputs keeps the same request object.
                var cached = composerImpl.O()
                if (invalid || cached === empty) {
                    val builder = i9.g_2.a(request)
                    builder.l = sizeResolver
                    cached = builder.a()
                    composerImpl.k0(cached)
                }
                request = cached as i9.g_2
                composerImpl.p(false)
                composerImpl.p(false)
                composerImpl.p(false)
            }
        } else {
            composerImpl.Z(-1008549326)
            // A model that is not a request is wrapped in a new request built from the current
            // Context. It is rebuilt only when the context, model or size resolver changes.
            val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
            val sizeResolver = w8.g_2.b(contentScale, composerImpl)
            val invalid = composerImpl.f(context) or composerImpl.f(model) or composerImpl.f(sizeResolver)
            var cached = composerImpl.O()
            if (invalid || cached === empty) {
                val builder = i9.d_2(context)
                builder.c = model
                builder.l = sizeResolver
                cached = builder.a()
                composerImpl.k0(cached)
            }
            request = cached as i9.g_2
            composerImpl.p(false)
            composerImpl.p(false)
        }
        w8.g_2.f(request)
        val loader = state.c
        val painterConfig = state.b
        val previewHandler = w8.g_2.a(composerImpl)
        val elementModifier = modifier.e(
            w8.b_2(request, loader, painterConfig, transform, onState, alignment, contentScale, previewHandler)
        )
        // When S is true the node is created with w2.g_2.b, otherwise n0() is called. The measure
        // policy, locals and modifier setters then run on both paths.
        val compositeKeyHash = composerImpl.T.hashCode()
        val materializedModifier = w1.a_2.c(composerImpl, elementModifier)
        val localMap = composerImpl.l()
        val constructor = w2.g_2.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = w2.g_2.f
        j.v(composerImpl, w8.f_2.a, setMeasurePolicy)
        j.v(composerImpl, localMap, w2.g_2.e)
        j.v(composerImpl, materializedModifier, w2.g_2.d)
        val setCompositeKeyHash = w2.g_2.g
        // The composite key hash is written only when inserting or when the stored value differs.
        if (composerImpl.S || composerImpl.O() != compositeKeyHash) {
            s9.h_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        composerImpl.p(true)
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        // Stores a lambda over the same arguments, so a later recomposition of this scope calls
        // renderAsyncImage again with them.
        scope.d = v8.a_2(state, modifier, transform, onState, alignment, contentScale, changed, changed1)
    }
}


fun <T> Set<T>.withoutElement(element: T): LinkedHashSet<T> {
    // Drops only the first item equal to element and keeps order: {1,2,3} without 2 gives {1,3}.
    // An absent element yields a full copy.
    val result = LinkedHashSet<T>(a0_2.k(this.size))
    var removed = false
    for (item in this) {
        if (removed || item != element) {
            result.add(item)
        } else {
            removed = true
        }
    }
    return result
}

fun <T> Set<T>.subtract(
    other: java.util.AbstractSet<T>,
): Set<T> {
    val toRemove = xo.p_2.H(other)

    if (toRemove.isEmpty()) {
        return xo.p_2.G0(this)
    }

    // If the items to remove form a Set, one filtering pass keeps the receiver's order; any other
    // collection is handled by copying the receiver and calling removeAll.
    if (toRemove is Set<*>) {
        val result = LinkedHashSet<T>()

        for (element in this) {
            if (!toRemove.contains(element)) {
                result.add(element)
            }
        }
        return result
    }

    val result = LinkedHashSet<T>(this)
    result.removeAll(toRemove)
    return result
}


operator fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    val count: Int? = if (elements is Collection<*>) elements.size else null
    // Capacity is size plus count for a Collection (3 plus a 2-element list gives 5) and size
    // doubled for other iterables of unknown length. The receiver's items come first, and
    // duplicates from elements are dropped.
    val capacity = if (count != null) size + count else size * 2
    val result = LinkedHashSet<T>(a0_2.k(capacity))
    result.addAll(this)
    xo.p_2.B(elements, result)
    return result
}


operator fun <T> Set<T>.plus(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(a0_2.k(size + 1))
    result.addAll(this)
    // If element is already present, it keeps its original position, so the result equals a copy
    // of the receiver.
    result.add(element)
    return result
}


fun <T> linkedSetOf(vararg elements: T): Set<T> {
    val result = LinkedHashSet<T>(a0_2.k(elements.size))
    xo.o_2.Z(elements, result)
    return result
}

/**
 * Returns an immutable one-element set; add or remove on it throws UnsupportedOperationException.
 */
fun <T> setOf(element: T): Set<T> = Collections.singleton(element)

fun nonEmptyOrDefault(builder: yo.g_2): yo.g_2 {
    val backing = builder.b
    // backing.b() runs before backing.j is read. Only a positive j returns the given builder; zero
    // or less returns the shared yo.g_2.c.
    backing.b()
    if (backing.j > 0) {
        return builder
    }
    return yo.g_2.c
}

// Activated value first (notifying listeners), then the default, else an empty static value.
fun getRemoteConfigValue(config: jg.a_2, key: String): com.huawei.location.tiles.store.a_2 {
    val handler = config.g
    val activated = handler.c
    val activatedValue = kg.i_2.b(activated, key)
    if (activatedValue != null) {
        // Only the activated path calls handler.a with the key and activated.c(). The trailing
        // number records the source: 2 for activated, 1 for default and 0 when neither has the
        // key.
        handler.a(key, activated.c())
        return com.huawei.location.tiles.store.a_2(activatedValue, 2)
    }
    val defaultValue = kg.i_2.b(handler.d, key)
    if (defaultValue != null) {
        return com.huawei.location.tiles.store.a_2(defaultValue, 1)
    }
    kg.i_2.c(key, "FirebaseRemoteConfigValue")
    return com.huawei.location.tiles.store.a_2("", 0)
}

// Byte arrays are returned as copies.
fun j5.b_2.valueOrDefault(key: j5.d_2, defaultValue: Serializable?): Any? {
    var value: Any? = a[key]
    if (value is ByteArray) {
        value = value.copyOf()
    }
    // A missing key and a stored null both return defaultValue; values that are not byte arrays
    // come back as stored.
    if (value == null) {
        return defaultValue
    }
    return value
}

fun j0_2.showErrorState(
    title: String?,
    text: String?,
    state: SnackbarType?,
    text2: Int?,
    waitForNavigation: Boolean,
    onRetry: MessageContent?,
    showHide: MessageAction?
) {
    // A null state falls to the else branch, which shows title and text without a retry action.
    when (state) {
        SnackbarType.ERROR_FULL_SCREEN -> {
            // Full-screen errors need both showHide and onRetry, and showHide.e() must be a
            // FullScreenErrorView; otherwise nothing is shown. The retry callback passes text2 to
            // onRetry.
            if (showHide != null && onRetry != null) {
                (showHide.e() as? FullScreenErrorView)?.showError(title, text) { onRetry(text2) }
            }
        }

        SnackbarType.ERROR_SNACKBAR -> {
            // Snackbars need the fragment's view and host activity. The message prefers text, then
            // title, then default_error_message.
            if (view != null) {
                val hostActivity = activity
                if (hostActivity != null) {
                    val content = hostActivity.findViewById<View>(android.R.id.content)
                    val message = text ?: title ?: getString(R.string.default_error_message)
                    val snackbar = ge.l_2.i(content, message)
                    val bottomNavigation = hostActivity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
                    // snackbar.f() runs only when the bottom navigation exists and is visible and
                    // waitForNavigation is true, and always before j().
                    if (bottomNavigation != null && bottomNavigation.visibility == View.VISIBLE && waitForNavigation) {
                        snackbar.f()
                    }
                    snackbar.j()
                }
            }
        }

        else -> {
            (showHide?.e() as? FullScreenErrorView)?.showError(title, text)
        }
    }
}
