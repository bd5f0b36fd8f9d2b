/*
 * Holds an abstract reader contract plus stateless companion helpers that share no state. Several
 * helpers pack two floats into one long, with the upper 32 bits for x and the lower 32 for y. They
 * use this to build and test rounded rectangles and to measure spacing between layout nodes. On
 * the layout path, applyLayoutMetrics gathers flagged siblings, asks isValidSpread how they are
 * spaced and then emits one placement. Other helpers build serial descriptors, widen arrays, test
 * byte prefixes and resolve serializer references.
 */
package app.support4

import app.collect.Collector
import app.descriptors.ClassifierRef
import app.descriptors.SerializerRef
import app.descriptors.SerializerRefs
import app.geometry.ProductRowScope
import app.geometry.RoundedRect
import kotlinx.serialization.descriptors.SerialKind
import app.layout.LayoutNode
import app.layout.SizeConstraint
import app.layout.ThemeDefaults
import app.mappings.RefMappings
import app.placement.ItemPlacement
import app.resource.Resource
import app.result.ResultHolder
import app.serialization.ClassSerialDescriptorBuilder
import app.serialization.SerialDescriptorImpl
import app.serialization.StructureKind
import app.serialization.TypeDescriptor
import java.io.IOException
import java.io.Serializable
import kotlin.math.abs

/**
 * Subclasses supply the position, int and byte reads and end detection, and readInt and readBytes
 * may throw IOException; none of the companion helpers call these members.
 */
abstract class DataUtils {
    abstract fun getPosition(): Int
    @Throws(IOException::class)
    abstract fun readInt(): Int
    abstract fun isAtEnd(): Boolean
    @Throws(IOException::class)
    abstract fun readBytes(dst: ByteArray, offset: Int, length: Int): Int

    companion object {
        // Uses the same packed radius for all four corners.
        fun createRoundedRect(
            x: Float,
            y: Float,
            w: Float,
            h: Float,
            radii: Long,
        ): RoundedRect {
            // The upper 32 bits are read as the x radius and the lower 32 as the y radius, then
            // packed again in the same layout and shared by all four corners.
            val rx = Float.fromBits((radii ushr 32).toInt())
            val ry = Float.fromBits((radii and 0xFFFFFFFFL).toInt())
            val packed = (rx.toRawBits().toLong() shl 32) or (ry.toRawBits().toLong() and 0xFFFFFFFFL)
            return RoundedRect(x, y, w, h, packed, packed, packed, packed)
        }

        fun isUniformColor(rect: RoundedRect): Boolean {
            val tl = rect.topLeftRadius
            // True only when the x and y halves of the top-left radius have equal bits and the
            // other three corners match it exactly, so a rect from createRoundedRect with equal
            // halves passes.
            return (tl ushr 32) == (tl and 0xFFFFFFFFL) &&
                    tl == rect.topRightRadius && tl == rect.bottomRightRadius && tl == rect.bottomLeftRadius
        }

        /**
         * Builds a descriptor named [serialName] of the given [kind], using the elements of a fresh
         * [ClassSerialDescriptorBuilder].
         */
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            vararg typeParameters: TypeDescriptor
        ): SerialDescriptorImpl {
            // Blank names and the CLASS kind are rejected with IllegalArgumentException before
            // anything is built.
            require(!serialName.isBlank()) { "Blank serial names are prohibited" }
            require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            val builder = ClassSerialDescriptorBuilder(serialName)
            // The element count comes from a builder that had no elements added here, and that
            // builder is handed over as the element source.
            return SerialDescriptorImpl(
                serialName,
                kind,
                builder.elementNames.size,
                typeParameters.asList(),
                builder
            )
        }

