/*
 * Renders a department pickup-point screen through a low-level composer API, and also supplies
 * counter, byte-buffer and file-tree helpers. DepartmentScreen turns its seven arguments into
 * change bits. It reuses or rebuilds the events effect, the load effect and the action callback,
 * then passes the view model's uiState and that callback to PickupPointContent. PickupPointContent
 * draws a loading indicator or the header, the refreshable details and the overlay, and its back,
 * refresh and dismiss callbacks all wrap the one onAction with different ActionCallbackLambda
 * tags. Both composables end by giving t() a restart lambda built from their original arguments.
 * readBytes fills a deque of growing chunks that joinChunks merges into one array.
 */
package app.util

import components.UiComponents
import department.DepartmentActionLambda
import department.DepartmentDialogContentLambda
import app.coroutine3.DepartmentScreenLambda
import app.coroutine3.DepartmentState
import app.coroutine3.DepartmentViewModel
import details.DepartmentDetails
import effects.DepartmentEventsEffect
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicLong
import loading.LoadDepartmentEffect
import ru.lanlalix.recipient.R
import theme.AppColors
import app.ui.AppTypography
import theme.ThemeLocals
import ui.ActionCallbackLambda
import ui.ContentRestartLambda

/**
 * Composable entry point for one department: each built object is first read back through O() and
 * rebuilt only when the change bits of its inputs require it, so the same effect and callback
 * instances are kept while those inputs stay the same.
 */
@Suppress("UNCHECKED_CAST")
fun DepartmentScreen(
    viewModel: DepartmentViewModel,
    departmentId: String?,
    departmentTitle: String?,
    navigate: Function1<Any?, Unit>,
    share: Function1<Any?, Unit>,
    showPointOutside: lp.m_2,
    showRoute: lp.m_2,
    composer: h1.o_2,
    changed: Int
) {
    val composerImpl = composer as h1.s_2
    composerImpl.b0(-2043720134)
    // Each argument gets its own three-bit group in dirty: the upper flag (4, 32, 256, 2048,
    // 16384, 131072, 1048576) when its check returns true, otherwise the lower flag (2, 16, 128,
    // 1024, 8192, 65536, 524288).
    val dirty = changed or
        (if (composerImpl.h(viewModel)) 4 else 2) or
        (if (composerImpl.f(departmentId)) 32 else 16) or
        (if (composerImpl.f(departmentTitle)) 256 else 128) or
        (if (composerImpl.h(navigate)) 2048 else 1024) or
        (if (composerImpl.h(share)) 16384 else 8192) or
        (if (composerImpl.h(showPointOutside)) 131072 else 65536) or
        (if (composerImpl.h(showRoute)) 1048576 else 524288)
    // 0x92493 keeps bit 0 plus the seven lower flags, and 599186 is 0x92492, so the second
    // argument is false only when bit 0 is clear and every group has its lower flag set; U()
    // replaces the body only in that case.
    if (composerImpl.R(dirty and 1, (dirty and 0x92493) != 599186)) {
        // Every argument check is evaluated so the composer records all of them.
        val eventsChanged = composerImpl.h(viewModel) or
            ((dirty and 0x1c00) == 2048) or
            ((dirty and 0xe000) == 16384) or
            ((dirty and 0x70000) == 131072) or
            ((dirty and 0x380000) == 1048576)
        var eventsEffect = composerImpl.O()
        val empty = h1.n_2.a
        // Identity with h1.n_2.a also forces a new DepartmentEventsEffect, which is passed to k0
        // and then used in place of the O() result.
        if (eventsChanged || eventsEffect === empty) {
            val effect = DepartmentEventsEffect(viewModel, navigate, share, showPointOutside, showRoute, null, 3)
            composerImpl.k0(effect)
            eventsEffect = effect
        }
        h1.j.f(composerImpl, viewModel, eventsEffect as lp.m_2)
        // The load effect depends only on the view model and on the departmentId (0x70 == 32) and
        // departmentTitle (0x380 == 256) groups, so a change to any navigation callback does not
        // rebuild it.
        val loadChanged = composerImpl.h(viewModel) or
            ((dirty and 0x70) == 32) or
            ((dirty and 0x380) == 256)
        var loadEffect = composerImpl.O()
        if (loadChanged || loadEffect === empty) {
            loadEffect = LoadDepartmentEffect(viewModel, departmentId, departmentTitle, null)
            composerImpl.k0(loadEffect)
        }
        h1.j.f(composerImpl, viewModel, loadEffect as lp.m_2)
        val uiState = androidx.compose.runtime.d_2.a(viewModel.uiState, composerImpl)
        // The action callback depends on the view model alone and is kept across changes to every
        // other argument.
        val actionChanged = composerImpl.h(viewModel)
        var onAction = composerImpl.O()
        if (actionChanged || onAction === empty) {
            onAction = a0.a0_2(viewModel, 27)
            composerImpl.k0(onAction)
        }
        PickupPointContent(uiState, onAction as Function1<Any?, Unit>, composerImpl, 0)
    } else {
        composerImpl.U()
    }
    // Runs whether or not the body was skipped; the DepartmentScreenLambda gets the original
    // changed value, not dirty.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = DepartmentScreenLambda(
            viewModel, departmentId, departmentTitle, navigate, share, showPointOutside, showRoute, changed
        )
    }
}

