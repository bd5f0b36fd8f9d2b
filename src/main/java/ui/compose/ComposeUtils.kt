/*
 * Compose layout helpers: two composable entry points that hand a LayoutState, a modifier and a
 * measure policy to the composer, plus geometry utilities over packed Long sizes and offsets and
 * over Coordinates trees. LayoutWithModifier keeps one LayoutState in a composer slot and passes
 * it to Layout. Layout writes state, composition context, measure policy and modifier through the
 * composer and stores a restart object carrying the same arguments in the current scope.
 * clippedBounds relies on getRootNode to find the top of the tree, and the Modifier helpers chain
 * elements onto an existing modifier.
 */
package ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import kotlin.math.max
import kotlin.math.min

// Sizes and offsets are passed as two floats packed into one Long: x in the high half, y in the low half.
object ComposeUtils {

	@JvmField
	val defaultWeight = LayoutPolicy(5)

	@JvmField
	val lock = Any()

	@JvmStatic
	fun Layout(
		state: LayoutState,
		modifier: Modifier,
		measurePolicy: Function2<Any?, Any?, Any?>,
		composer: h1.o_2,
		changed: Int,
	) {
		val composerImpl = composer as h1.s_2
		composerImpl.b0(-511989831)
		// Each parameter has two bits in changed: state at 0x6, modifier at 0x30 and measurePolicy
		// at 0x180. When the caller leaves a field at zero, it is filled with 4/32/256 or 2/16/128
		// according to the composer check.
		var dirty = if ((changed and 6) == 0) {
			(if (composerImpl.h(state)) 4 else 2) or changed
		} else {
			changed
		}
		if ((changed and 0x30) == 0) {
			dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
		}
		if ((changed and 0x180) == 0) {
			dirty = dirty or (if (composerImpl.h(measurePolicy)) 256 else 128)
		}
		// (dirty and 0x93) == 146 only when bits 1, 4 and 7 are set and bit 0 is clear, which is
		// when every parameter got the 2/16/128 marking; in every other case the second argument
		// is true.
		if (composerImpl.R(dirty and 1, (dirty and 0x93) != 146)) {
			val compositeKeyHash = composerImpl.T.hashCode()
			val compositionContext = h1.j.t(composerImpl)
			val materializedModifier = w1.a_2.c(composerImpl, modifier)
			val localMap = composerImpl.l()
			val factory = w2.f_2.h
			composerImpl.d0()
			if (composerImpl.S) {
				composerImpl.k(factory)
			} else {
				composerImpl.n0()
			}
			h1.j.v(composerImpl, state, state.setState)
			h1.j.v(composerImpl, compositionContext, state.setCompositionContext)
			h1.j.v(composerImpl, measurePolicy, state.setMeasurePolicy)
			h1.j.v(composerImpl, localMap, w2.g_2.e)
			h1.j.s(composerImpl, w2.g_2.h)
			h1.j.v(composerImpl, materializedModifier, w2.g_2.d)
			h1.j.p(composerImpl, compositeKeyHash, w2.g_2.g)
			composerImpl.p(true)
			if (!composerImpl.D()) {
				composerImpl.Z(-1259244916)
				val stateChanged = composerImpl.h(state)
				var effect = composerImpl.O()
				// A new effect is built from state only when the state check is true or the stored
				// slot is identical to h1.n_2.a; otherwise the stored one is reused.
				if (stateChanged || effect === h1.n_2.a) {
					effect = qr.g_2(state, 5)
					composerImpl.k0(effect)
				}
				@Suppress("UNCHECKED_CAST")
				h1.j.h(effect as Function0<Unit>, composerImpl)
			} else {
				composerImpl.Z(-1266202711)
			}
			composerImpl.p(false)
		} else {
			composerImpl.U()
		}
		val scope = composerImpl.t()
		if (scope != null) {
			// The restart object keeps the original changed value, not dirty, together with the
			// same state, modifier and policy.
			scope.d = LayoutRestart(state, modifier, measurePolicy, changed, 0)
		}
	}

