package location.util

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import button.ActionButtons
import com.huawei.location.lite.common.exception.LocationServiceException
import app.core.o_2
import app.core.s_2
import i1.l0_2
import location.util.f_2
import promo.ErrorState
import ru.lanlalix.recipient.R
import theme.AppColors
import app.ui.AppTypography
import theme.ThemeLocals
import w1.p_2

object CommonUtils2 {
    @JvmField
    var dynamiteClassLoader: ClassLoader? = null

    @JvmField
    var loaderThread: Thread? = null

    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun ErrorContent(
        errorState: ErrorState,
        onBackClick: () -> Unit,
        onRefreshClick: () -> Unit,
        modifier: p_2,
        composer2: o_2,
        changed: Int
    ) {
        val composer = composer2 as s_2
        composer.b0(-314389172)
        // Each parameter gets change bits: 4/32/256 when the composer reports a change, 2/16/128
        // otherwise. 0xc00 fills the modifier's slot.
        val i_changed = changed or (if (composer.d(errorState.ordinal)) 4 else 2) or
            (if (composer.h(onBackClick)) 32 else 16) or
            (if (composer.h(onRefreshClick)) 256 else 128) or 0xc00
        val usedModifier: p_2
        // The body is skipped only when bit 0 is clear and the masked bits equal 0x492, the
        // all-unchanged pattern.
        if (composer.R(i_changed and 1, (i_changed and 0x493) != 1170)) {
            // Ordinal 0 selects the 404 texts and ordinal 1 the 500 texts; any other ordinal
            // throws.
            val title = when (errorState.ordinal) {
                0 -> R.string.promo_error_404_title
                1 -> R.string.promo_error_500_title
                else -> throw NoWhenBranchMatchedException()
            }
            val subtitle = when (errorState.ordinal) {
                0 -> R.string.promo_error_404_subtitle
                1 -> R.string.promo_error_500_subtitle
                else -> throw NoWhenBranchMatchedException()
            }
            val showRefresh = errorState == ErrorState.SERVER_500

            // Outer box filling the screen with the theme background
            val fillMaxSize = f0.a2_2.c
            val colorsLocal = ThemeLocals.localColors
            val boxModifier = a0.u_2.e(fillMaxSize, (composer.j(colorsLocal) as AppColors).background, d2.b0_2.b)
            val boxPolicy = f0.m_2.d(w1.c_2.b, false)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val boxMaterialized = w1.a_2.c(composer, boxModifier)
            val constructor = w2.g_2.b
            composer.d0()
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused and updated by the setters below.
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = w2.g_2.f
            h1.j.v(composer, boxPolicy, setMeasurePolicy)
            val setLocals = w2.g_2.e
            h1.j.v(composer, localMap, setLocals)
            val setKeyHash = w2.g_2.g
            h1.j.p(composer, hashCode, setKeyHash)
            val updateNode = w2.g_2.h
            h1.j.s(composer, updateNode)
            val setModifier = w2.g_2.d
            h1.j.v(composer, boxMaterialized, setModifier)

            // Centered column with the texts and buttons
            val columnScope = f0.r.a
            val centerHorizontally = w1.c_2.f
            val modifierCompanion = w1.m_2.b
            val columnModifier = f0.c_2.w(columnScope.a(modifierCompanion, centerHorizontally), 36f, 0.0f, 2)
            val columnAlignment = w1.c_2.o
            val columnPolicy = f0.u_2.a(f0.i_2.b, columnAlignment, composer, 48)
            val columnHash = composer.T.hashCode()
            val columnLocalMap = composer.l()
            val columnMaterialized = w1.a_2.c(composer, columnModifier)
            composer.d0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.n0()
            }
            h1.j.v(composer, columnPolicy, setMeasurePolicy)
            h1.j.v(composer, columnLocalMap, setLocals)
            f6.a_2.s(columnHash, composer, setKeyHash, composer, updateNode)
            h1.j.v(composer, columnMaterialized, setModifier)

            val string = bi.l_2.s(composer, title)
            val typographyLocal = ThemeLocals.localTypography
            val textStyle = (composer.j(typographyLocal) as AppTypography).title
            e1.i2_2.a(
                string,
                null,
                (composer.j(colorsLocal) as AppColors).text,
                0L,
                0L,
                s3.k(3),
                0L,
                0,
                false,
                0,
                0,
                textStyle,
                composer,
                0,
                0,
                130042
            )

            f0.c_2.f(composer, f0.a2_2.d(modifierCompanion, 8f))

            val stringValue = bi.l_2.s(composer, subtitle)
            val textStyle_ = (composer.j(typographyLocal) as AppTypography).body
            e1.i2_2.a(
                stringValue,
                null,
                (composer.j(colorsLocal) as AppColors).text,
                0L,
                0L,
                s3.k(3),
                0L,
                0,
                false,
                0,
                0,
                textStyle_,
                composer,
                0,
                0,
                130042
            )

            f0.c_2.f(composer, f0.a2_2.d(modifierCompanion, 18f))

            if (showRefresh) {
                // Each branch opens its own group key, so the group structure stays balanced
                // whether or not the refresh button is shown.
                composer.Z(502150195)
                ActionButtons.actionButton(
                    f0.a2_2.n(modifierCompanion, 135f),
                    bi.l_2.s(composer, R.string.promo_error_refresh),
                    null,
                    0,
                    false,
                    onRefreshClick,
                    composer,
                    ((i_changed shl 12) and 0x380000) or 6
                )
                com.google.crypto.tink.shaded.protobuf.a_2.w(modifierCompanion, 12f, composer, false)
            } else {
                composer.Z(499601778)
                composer.p(false)
            }

            ActionButtons.actionButton(
                f0.a2_2.n(modifierCompanion, 135f),
                bi.l_2.s(composer, R.string.promo_error_back),
                null,
                0,
                false,
                onBackClick,
                composer,
                (0x380000 and (i_changed shl 15)) or 6
            )
            // Closes the column node and then the box node, in the reverse order they were opened.
            composer.p(true)
            composer.p(true)
            usedModifier = modifierCompanion
        } else {
            composer.U()
            usedModifier = modifier
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = { restartComposer: o_2, _: Int ->
                ErrorContent(errorState, onBackClick, onRefreshClick, usedModifier, restartComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        // The result is cached only once it is non-null. A null loader or thread means the next
        // call tries again.
        if (dynamiteClassLoader == null) {
            var thread = loaderThread
            var loader: ClassLoader? = null
            if (thread == null) {
                val threadGroup2 = Looper.getMainLooper().thread.threadGroup
                thread = if (threadGroup2 == null) {
                    null
                } else {
                    // Enumeration and creation happen under a lock on Void's class object, so
                    // concurrent callers can't both create the group or thread.
                    synchronized(Void::class.java) {
                        var found: Thread? = null
                        try {
                            val activeCount = threadGroup2.activeGroupCount()
                            val threadGroupArr = arrayOfNulls<ThreadGroup>(activeCount)
                            // This enumerate call also walks nested groups, not only direct
                            // children.
                            threadGroup2.enumerate(threadGroupArr)
                            var threadGroup: ThreadGroup? = null
                            for (i in 0 until activeCount) {
                                val candidate = threadGroupArr[i]
                                if ("dynamiteLoader" == candidate!!.name) {
                                    threadGroup = candidate
                                    break
                                }
                            }
                            if (threadGroup == null) {
                                threadGroup = ThreadGroup(threadGroup2, "dynamiteLoader")
                            }
                            val activeCount2 = threadGroup.activeCount()
                            val threads = arrayOfNulls<Thread>(activeCount2)
                            threadGroup.enumerate(threads)
                            for (i in 0 until activeCount2) {
                                val candidate = threads[i]
                                if ("GmsDynamite" == candidate!!.name) {
                                    found = candidate
                                    break
                                }
                            }
                            if (found == null) {
                                val created = f_2(threadGroup, "GmsDynamite")
                                found = created
                                // The new thread's context loader is cleared before it starts; it
                                // is read back under the thread's lock below.
                                created.contextClassLoader = null
                                created.start()
                            }
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                        }
                        found
                    }
                }
                loaderThread = thread
            }
            if (thread != null) {
                synchronized(thread) {
                    try {
                        loader = loaderThread!!.contextClassLoader
                    } catch (e: SecurityException) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                    }
                }
            }
            dynamiteClassLoader = loader
        }
        return dynamiteClassLoader
    }

    /**
     * Packs two floats into one long, the first in the high 32 bits.
     */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long {
        // The mask stops sign extension. -1.0f has raw bits 0xBF800000, a negative int, and
        // without the mask its ones would overwrite the first float.
        return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 4294967295L)
    }