/**
 * Shows a loading indicator in a full-size box while isLoading is true; otherwise a column with a
 * clickable header row and a refreshable box holding the details. The overlay follows in both
 * cases. When the state is not loading and has no department, the function returns early: the
 * overlay is skipped and the restart lambda gets tag 4 instead of 5.
 */
@Suppress("UNCHECKED_CAST")
fun PickupPointContent(
    state: h1.t2_2,
    onAction: Function1<Any?, Unit>,
    composer: h1.o_2,
    changed: Int
) {
    val topStart = w1.c_2.b
    var composerImpl = composer as h1.s_2
    composerImpl.b0(-372136970)
    // state takes flags 4/2 and onAction takes 32/16; with mask 0x13 and target 18 the body is
    // skipped only when bit 0 is clear and both lower flags, 2 and 16, are set.
    val dirty = (if (composerImpl.f(state)) 4 else 2) or changed or (if (composerImpl.h(onAction)) 32 else 16)
    if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
        val isLoading = (state.value as DepartmentState).isLoading
        val modifier = w1.m_2.b
        val boxScope = f0.r.a
        val empty = h1.n_2.a
        if (!isLoading) {
            composerImpl.Z(-1021087235)
            val department = (state.value as DepartmentState).department
            // The early exit calls p(false) to pair with Z(-1021087235) before leaving, and both
            // of its return paths skip the overlay and the tag-5 lambda.
            if (department == null) {
                composerImpl.p(false)
                val scope = composerImpl.t()
                if (scope != null) {
                    scope.d = ContentRestartLambda(state, onAction, changed, 4)
                    return
                }
                return
            }
            val colorsLocal = ThemeLocals.LocalColors
            val columnModifier = a0.u_2.e(
                modifier, (composerImpl.j(colorsLocal) as AppColors).background, d2.b0_2.b
            )
            val columnPolicy = f0.u_2.a(f0.i_2.b, w1.c_2.n, composerImpl, 0)
            val columnHash = java.lang.Long.hashCode(composerImpl.T)
            val columnLocals = composerImpl.l()
            val columnMaterialized = w1.a_2.c(composerImpl, columnModifier)
            val nodeFactory = w2.g_2.b
            // Every layout node here follows one order: gather the measure policy, the T hash, the
            // locals and the materialized modifier; call d0; then call k(nodeFactory) when S is
            // true and n0 otherwise; then apply the policy, locals, hash and modifier through the
            // w2.g_2 setters.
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
            val setHash = w2.g_2.g
            h1.j.p(composerImpl, columnHash, setHash)
            val hashUpdater = w2.g_2.h
            h1.j.s(composerImpl, hashUpdater)
            val setModifier = w2.g_2.d
            h1.j.v(composerImpl, columnMaterialized, setModifier)
            val horizontalPadding = 18f
            val headerPadding = f0.c_2.w(modifier, horizontalPadding, 0f, 2)
            // actionBits == 32 holds only when the onAction group carries exactly its upper flag;
            // the back (13), refresh (14) and dismiss (15) callbacks are rebuilt then, or when O()
            // returns h1.n_2.a.
            val actionBits = dirty and 0x70
            var backClick = composerImpl.O()
            if (actionBits == 32 || backClick === empty) {
                backClick = ActionCallbackLambda(onAction, 13)
                composerImpl.k0(backClick)
            }
            val headerModifier = UiComponents.clickable(headerPadding, backClick as lp.a_2, composerImpl)
            val centerVertically = w1.c_2.l
            val rowPolicy = f0.u1_2.a(f0.i_2.a, centerVertically, composerImpl, 48)
            val rowHash = java.lang.Long.hashCode(composerImpl.T)
            val rowLocals = composerImpl.l()
            val rowMaterialized = w1.a_2.c(composerImpl, headerModifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            h1.j.v(composerImpl, rowPolicy, setMeasurePolicy)
            h1.j.v(composerImpl, rowLocals, setLocals)
            f6.a_2.s(rowHash, composerImpl, setHash, composerImpl, hashUpdater)
            h1.j.v(composerImpl, rowMaterialized, setModifier)
            val iconModifier = f0.a2_2.j(f0.c_2.v(modifier, 9f, 11f), horizontalPadding)
            e1.a0_2.a(
                a.a_2.f(R.drawable.ic_arrow_back, composerImpl, 0),
                null,
                iconModifier,
                (composerImpl.j(colorsLocal) as AppColors).accent,
                composerImpl,
                440
            )
            val titlePadding = f0.c_2.w(modifier, 0f, 10f, 1)
            if (!(1.0f > 0.0)) {
                g0.a_2.a("invalid weight; must be greater than zero")
            }
            val titleModifier = titlePadding.e(f0.h1_2(1.0f, true))
            val titleStyle = (composerImpl.j(ThemeLocals.LocalTypography) as AppTypography).title
            e1.i2_2.a(
                "\u041f\u0443\u043d\u043a\u0442 \u0432\u044b\u0434\u0430\u0447\u0438",
                titleModifier,
                (composerImpl.j(colorsLocal) as AppColors).textPrimary,
                0L, 0L, s3.k(3), 0L, 2, false, 1, 0,
                titleStyle,
                composerImpl, 6, 24960, 109560
            )
            // p(true) pairs with the row's d0, and the Z(2108012283) group opened next is closed
            // at once by p(false).
            composerImpl.p(true)
            composerImpl.Z(2108012283)
            composerImpl.p(false)
            val isRefreshing = (state.value as DepartmentState).isRefreshing
            var refreshCallback = composerImpl.O()
            if (actionBits == 32 || refreshCallback === empty) {
                refreshCallback = ActionCallbackLambda(onAction, 14)
                composerImpl.k0(refreshCallback)
            }
            // refreshState comes from the current isRefreshing and the tag-14 callback, and it is
            // shared by the box modifier and by the indicator drawn over the details.
            val refreshState = rk.f_2.l(isRefreshing, refreshCallback as lp.a_2, composerImpl)
            val boxModifier = qk.a_2.g(f0.x_2.a(modifier), refreshState)
            val boxPolicy = f0.m_2.d(topStart, false)
            val boxHash = java.lang.Long.hashCode(composerImpl.T)
            val boxLocals = composerImpl.l()
            val boxMaterialized = w1.a_2.c(composerImpl, boxModifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            h1.j.v(composerImpl, boxPolicy, setMeasurePolicy)
            h1.j.v(composerImpl, boxLocals, setLocals)
            f6.a_2.s(boxHash, composerImpl, setHash, composerImpl, hashUpdater)
            h1.j.v(composerImpl, boxMaterialized, setModifier)
            // The details callback captures the department as well as onAction, so a different
            // department object rebuilds it even when onAction is unchanged.
            val detailsChanged = composerImpl.h(department) or (actionBits == 32)
            var detailsAction = composerImpl.O()
            if (detailsChanged || detailsAction === empty) {
                detailsAction = DepartmentActionLambda(department, onAction, 2)
                composerImpl.k0(detailsAction)
            }
            val onDetailsAction = detailsAction as Function1<Any?, Unit>
            // Only the action callback is passed; every other parameter is null or false.
            DepartmentDetails.DepartmentDetailsContent(
                null, null, null, null, null, null, false, null, onDetailsAction, composerImpl, 0
            )
            c1.g_2.b(
                (state.value as DepartmentState).isRefreshing,
                refreshState,
                boxScope.a(modifier, w1.c_2.c),
                0L, 0L, composerImpl, 64
            )
            // The two p(true) calls pair with the d0 calls of the box and the column, and p(false)
            // pairs with Z(-1021087235).
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            // The loading branch lays out a single box with the same node order as the content
            // branch, and it shows no header or details.
            composerImpl.Z(-1000914822)
            val fillMaxSize = f0.a2_2.c
            val boxPolicy = f0.m_2.d(topStart, false)
            val boxHash = java.lang.Long.hashCode(composerImpl.T)
            val boxLocals = composerImpl.l()
            val boxMaterialized = w1.a_2.c(composerImpl, fillMaxSize)
            val nodeFactory = w2.g_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.n0()
            }
            h1.j.v(composerImpl, boxPolicy, w2.g_2.f)
            h1.j.v(composerImpl, boxLocals, w2.g_2.e)
            h1.j.p(composerImpl, boxHash, w2.g_2.g)
            h1.j.s(composerImpl, w2.g_2.h)
            h1.j.v(composerImpl, boxMaterialized, w2.g_2.d)
            e1.k1_2.a(
                boxScope.a(f0.a2_2.j(modifier, 36f), w1.c_2.f),
                (composerImpl.j(ThemeLocals.LocalColors) as AppColors).accent,
                3f, 0L, 0, 0f, composerImpl, 384
            )
            composerImpl.p(true)
            composerImpl.p(false)
        }
        val overlayModifier = f0.a2_2.c
        // Reached from both branches unless the null-department exit returned first; the dialog
        // content also routes its actions through onAction.
        val isOverlayVisible = (state.value as DepartmentState).isOverlayVisible
        var dismissCallback = composerImpl.O()
        if ((dirty and 0x70) == 32 || dismissCallback === empty) {
            dismissCallback = ActionCallbackLambda(onAction, 15)
            composerImpl.k0(dismissCallback)
        }
        UiComponents.Overlay(
            overlayModifier,
            isOverlayVisible,
            dismissCallback as lp.a_2,
            p1.i_2.c(-926436600, DepartmentDialogContentLambda(onAction, 0), composerImpl),
            composerImpl,
            3078
        )
    } else {
        composerImpl.U()
    }
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = ContentRestartLambda(state, onAction, changed, 5)
    }
}