        // Widens an int array to longs, passes a long array through and gives null for anything else.
        fun toLongArray(value: Serializable?): LongArray? {
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (i in value.indices) {
                    result[i] = value[i].toLong()
                }
                return result
            }
            if (value is LongArray) {
                // The same array instance is returned rather than a copy, so later writes through
                // either reference are shared.
                return value
            }
            return null
        }

        fun startsWith(
            bytes: ByteArray,
            prefix: ByteArray?,
        ): Boolean {
            // A null prefix or one longer than bytes gives false, and an empty prefix gives true;
            // for bytes [1,2,3], prefix [1,2] matches and prefix [1,3] fails at index 1.
            if (prefix == null || bytes.size < prefix.size) return false
            prefix.indices.forEach { i ->
                if (bytes[i] != prefix[i]) return false
            }

            return true
        }

        /**
         * The holder is created and filled from the resource's source inside use, and the filled
         * holder is returned.
         */
        suspend fun useResource(resource: Resource) = resource.use {
            ResultHolder().also {
                resource.source.fill(it)
            }
        }

        fun applyLayoutMetrics(
            node: LayoutNode,
            accumulator: Collector
        ) {
            // A value under this key never has the type expected here.
            if (node.config().props.get(ThemeDefaults.presetKey) != null) throw ClassCastException()
            // Nothing is emitted for a node without a parent, a parent lacking the group key, a
            // parent range with a negative minimum width or height, or a node lacking the flag
            // key.
            val parent = node.parent() ?: return
            if (parent.config().props.get(ThemeDefaults.groupKey) == null) return
            val constraints = parent.config().props.get(ThemeDefaults.rangeKey) as SizeConstraint?
            if (constraints != null && !(constraints.minWidth >= 0 && constraints.minHeight >= 0)) {
                return
            }
            if (!node.config().props.contains(ThemeDefaults.flagKey)) return
            val candidates = ArrayList<LayoutNode>()
            var improvedCount = 0
            // Candidates include every flagged child of the parent, and the node itself too if it
            // is listed among them.
            for (child in LayoutNode.children(4, parent)) {
                if (!child.config().props.contains(ThemeDefaults.flagKey)) continue
                candidates += child
                // Counts the flagged siblings ordered before this node.
                if (child.element.order() < node.element.order()) {
                    improvedCount++
                }
            }
            if (candidates.isEmpty()) return

            // When the spread is wide, the count goes in the third argument and zero in the first;
            // otherwise the count goes first, so two earlier flagged siblings give (2,1,0,1,flag)
            // when the spread is not wide.
            val wideSpread = isValidSpread(candidates)
            accumulator.accept(
                ItemPlacement.of(
                    if (wideSpread) 0 else improvedCount,
                    1,
                    if (wideSpread) improvedCount else 0,
                    1,
                    (node.config().props.get(ThemeDefaults.flagKey) ?: false) as Boolean
                )
            )
        }

        fun isValidSpread(candidates: ArrayList<LayoutNode>): Boolean {
            // With fewer than two candidates there are no pairs to compare, so the spread counts
            // as valid.
            if (candidates.size < 2) return true
            // Packs the absolute x and y distance between neighbouring candidates into one long each.
            val spreadVectors = candidates.zipWithNext().map { (left, right) ->
                val dx = abs(
                    Float.fromBits((left.bounds().offset() shr 32).toInt()) -
                            Float.fromBits((right.bounds().offset() shr 32).toInt())
                )
                val dy = abs(
                    Float.fromBits((left.bounds().offset() and 0xFFFFFFFFL).toInt()) -
                            Float.fromBits((right.bounds().offset() and 0xFFFFFFFFL).toInt())
                )
                ProductRowScope((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            // combine folds the per-pair distances into one packed value, and with a single pair
            // reduce returns that pair unchanged.
            val maximumSpread = spreadVectors.reduce { acc, next ->
                ProductRowScope(ProductRowScope.combine(acc.packedValue, next.packedValue))
            }
            val packed = maximumSpread.packedValue
            // Valid when the y half is below the x half: one pair with dx 10 and dy 2 gives 2 <
            // 10, which is true, while dx 3 and dy 5 gives false.
            val isValid = Float.fromBits((packed and 0xFFFFFFFFL).toInt()) < Float.fromBits((packed shr 32).toInt())
            return isValid
        }

        fun ClassifierRef.resolveKind(): SerializerRef {
            // A known mapping wins, and only unmapped classifiers fall back to
            // SerializerRefs.fromClassifier.
            return RefMappings.known[this] ?: SerializerRefs.fromClassifier(this)
        }
    }
}