    /**
     * Writes the trie node for [byteStrings] in [fromIndex, toIndex) starting at [byteStringOffset] into [node].
     * Child nodes are written recursively and appended after the node.
     */
    @JvmStatic
    fun writeTrie(
        nodeOffset: Long,
        node: qt.g_2,
        byteStringOffset: Int,
        byteStrings: ArrayList<qt.j>,
        fromIndex: Int,
        toIndex: Int,
        indexes: ArrayList<Int>
    ) {
        // The range must be non-empty, and no string in it may be shorter than the offset already
        // consumed.
        require(fromIndex < toIndex)
        for (i in fromIndex until toIndex) {
            require(byteStrings[i].d() >= byteStringOffset)
        }
        var from = fromIndex
        var first = byteStrings[from]
        val last = byteStrings[toIndex - 1]
        val prefixIndex: Int
        // The range is sorted, so a string ending exactly at this offset sorts first. It is the
        // match for the bytes consumed so far and is left out of the branches.
        if (byteStringOffset == first.d()) {
            prefixIndex = indexes[from]
            from++
            first = byteStrings[from]
        } else {
            prefixIndex = -1
        }

        if (first.j(byteStringOffset) != last.j(byteStringOffset)) {
            // Select node: one branch per distinct byte at this offset
            var selectChoiceCount = 1
            for (i in from + 1 until toIndex) {
                if (byteStrings[i - 1].j(byteStringOffset) != byteStrings[i].j(byteStringOffset)) {
                    selectChoiceCount++
                }
            }
            // Select node layout in ints: choice count, prefix index, one byte per choice, then
            // one entry per choice. With 3 choices that is 2 + 3 * 2 = 8 ints, so children start 8
            // ints past this node's current end.
            val childNodesOffset = node.c / 4 + nodeOffset + 2 + selectChoiceCount * 2
            node.l0(selectChoiceCount)
            node.l0(prefixIndex)
            for (i in from until toIndex) {
                val rangeByte = byteStrings[i].j(byteStringOffset)
                if (i == from || rangeByte != byteStrings[i - 1].j(byteStringOffset)) {
                    node.l0(rangeByte.toInt() and 0xff)
                }
            }
            val childNodes = qt.g_2()
            var rangeStart = from
            while (rangeStart < toIndex) {
                val rangeByte = byteStrings[rangeStart].j(byteStringOffset)
                var rangeEnd = rangeStart + 1
                while (true) {
                    if (rangeEnd >= toIndex) {
                        rangeEnd = toIndex
                        break
                    }
                    if (rangeByte != byteStrings[rangeEnd].j(byteStringOffset)) {
                        break
                    }
                    rangeEnd++
                }
                // A branch holding one string that ends right after this byte gets its index
                // written directly, with no child node.
                if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].d()) {
                    node.l0(indexes[rangeStart])
                } else {
                    // Child offsets are stored negated so they can't be mistaken for an option
                    // index, which is never negative.
                    node.l0((childNodes.c / 4 + childNodesOffset).toInt() * -1)
                    writeTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                }
                rangeStart = rangeEnd
            }
            node.h0(childNodes)
            return
        }

        // Scan node: the bytes shared by all strings in the range
        val min = Math.min(first.d(), last.d())
        var prefixLength = 0
        var i = byteStringOffset
        while (i < min && first.j(i) == last.j(i)) {
            prefixLength++
            i++
        }
        // Scan node layout: negated prefix length, prefix index, the prefix bytes, then one entry.
        // The negative first int tells it apart from a select node, whose count is at least 2.
        val childNodesOffset = node.c / 4 + nodeOffset + 2 + prefixLength + 1L
        node.l0(-prefixLength)
        node.l0(prefixIndex)
        val end = byteStringOffset + prefixLength
        for (k in byteStringOffset until end) {
            node.l0(first.j(k).toInt() and 0xff)
        }
        if (from + 1 == toIndex) {
            check(end == byteStrings[from].d())
            node.l0(indexes[from])
            return
        }
        val childNodes = qt.g_2()
        node.l0((childNodes.c / 4 + childNodesOffset).toInt() * -1)
        writeTrie(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
        node.h0(childNodes)
    }

    @JvmStatic
    fun checkNotEmpty(obj: String?) {
        // TextUtils.isEmpty treats null and "" alike, so both throw code 10100.
        if (TextUtils.isEmpty(obj)) {
            throw LocationServiceException(10100, ph.a_2.a(10100) + ":for String")
        }
    }

    @JvmStatic
    fun checkNotNull(obj: Any?) {
        if (obj == null) {
            throw LocationServiceException(10100, ph.a_2.a(10100) + ":for object")
        }
    }

    @JvmStatic
    fun coerceRange(
        source_width: Int,
        source_height: Int,
        size: j9.h_2,
        scale: j9.g_2,
        maxSize: j9.h_2
    ): Long {
        var width = source_width
        var height = source_height
        if (size != j9.h_2.c) {
            width = resolveBound(size.a, scale)
            height = resolveBound(size.b, scale)
        }

        val maxWidthDimension = maxSize.a
        val maxHeightDimension = maxSize.b
        // The MIN_VALUE and MAX_VALUE sentinels from resolveBound are left as they are and never
        // clamped.
        if (maxWidthDimension is j9.a_2 && width != Int.MIN_VALUE && width != Int.MAX_VALUE) {
            val maxWidth = maxWidthDimension.a
            if (width > maxWidth) width = maxWidth
        }

        if (maxHeightDimension is j9.a_2 && height != Int.MIN_VALUE && height != Int.MAX_VALUE) {
            val maxHeight = maxHeightDimension.a
            if (height > maxHeight) height = maxHeight
        }

        // Width goes in the high half and height in the low half; height is masked for the same
        // sign-extension reason.
        return (height.toLong() and 0xFFFFFFFFL) or (width.toLong() shl 32)
    }

    @JvmStatic
    fun computeScale(
        srcWidth: Int,
        srcHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        scale: j9.g_2
    ): Double {
        val widthRatio = targetWidth.toDouble() / srcWidth
        val heightRatio = targetHeight.toDouble() / srcHeight
        // Ordinal 0 takes the larger ratio, ordinal 1 the smaller. For src 200x100 and target
        // 100x100 the ratios are 0.5 and 1.0, giving 1.0 or 0.5. A zero source size gives Infinity
        // or NaN rather than throwing.
        return when (scale.ordinal) {
            0 -> Math.max(widthRatio, heightRatio)
            1 -> Math.min(widthRatio, heightRatio)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun getContext(): Context {
        // Throws until appContext has been assigned.
        return appContext ?: throw NullPointerException("Context is null , must init first!")
    }

    /**
     * Builds the options with a trie over the given byte strings.
     */
    @JvmStatic
    fun createOptions(vararg strings: qt.j): qt.v_2 {
        if (strings.isEmpty()) {
            // With no options, the trie is a select node with zero choices and no prefix match
            // (-1).
            return qt.v_2(arrayOf<qt.j>(), intArrayOf(0, -1))
        }
        val list = arrayListOf(*strings)
        list.sort()
        val size = list.size
        val indexes = ArrayList<Int>(size)
        for (i in 0 until size) {
            indexes.add(-1)
        }
        // indexes maps each sorted position back to the argument's position; binarySearch needs
        // the list already sorted.
        for ((index, byteString) in strings.withIndex()) {
            indexes[list.binarySearch(byteString)] = index
        }
        // The empty string sorts first, so checking only list[0] rejects it anywhere.
        require(list[0].d() > 0) { "the empty byte string is not a supported option" }
        // Drop options that can never match because a shorter prefix with a lower index comes first
        var end = 0
        while (end < list.size) {
            val prefix = list[end]
            var prefixIndex = end + 1
            while (prefixIndex < list.size) {
                val candidate = list[prefixIndex]
                if (!candidate.n(0, prefix, prefix.d())) {
                    break
                }
                // Same length plus same prefix means equal strings, so duplicates are rejected
                // here.
                require(candidate.d() != prefix.d()) {
                    "duplicate option: $candidate"
                }
                if (indexes[prefixIndex] > indexes[end]) {
                    list.removeAt(prefixIndex)
                    indexes.removeAt(prefixIndex)
                } else {
                    prefixIndex++
                }
            }
            end++
        }
        val buffer = qt.g_2()
        writeTrie(0L, buffer, 0, list, 0, list.size, indexes)
        val intArray = IntArray((buffer.c / 4).toInt())
        for (i in intArray.indices) {
            intArray[i] = buffer.readInt()
        }
        // The returned strings keep argument order; the trie refers to them by those positions.
        return qt.v_2(strings.copyOf(), intArray)
    }

    /**
     * Stores [value] as the object argument at [index] of the most recently pushed operation.
     */
    @JvmStatic
    fun setObjectArgument(operations: l0_2, index: Int, value: Any?) {
        // The slot is counted back from k by the top entry's c, so index is relative to the last
        // pushed operation.
        operations.j[operations.k - operations.f[operations.g - 1].c + index] = value
    }

    @JvmStatic
    fun setObjectArguments(operations: l0_2, index1: Int, value1: Any?, index2: Int, value2: Any?) {
        val base = operations.k - operations.f[operations.g - 1].c
        val objects = operations.j
        objects[index1 + base] = value1
        objects[base + index2] = value2
    }

    @JvmStatic
    fun resolveBound(dimension: j9.c_2, scale: j9.g_2): Int {
        if (dimension is j9.a_2) {
            return dimension.a
        }
        // An undefined dimension becomes MIN_VALUE for ordinal 0 and MAX_VALUE for ordinal 1; any
        // other ordinal throws.
        return when (scale.ordinal) {
            0 -> Integer.MIN_VALUE
            1 -> Integer.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