/**
 * Adds value with a compare-and-set loop and returns the value seen before the add. A failed
 * compareAndSet means the counter changed in between, so the loop rereads and retries. Once the
 * counter is Long.MAX_VALUE, it is returned without any write.
 */
fun AtomicLong.addCapped(value: Long): Long {
    while (true) {
        val current = get()
        if (current == Long.MAX_VALUE) return Long.MAX_VALUE
        val next = saturatedAdd(current, value)
        if (compareAndSet(current, next)) return current
    }
}

/**
 * Treats a negative sum as overflow, so for non-negative inputs the result is capped: current =
 * Long.MAX_VALUE - 1 with value = 5 wraps negative and returns Long.MAX_VALUE.
 */
fun saturatedAdd(current: Long, value: Long): Long {
    val sum = current + value
    // check for overflow
    if (sum < 0) {
        return Long.MAX_VALUE
    }
    return sum
}

/**
 * Removes chunks from the front of the deque until totalSize bytes are placed, and leaves any
 * later chunks in the deque. For example, chunks of 128 and 512 bytes with totalSize 300 give all
 * 128 bytes of the first chunk, then the first 172 bytes of the second.
 */
fun ArrayDeque<ByteArray>.joinChunks(totalSize: Int): ByteArray {
    if (isEmpty()) {
        return ByteArray(0)
    }

    val firstChunk = removeFirst()
    if (firstChunk.size == totalSize) {
        // Optimization in case everything falls into one chunk.
        return firstChunk
    }

    var remainingBytes = totalSize - firstChunk.size
    // copyOf pads the first chunk with zeros up to totalSize, or cuts it when it is longer; in
    // that case remainingBytes is negative and the loop never runs.
    val result = firstChunk.copyOf(newSize = totalSize)

    while (remainingBytes > 0) {
        // If the deque runs out before remainingBytes reaches zero, ArrayDeque.removeFirst throws
        // NoSuchElementException.
        val nextChunk = removeFirst()
        val bytesToCopy = minOf(remainingBytes, nextChunk.size)
        // totalSize - remainingBytes is the number of bytes already written, so each chunk lands
        // right after the previous one.
        nextChunk.copyInto(result, destinationOffset = totalSize - remainingBytes,
            startIndex = 0, endIndex = bytesToCopy)
        remainingBytes -= bytesToCopy
    }
    return result
}

