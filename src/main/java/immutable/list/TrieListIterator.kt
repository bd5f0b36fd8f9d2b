package immutable.list

import util.SystemProps
import java.util.NoSuchElementException

internal class TrieListIterator(root: Array<Any?>, index: Int, size: Int, leafCount: Int) :
	TrieIteratorBase(index, size) {
	
	/**
	 * path[0] is the root and path[leafCount - 1] is the leaf holding the current index.
	 */
	var path: Array<Any?> = arrayOfNulls(leafCount)
	var leafCount: Int = leafCount
	var atEnd: Boolean = (index == size)
	
	init {
		// When starting at the end, the path is built for the last element.
		path[0] = root
		// index == size points past the last element, so the path is built for index - 1.
		// previous() then reads that leaf without moving the path.
		fillPath(index - if (atEnd) 1 else 0, 1)
	}
	
	fun currentElement(): Any? {
		// The low 5 bits give the position inside a 32-slot leaf. For example, index 70 gives slot
		// 6.
		val indexInBuffer = index and 0x1f
		@Suppress("UNCHECKED_CAST")
		val buffer = path[leafCount - 1] as Array<Any?>
		return buffer[indexInBuffer]
	}
	
	/**
	 * Populates the [path] with the nodes leading to the leaf that holds [index],
	 * starting at level [firstDiff].
	 */
	fun fillPath(index: Int, firstDiff: Int) {
		// Each deeper level uses a shift 5 smaller, ending at shift 5 for the level just above the
		// leaf.
		var shift = (leafCount - firstDiff) * 5
		for (level in firstDiff until leafCount) {
			@Suppress("UNCHECKED_CAST")
			val buffer = path[level - 1] as Array<Any?>
			path[level] = buffer[SystemProps.indexAt(index, shift)]
			shift -= 5
		}
	}
	
	/**
	 * Finds the closest ancestor changing index with next [index], that is [closestChangingAncestorIndex]
	 * and updates the path from it.
	 */
	fun advancePath(closestChangingAncestorIndex: Int) {
		var shift = 0
		// Each 5-step of shift counts one more level whose segment equals the given value. shift /
		// 5 is how many levels above the leaf must be refilled.
		while (SystemProps.indexAt(index, shift) == closestChangingAncestorIndex) {
			shift += 5
		}
		val firstDiff = leafCount - 1 - shift / 5
		// A shift of 0 means the index stayed inside the same leaf, so the path is kept.
		if (shift > 0) fillPath(index, firstDiff + 1)
	}
	
	override fun next(): Any? {
		if (!hasNext()) throw NoSuchElementException()
		val currentElement = currentElement()
		
		index++
		if (index == size) {
			// The path stays on the last leaf so previous() can return the last element without
			// rebuilding.
			atEnd = true
			return currentElement
		}
		
		val closestChangingAncestorIndex = 0 // the lowest segment wraps to 0 when a leaf boundary is crossed
		advancePath(closestChangingAncestorIndex)
		return currentElement
	}
	
	override fun previous(): Any? {
		if (!hasPrevious()) throw NoSuchElementException()
		index--
		
		if (atEnd) {
			// After reaching the end the path already points at the last element, so only the flag
			// is cleared.
			atEnd = false
			return currentElement()
		}
		// Moving back across a leaf boundary makes the lowest segment wrap to 31.
		val closestChangingAncestorIndex = 31
		advancePath(closestChangingAncestorIndex)
		
		return currentElement()
	}
}