	@JvmStatic
	fun LayoutWithModifier(
		modifier: Modifier,
		measurePolicy: Function2<Any?, Any?, Any?>,
		composer: h1.o_2,
		changed: Int,
		defaults: Int,
	) {
		var actualModifier = modifier
		val composerImpl = composer as h1.s_2
		composerImpl.b0(-1298353104)
		val modifierDefault = defaults and 1
		// If bit 0 of defaults is set, the modifier's bits are forced to 6 and the modifier is
		// swapped for the plain Modifier below; measurePolicy's bits are always computed afresh
		// here.
		val dirty = (if (modifierDefault != 0) {
			changed or 6
		} else if ((changed and 6) == 0) {
			(if (composerImpl.f(actualModifier)) 4 else 2) or changed
		} else {
			changed
		}) or (if (composerImpl.h(measurePolicy)) 32 else 16)
		if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
			if (modifierDefault != 0) {
				actualModifier = Modifier
			}
			var state = composerImpl.O()
			// The LayoutState is created once, with LayoutPolicy.NONE, and reused from the slot on
			// later passes.
			if (state === h1.n_2.a) {
				state = LayoutState(LayoutPolicy.NONE)
				composerImpl.k0(state)
			}
			// Shifting by 3 moves modifier bits 0x6 to 0x30 and policy bits 0x30 to 0x180,
			// matching Layout's slots; the 0x3f0 mask leaves state's bits zero, so Layout computes
			// them itself.
			Layout(state as LayoutState, actualModifier, measurePolicy, composerImpl, (dirty shl 3) and 0x3f0)
		} else {
			composerImpl.U()
		}
		val scope = composerImpl.t()
		if (scope != null) {
			scope.d = LayoutWithModifierRestart(actualModifier, measurePolicy, changed, defaults)
		}
	}

	@JvmStatic
	fun minScale(
		size: Long,
		bounds: Long,
	): Float {
		// Takes the smaller per-axis ratio; for example size (200, 100) and bounds (100, 100) give
		// min(0.5, 1.0) = 0.5.
		return min(
			Float.fromBits((bounds shr 32).toInt()) / Float.fromBits((size shr 32).toInt()),
			Float.fromBits((bounds and 0xffffffffL).toInt()) / Float.fromBits((size and 0xffffffffL).toInt())
		)
	}

	@JvmStatic
	fun selectExtreme(
		positions: LinePositions,
		largest: Boolean,
		lines: Array<Line>,
		start: Float,
	): Float {
		// NaN marks "no value yet", so the first line always replaces it. With largest false, any
		// value not greater than the current one replaces it; for positions 3, 7, 5 the result is
		// 7 when largest and 3 otherwise.
		var result = Float.NaN
		for (line in lines) {
			val value = positions.positionOf(line)
			if (result.isNaN() || largest == (value > result)) {
				result = value
			}
		}
		if (result.isNaN()) {
			// With no lines the caller's start value is returned.
			return start
		}
		return result
	}

	@JvmStatic
	fun localBounds(coordinates: Coordinates): Rect {
		val parent = coordinates.parentCoordinates()
		if (parent != null) {
			return parent.boundsOf(coordinates, true)
		}
		// Unlike the other helpers, size is read here as two integer halves, not as float bits; a
		// root of 300 by 200 gives Rect(0, 0, 300, 200).
		return Rect(
			0f,
			0f,
			(coordinates.size() shr 32).toInt().toFloat(),
			(coordinates.size() and 0xffffffffL).toInt().toFloat()
		)
	}

	@JvmStatic
	fun clippedBounds(coordinates: Coordinates, clip: Boolean): Rect {
		val root = getRootNode(coordinates)
		val rootWidth = (root.size() shr 32).toInt().toFloat()
		val rootHeight = (root.size() and 0xffffffffL).toInt().toFloat()
		val bounds = root.boundsOf(coordinates, clip)
		var bottom = bounds.bottom
		var right = bounds.right
		var top = bounds.top
		var left = bounds.left
		// With clip set, each edge is clamped into [0, rootWidth] or [0, rootHeight]; for example
		// left -20 becomes 0 and right 500 on a 400-wide root becomes 400.
		if (clip) {
			if (left < 0f) {
				left = 0f
			}
			if (left > rootWidth) {
				left = rootWidth
			}
		}
		if (clip) {
			if (top < 0f) {
				top = 0f
			}
			if (top > rootHeight) {
				top = rootHeight
			}
		}
		if (clip) {
			if (right < 0f) {
				right = 0f
			}
			if (right > rootWidth) {
				right = rootWidth
			}
		}
		if (clip) {
			if (bottom < 0f) {
				bottom = 0f
			}
			if (bottom > rootHeight) {
				bottom = rootHeight
			}
		}
		// An edge pair that collapses, for example a box lying wholly left of the root, gives
		// Rect.Zero before any window mapping.
		if (left == right || top == bottom) {
			return Rect.Zero
		}
		val topLeft = root.toWindow((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
		val topRight = root.toWindow((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
		val bottomRight = root.toWindow((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
		val bottomLeft = root.toWindow((left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
		val topLeftX = Float.fromBits((topLeft shr 32).toInt())
		val topRightX = Float.fromBits((topRight shr 32).toInt())
		val bottomLeftX = Float.fromBits((bottomLeft shr 32).toInt())
		val bottomRightX = Float.fromBits((bottomRight shr 32).toInt())
		// All four corners are mapped and their min and max taken, so the result stays the
		// enclosing box even if the transform rotates or flips the rectangle.
		val minX = min(topLeftX, min(topRightX, min(bottomLeftX, bottomRightX)))
		val maxX = max(topLeftX, max(topRightX, max(bottomLeftX, bottomRightX)))
		val topLeftY = Float.fromBits((topLeft and 0xffffffffL).toInt())
		val topRightY = Float.fromBits((topRight and 0xffffffffL).toInt())
		val bottomLeftY = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
		val bottomRightY = Float.fromBits((bottomRight and 0xffffffffL).toInt())
		val minY = min(topLeftY, min(topRightY, min(bottomLeftY, bottomRightY)))
		val maxY = max(topLeftY, max(topRightY, max(bottomLeftY, bottomRightY)))
		return Rect(minX, minY, maxX, maxY)
	}

	@JvmStatic
	fun isSameSize(first: Long, second: Long): Boolean = first == second

	@JvmStatic
	fun getRootNode(coordinates: Coordinates): Coordinates {
		var current = coordinates
		var parent = current.parentCoordinates()
		while (parent != null) {
			current = parent
			parent = current.parentCoordinates()
		}
		val coordinator = current as? w2.d1_2 ?: return current
		// Walk out to the outermost coordinator wrapping the root one
		var outermost = coordinator
		var wrapper = coordinator.r_2
		while (wrapper != null) {
			outermost = wrapper
			wrapper = wrapper.r_2
		}
		return outermost
	}

	@JvmStatic
	fun getPayload(measurable: MeasurableItem): Any? {
		// Returns null when the parent data is not a PayloadData.
		return (measurable.parentData() as? PayloadData)?.payload
	}

	@JvmStatic
	fun getOuterLayout(delegate: w2.o0_2): w2.o0_2 {
		var node = delegate.p.p
		while (node.v()?.j_2 != null) {
			node.v()?.j_2!!
			node = node.v()!!.j_2!!
		}
		return (node.H.e as w2.d1_2).U0()!!
	}

	@JvmStatic
	fun withMeasure(modifier: Modifier, measure: Function3<Any?, Any?, Any?, Any?>): Modifier {
		return modifier.then(MeasureElement(measure))
	}

	@JvmStatic
	fun tagged(tag: String): Modifier {
		// Returns the element alone rather than chaining it onto an existing modifier.
		return TagElement(tag)
	}

	@JvmStatic
	fun onPlaced(modifier: Modifier, callback: Function1<Any?, Any?>): Modifier {
		return modifier.then(PlacedElement(callback))
	}

	@JvmStatic
	fun onSizeChanged(modifier: Modifier, callback: Function1<Any?, Any?>): Modifier {
		return modifier.then(SizeChangedElement(callback))
	}

	@JvmStatic
	fun scaleSize(size: Long, scale: Long): Long {
		val width = Float.fromBits((size shr 32).toInt())
		val scaledWidth = Float.fromBits((scale shr 32).toInt()) * width
		val height = Float.fromBits((size and 0xffffffffL).toInt())
		val scaledHeight = Float.fromBits((scale and 0xffffffffL).toInt()) * height
		val widthBits = scaledWidth.toRawBits().toLong()
		// Width goes back into the high half and height into the low half; for example size (10,
		// 20) scaled by (2, 0.5) gives (20, 10).
		return (scaledHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
	}
}