/** Deletes everything below [fileOrDirectory]; the directory itself is kept. */
fun qt.l_2.deleteRecursively(fileOrDirectory: qt.w_2) {
    // A FileNotFoundException from q ends the call quietly, with nothing deleted.
    val children = try {
        q(fileOrDirectory)
    } catch (notFound: FileNotFoundException) {
        return
    }

    var deleteFailed: IOException? = null
    for (child in children) {
        try {
            // When y(child).c is true, the recursive call handles that child's children first;
            // h(child) then runs for every child either way.
            if (y(child).c) {
                deleteRecursively(child)
            }
            h(child)
        } catch (ioException: IOException) {
            if (deleteFailed == null) {
                deleteFailed = ioException // Keep the first failure only.
            }
        }
    }

    // Re-throw the failure, if any.
    if (deleteFailed != null) {
        throw deleteFailed
    }
}

/**
 * Fetches a z5.q_2 from a provider built on the lifecycle owner with z5.r.a and v5.a_2.b, keyed by
 * the DefaultKey prefix plus the class name; when modelClass.a() returns null,
 * IllegalArgumentException is thrown instead.
 */
fun obtainViewModel(
    lifecycleOwner: androidx.lifecycle.s1_2
): z5.q_2 {
    val factory = z5.r.a
    val extras = v5.a_2.b
    val viewModelProvider = w7.i_2(lifecycleOwner, factory, extras)
    val modelClass = kotlin.jvm.internal.z_2.a.b(z5.q_2::class.java)
    val className = modelClass.a()
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return viewModelProvider.l(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass
    ) as z5.q_2
}

