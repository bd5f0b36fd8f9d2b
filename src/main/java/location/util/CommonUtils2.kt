/*
 * Gathers unrelated static helpers: a composable error screen, a class loader looked up once and
 * kept in the fields below, an Okio option trie, Coil size bounding and scaling, argument checks
 * that throw LocationServiceException, and writes into a Compose change list's argument array
 * through reflection. createOptions sorts and prunes its byte strings, and writeTrie encodes them
 * as ints that newOptions passes to Okio's Options constructor. coerceRange calls resolveBound for
 * each requested side before clamping, and its packed long uses the same high and low layout as
 * packFloats. getContext needs appContext to be assigned first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package location.util

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.Operations
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.ActionButtons
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size
import com.huawei.location.lite.common.exception.LocationServiceException
import com.huawei.location.lite.common.exception.LocationStatusCode
import okio.Buffer
import okio.ByteString
import okio.Options
import promo.ErrorState
import ru.lanlalix.recipient.R
import theme.ThemeLocals

object CommonUtils2 {
    /**
     * Cached result of getDynamiteClassLoader. While it is null, every call searches again.
     */
    @JvmField
    var dynamiteClassLoader: ClassLoader? = null

    /**
     * The thread whose context class loader is returned. Once it is set, later calls skip the
     * thread-group search and read this thread directly.
     */
    @JvmField
    var loaderThread: Thread? = null

    /**
     * Must be assigned before getContext is called, or that call throws NullPointerException.
     */
    @JvmField
    var appContext: Context? = null

    /**
     * The promo screen's error: the 404 or 500 title and subtitle, centred on the theme
     * background, with a Refresh button (server error only) above the Back button. [modifier] is
     * not applied: the box always fills the screen.
     */
    @JvmStatic
    @Composable
    fun ErrorContent(
        errorState: ErrorState,
        onBackClick: () -> Unit,
        onRefreshClick: () -> Unit,
        modifier: Modifier?
    ) {
        // Maps the enum by position: the first constant selects the 404 texts and the second the
        // 500 texts. Any further constant throws.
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
        // Only SERVER_500 shows the Refresh button. Every other state gets Back alone.
        val showRefresh = errorState == ErrorState.SERVER_500
        val colors = ThemeLocals.localColors.current
        val typography = ThemeLocals.localTypography.current

        // Outer box filling the screen with the theme background
        Box(Modifier.fillMaxSize().background(colors.backgroundColor, RectangleShape)) {
            // Centered column with the texts and buttons
            Column(
                Modifier.align(Alignment.Center).padding(horizontal = 36.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(title),
                    color = colors.primaryTextColor,
                    textAlign = TextAlign.Center,
                    style = typography.headerText
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(subtitle),
                    color = colors.primaryTextColor,
                    textAlign = TextAlign.Center,
                    style = typography.middleText
                )
                Spacer(Modifier.height(18.dp))
                // The 12dp spacer sits inside this branch, so the 404 layout has only the 18dp gap
                // above Back.
                if (showRefresh) {
                    ActionButtons.actionButton(
                        Modifier.width(135.dp),
                        stringResource(R.string.promo_error_refresh),
                        null,
                        0,
                        false,
                        onRefreshClick
                    )
                    Spacer(Modifier.height(12.dp))
                }
                ActionButtons.actionButton(
                    Modifier.width(135.dp),
                    stringResource(R.string.promo_error_back),
                    null,
                    0,
                    false,
                    onBackClick
                )
            }
        }
    }

    /**
     * Returns the context class loader of a thread named "GmsDynamite" inside a group named
     * "dynamiteLoader" under the main thread's group, creating the group and thread when they are
     * absent. A null loader is not cached, so a later call tries again, but it reuses loaderThread
     * instead of searching.
     */
    @JvmStatic
    @Synchronized
    fun getDynamiteClassLoader(): ClassLoader? {
        if (dynamiteClassLoader == null) {
            var thread = loaderThread
            var loader: ClassLoader? = null
            if (thread == null) {
                // The search starts from the main looper thread's group. If that group is null, no
                // thread is kept and the result is null.
                val threadGroup2 = Looper.getMainLooper().thread.threadGroup
                thread = if (threadGroup2 == null) {
                    null
                } else {
                    synchronized(Void::class.java) {
                        var found: Thread? = null
                        try {
                            // The array is sized by the active group count, and enumerate copies
                            // up to that many subgroups, nested ones included.
                            val activeCount = threadGroup2.activeGroupCount()
                            val threadGroupArr = arrayOfNulls<ThreadGroup>(activeCount)
                            threadGroup2.enumerate(threadGroupArr)
                            var threadGroup: ThreadGroup? = null
                            for (i in 0 until activeCount) {
                                val candidate = threadGroupArr[i]
                                if ("dynamiteLoader" == candidate!!.name) {
                                    threadGroup = candidate
                                    break
                                }
                            }
                            // If no group has that name, a new one is made as a child of the main
                            // thread's group, so a later search finds it by name.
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
                            // If no thread has that name, the created thread has its context class
                            // loader cleared and is then started.
                            if (found == null) {
                                val created = f_2(threadGroup, "GmsDynamite")
                                found = created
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
                // Reads the loader while holding the thread's monitor. A SecurityException is
                // logged and leaves the loader null.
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
        // The mask keeps the sign-extended bits of a negative second float out of the high half.
        // For example, packFloats(1f, -1f) gives 0x3F800000 in the high word and 0xBF800000 in the
        // low word.
        return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 4294967295L)
    }

    /**
     * Writes the trie node for [byteStrings] in [fromIndex, toIndex) starting at [byteStringOffset] into [node].
     * Child nodes are written recursively and appended after the node.
     */
    @JvmStatic
    fun writeTrie(
        nodeOffset: Long,
        node: Buffer,
        byteStringOffset: Int,
        byteStrings: ArrayList<ByteString>,
        fromIndex: Int,
        toIndex: Int,
        indexes: ArrayList<Int>
    ) {
        // Preconditions: the range is non-empty, sorted ascending, and every string in it is at
        // least byteStringOffset long. nodeOffset is the int position that node's first int will
        // take in the final array.
        require(fromIndex < toIndex)
        for (i in fromIndex until toIndex) {
            require(byteStrings[i].size >= byteStringOffset)
        }
        var from = fromIndex
        var first = byteStrings[from]
        val last = byteStrings[toIndex - 1]
        val prefixIndex: Int
        // In a sorted range, a string that ends exactly at this offset comes first. Its option
        // index becomes this node's prefix index, meaning a match ends here, and the string takes
        // no part in further branching. Otherwise -1 marks no match at this node.
        if (byteStringOffset == first.size) {
            prefixIndex = indexes[from]
            from++
            first = byteStrings[from]
        } else {
            prefixIndex = -1
        }

        // Because the range is sorted, a different byte at this offset in the first and last
        // strings means the strings branch here, so a select node is written. If the bytes are
        // equal, all strings share this byte and a scan node is written instead.
        if (first[byteStringOffset] != last[byteStringOffset]) {
            // Select node: one branch per distinct byte at this offset
            var selectChoiceCount = 1
            for (i in from + 1 until toIndex) {
                if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                    selectChoiceCount++
                }
            }
            // Children start after everything already in node, this node's two header ints, and
            // one byte plus one target per choice. For example, with an empty node at offset 0 and
            // 3 choices, children start at int 0 + 0 + 2 + 6 = 8.
            val childNodesOffset = node.size / 4 + nodeOffset + 2 + selectChoiceCount * 2
            // Layout: choice count, prefix index, the distinct bytes in ascending order, then one
            // target per byte.
            node.writeInt(selectChoiceCount)
            node.writeInt(prefixIndex)
            for (i in from until toIndex) {
                val rangeByte = byteStrings[i][byteStringOffset]
                if (i == from || rangeByte != byteStrings[i - 1][byteStringOffset]) {
                    node.writeInt(rangeByte.toInt() and 0xff)
                }
            }
            val childNodes = Buffer()
            var rangeStart = from
            while (rangeStart < toIndex) {
                val rangeByte = byteStrings[rangeStart][byteStringOffset]
                var rangeEnd = rangeStart + 1
                while (true) {
                    if (rangeEnd >= toIndex) {
                        rangeEnd = toIndex
                        break
                    }
                    if (rangeByte != byteStrings[rangeEnd][byteStringOffset]) {
                        break
                    }
                    rangeEnd++
                }
                // A run of a single string that ends right after this byte needs no child node:
                // its target is its option index, which is never negative.
                if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                    node.writeInt(indexes[rangeStart])
                } else {
                    // Otherwise the target is the negated int position of the child node, so a
                    // negative target means jump and a non-negative one means match.
                    node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                    writeTrie(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                }
                rangeStart = rangeEnd
            }
            // Children are appended only after every target is written, matching the positions
            // computed from childNodesOffset.
            node.writeAll(childNodes)
            return
        }

        // Scan node: the bytes shared by all strings in the range
        val min = Math.min(first.size, last.size)
        var prefixLength = 0
        var i = byteStringOffset
        while (i < min && first[i] == last[i]) {
            prefixLength++
            i++
        }
        // A scan node holds two header ints, prefixLength bytes and one target, hence 2 +
        // prefixLength + 1. For example, with an empty node at nodeOffset 0 sharing two bytes, the
        // child starts at 5.
        val childNodesOffset = node.size / 4 + nodeOffset + 2 + prefixLength + 1L
        // The negated length marks a scan node, while a select node starts with a positive choice
        // count.
        node.writeInt(-prefixLength)
        node.writeInt(prefixIndex)
        val end = byteStringOffset + prefixLength
        for (k in byteStringOffset until end) {
            node.writeInt(first[k].toInt() and 0xff)
        }
        // A single remaining string must end exactly after the shared bytes, and its option index
        // becomes the target.
        if (from + 1 == toIndex) {
            check(end == byteStrings[from].size)
            node.writeInt(indexes[from])
            return
        }
        // childNodes is still empty here, so this target is simply minus childNodesOffset.
        val childNodes = Buffer()
        node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
        writeTrie(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
        node.writeAll(childNodes)
    }

    @JvmStatic
    fun checkNotEmpty(obj: String?) {
        // Null and empty text both throw code 10100. The message suffix tells this check apart
        // from checkNotNull.
        if (TextUtils.isEmpty(obj)) {
            throw LocationServiceException(10100, LocationStatusCode.getStatusCodeString(10100) + ":for String")
        }
    }

    @JvmStatic
    fun checkNotNull(obj: Any?) {
        if (obj == null) {
            throw LocationServiceException(10100, LocationStatusCode.getStatusCodeString(10100) + ":for object")
        }
    }

    /**
     * Returns the target width in the high 32 bits and the height in the low 32 bits.
     * Size.ORIGINAL keeps the source size. Otherwise resolveBound gives each side, and an
     * undefined side becomes Int.MIN_VALUE or Int.MAX_VALUE. A pixel maxSize clamps only real
     * values and leaves those markers alone. For example, size 800×Undefined with the second Scale
     * constant and max 1000×1000 gives width 800 and height Int.MAX_VALUE.
     */
    @JvmStatic
    fun coerceRange(
        source_width: Int,
        source_height: Int,
        size: Size,
        scale: Scale,
        maxSize: Size
    ): Long {
        var width = source_width
        var height = source_height
        if (size != Size.ORIGINAL) {
            width = resolveBound(size.width, scale)
            height = resolveBound(size.height, scale)
        }

        val maxWidthDimension = maxSize.width
        val maxHeightDimension = maxSize.height
        if (maxWidthDimension is Dimension.Pixels && width != Int.MIN_VALUE && width != Int.MAX_VALUE) {
            val maxWidth = maxWidthDimension.px
            if (width > maxWidth) width = maxWidth
        }

        if (maxHeightDimension is Dimension.Pixels && height != Int.MIN_VALUE && height != Int.MAX_VALUE) {
            val maxHeight = maxHeightDimension.px
            if (height > maxHeight) height = maxHeight
        }

        // The mask stops a negative height, such as Int.MIN_VALUE, from overwriting the width's
        // bits.
        return (height.toLong() and 0xFFFFFFFFL) or (width.toLong() shl 32)
    }

    /**
     * Returns the factor to multiply the source size by. The first Scale constant takes the larger
     * ratio so the target is covered, and the second takes the smaller so the image fits inside.
     * For example, 400×200 into 100×100 gives ratios 0.25 and 0.5, so the result is 0.5 or 0.25.
     */
    @JvmStatic
    fun computeScale(
        srcWidth: Int,
        srcHeight: Int,
        targetWidth: Int,
        targetHeight: Int,
        scale: Scale
    ): Double {
        val widthRatio = targetWidth.toDouble() / srcWidth
        val heightRatio = targetHeight.toDouble() / srcHeight
        return when (scale.ordinal) {
            0 -> Math.max(widthRatio, heightRatio)
            1 -> Math.min(widthRatio, heightRatio)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @JvmStatic
    fun getContext(): Context {
        return appContext ?: throw NullPointerException("Context is null , must init first!")
    }

    /**
     * Builds the options with a trie over the given byte strings.
     */
    @JvmStatic
    fun createOptions(vararg strings: ByteString): Options {
        // With no options, the trie is a scan node with no bytes and no match.
        if (strings.isEmpty()) {
            return newOptions(arrayOf<ByteString>(), intArrayOf(0, -1))
        }
        // Sorting lets writeTrie group shared prefixes. indexes maps each sorted position back to
        // the caller's argument position, which is what a match reports.
        val list = arrayListOf(*strings)
        list.sort()
        val size = list.size
        val indexes = ArrayList<Int>(size)
        for (i in 0 until size) {
            indexes.add(-1)
        }
        for ((index, byteString) in strings.withIndex()) {
            indexes[list.binarySearch(byteString)] = index
        }
        // After sorting, an empty string would come first, so checking list[0] rejects any empty
        // option.
        require(list[0].size > 0) { "the empty byte string is not a supported option" }
        // Drop options that can never match because a shorter prefix with a lower index comes first
        var end = 0
        while (end < list.size) {
            val prefix = list[end]
            var prefixIndex = end + 1
            while (prefixIndex < list.size) {
                val candidate = list[prefixIndex]
                if (!candidate.rangeEquals(0, prefix, 0, prefix.size)) {
                    break
                }
                // A candidate that has the whole prefix and the same length equals it, so
                // duplicates are rejected here.
                require(candidate.size != prefix.size) {
                    "duplicate option: $candidate"
                }
                // For example, options ("a", "ab") sort with indexes 0 and 1, and "ab" is removed
                // because 1 > 0. Options ("ab", "a") sort to "a" with index 1 and "ab" with index
                // 0, so both stay.
                if (indexes[prefixIndex] > indexes[end]) {
                    list.removeAt(prefixIndex)
                    indexes.removeAt(prefixIndex)
                } else {
                    prefixIndex++
                }
            }
            end++
        }
        val buffer = Buffer()
        writeTrie(0L, buffer, 0, list, 0, list.size, indexes)
        // Every write is a four-byte int, so the buffer size divided by 4 is the int count.
        val intArray = IntArray((buffer.size / 4).toInt())
        for (i in intArray.indices) {
            intArray[i] = buffer.readInt()
        }
        // The caller's strings are kept unsorted and unpruned, so a match index refers to the
        // order they were given in.
        return newOptions(strings.copyOf(), intArray)
    }

    /**
     * Stores [value] as the object argument at [index] of the most recently pushed operation.
     */
    @JvmStatic
    fun setObjectArgument(operations: Operations, index: Int, value: Any?) {
        // The last pushed operation's arguments are the final c slots in use, so its first slot is
        // k minus c. For example, with k 7 and a last operation taking 3 arguments, index 1 goes
        // to slot 5. At least one operation must already be pushed.
        operations.j[operations.k - operations.f[operations.g - 1].c + index] = value
    }

    /**
     * Uses the same slot rule as setObjectArgument for two indices, reading the reflected fields
     * once for both writes.
     */
    @JvmStatic
    fun setObjectArguments(operations: Operations, index1: Int, value1: Any?, index2: Int, value2: Any?) {
        val base = operations.k - operations.f[operations.g - 1].c
        val objects = operations.j
        objects[index1 + base] = value1
        objects[base + index2] = value2
    }

    /**
     * A pixel dimension passes through unchanged. An undefined side becomes Int.MIN_VALUE for the
     * first Scale constant and Int.MAX_VALUE for the second, and coerceRange leaves both of these
     * values unclamped.
     */
    @JvmStatic
    fun resolveBound(dimension: Dimension, scale: Scale): Int {
        if (dimension is Dimension.Pixels) {
            return dimension.px
        }
        return when (scale.ordinal) {
            0 -> Integer.MIN_VALUE
            1 -> Integer.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Okio's [Options] over [byteStrings] with the given [trie]. Its constructor is private (Okio
     * builds the same trie in `Options.of`), so it is reached by reflection.
     */
    private fun newOptions(byteStrings: Array<out ByteString>, trie: IntArray): Options =
        Options::class.java.getDeclaredConstructor(Array<ByteString>::class.java, IntArray::class.java)
            .apply { isAccessible = true }
            .newInstance(byteStrings, trie)

    /** A private field of the Compose change list's [Operations], read by reflection. */
    private fun <T> Operations.field(name: String): T =
        Operations::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /** The object arguments of all pushed operations. */
    private val Operations.j: Array<Any?> get() = field("objectArgs")

    /** How many object arguments are in use. */
    private val Operations.k: Int get() = field("objectArgsSize")

    /** The pushed operations. */
    private val Operations.f: Array<Operation?> get() = field("opCodes")

    /** How many operations are pushed. */
    private val Operations.g: Int get() = field("opCodesSize")

    /** How many object arguments the operation takes. */
    private val Operation?.c: Int get() = this!!.objects
}