/** Returns the rule's description when [item] fails it, otherwise null. */
fun describeFailure(rule: wr.e_2, item: lq.e_2): String? {
    if (!rule.a(item)) {
        return rule.description
    }
    return null
}

fun createIterator(block: lp.m_2): `as`.l_2 {
    val iterator = `as`.l_2()
    iterator.e = iu.b_2.a(iterator, iterator, block)
    return iterator
}

@Throws(IOException::class)
fun com.google.firebase.messaging.d_2.readBytes(): ByteArray {
    // Reads up to end of stream into one array: chunks are allocated at growing sizes, each is
    // filled completely before the next is made, and joinChunks merges exactly totalBytesRead
    // bytes once read returns -1.
    val buffer = ArrayDeque<ByteArray>(20)
    // Integer.highestOneBit(0) is 0, so this is minOf(8192, maxOf(128, 0)) = 128 bytes for the
    // first chunk.
    var bufferSize = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))
    var totalBytesRead = 0

    // Largest array size the VM can reliably allocate.
    while (totalBytesRead < Int.MAX_VALUE - 8) {
        // Cutting the chunk keeps totalBytesRead from ever passing Int.MAX_VALUE - 8.
        val chunkSize = minOf(bufferSize, Int.MAX_VALUE - 8 - totalBytesRead)
        val chunk = ByteArray(chunkSize)
        buffer.add(chunk)
        var off = 0
        while (off < chunkSize) {
            val bytesRead = read(chunk, off, chunkSize - off)
            if (bytesRead == -1) {
                // We just got EOF from the underlying stream.
                return buffer.joinChunks(totalBytesRead)
            }
            off += bytesRead
            totalBytesRead += bytesRead
        }
        // Grow small buffers faster, then double.
        val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
        // Sizes run 128, 512, 2048, 8192, then 16384, 32768 and so on; the product is a Long and
        // is clamped before narrowing, so it cannot wrap.
        bufferSize = when {
            grown > Int.MAX_VALUE -> Int.MAX_VALUE
            grown < Int.MIN_VALUE -> Int.MIN_VALUE
            else -> grown.toInt()
        }
    }

    // Once the limit is filled, one more read() that does not return -1 means more data remains
    // than the array can hold; otherwise all Int.MAX_VALUE - 8 bytes are joined.
    if (read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
    return buffer.joinChunks(Int.MAX_VALUE - 8)
}
