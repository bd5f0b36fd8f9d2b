package immutable.list

import checks.IndexChecks

/**
 * A list of at most 32 elements kept directly in one buffer whose length always equals size. Every
 * change copies the buffer, so an existing instance is never modified.
 */
internal class PersistentVectorLeaf<E>(buffer: Array<Any?>) : PersistentList<E>() {
	
	val buffer: Array<Any?>
	
	override val size: Int
		get() = buffer.size
	
	override fun add(index: Int, element: E): PersistentList<E> {
		IndexChecks.checkPositionIndex(index, size)
		// Appending at the end goes through add(element), which also handles the full-leaf case.
		if (index == size) return add(element)
		
		return if (size < 32) {
			// [1, 2, 3, 4] add(2, 9) ->
			// [1, 2, 9, 3, 4]
			val newBuffer = arrayOfNulls<Any?>(size + 1)
			// Copy the prefix, shift the suffix one slot right, then write the element into the
			// gap.
			buffer.copyInto(newBuffer, destinationOffset = 0, startIndex = 0, endIndex = index)
			buffer.copyInto(newBuffer, destinationOffset = index + 1, startIndex = index, endIndex = size)
			newBuffer[index] = element
			PersistentVectorLeaf(newBuffer)
		} else {
			// leaf capacity reached; make new tree
			// the shifted full buffer keeps 32 elements, its former last element starts a new leaf
			val tooLargeLeafBuffer = buffer.copyOf()
			// Only elements index..size-2 shift right, so the buffer stays at 32. With 32 elements
			// and index 5: slots 0..4 are kept, the element goes to 5, old 5..30 move to 6..31,
			// and old 31 becomes newLeaf[0].
			buffer.copyInto(
				destination = tooLargeLeafBuffer, destinationOffset = index + 1,
				startIndex = index, endIndex = size - 1
			)
			tooLargeLeafBuffer[index] = element
			val lastElement = buffer[size - 1]
			val newLeaf = arrayOfNulls<Any?>(size = 32)
			newLeaf[0] = lastElement
			// The resulting vector holds 33 elements: the 32-element buffer plus one element in
			// the new leaf.
			PersistentVector(tooLargeLeafBuffer, size + 1, 0, newLeaf)
		}
	}
	
	override fun add(element: E): PersistentList<E> {
		return if (size < 32) {
			// Still fits into a single leaf.
			val newBuffer = buffer.copyOf(newSize = size + 1)
			newBuffer[size] = element
			PersistentVectorLeaf(newBuffer)
		} else {
			// The leaf is full: the new element starts a new leaf of a PersistentVector.
			val newElements = arrayOfNulls<Any?>(size = 32)
			newElements[0] = element
			PersistentVector(buffer, size + 1, 0, newElements)
		}
	}
	
	override fun addAll(elements: Collection<E>): PersistentList<E> {
		// If the result still fits in one leaf of 32, build a leaf directly; otherwise the builder
		// grows a tree.
		if (size + elements.size <= 32) {
			val newBuffer = buffer.copyOf(newSize = size + elements.size)
			var index = size
			for (element in elements) newBuffer[index++] = element
			return PersistentVectorLeaf(newBuffer)
		}
		
		return builder().apply { addAll(elements) }.build()
	}
	
	override fun builder(): PersistentListBuilder<E> = PersistentListBuilder(this, null, buffer, 0)
	
	@Suppress("UNCHECKED_CAST")
	override fun get(index: Int): E {
		IndexChecks.checkElementIndex(
			index,
			size
		)
		return buffer[index] as E // throws exception if index is out of bounds (array access)
	}
	
	@Suppress("UNCHECKED_CAST")
	override fun removeAll(predicate: (E) -> Boolean): PersistentList<E> {
		// newBuffer aliases buffer until the first match and is never written before copyOf, so
		// the original buffer stays unchanged.
		var newBuffer = buffer
		
		var newBufferSize = size
		var newBufferInitialized = false
		for (index in 0 until size) {
			val element = buffer[index] as E
			if (predicate(element)) {
				// If the current index belongs to an element of the buffer that should be removed, we have
				// to init newBuffer to have enough space for all other buffer elements and copy over existing
				// elements before the current index. After that, this iteration will be used to keep track
				// of the amount of elements we have to copy and the loop will simply continue.
				if (!newBufferInitialized) {
					// The copy already holds every element before index in place. Setting
					// newBufferSize to index makes the next kept element overwrite the removed
					// slot.
					newBuffer = buffer.copyOf() // must be large enough for all elements that are or are not filtered out.
					newBufferSize = index
					newBufferInitialized = true
				}
			} else if (newBufferInitialized) {
				// If the current element should be copied over to newBuffer but newBuffer has already been
				// initialized, simply merge this element into newBuffer.
				newBuffer[newBufferSize++] = element
			}
		}
		
		return when {
			// When no element matched, this same instance is returned, not a copy.
			newBufferSize == size -> this // nothing got removed
			
			// The shared empty instance is returned instead of a zero-length leaf.
			newBufferSize == 0 -> EMPTY // everything got removed
			
			else -> {
				// Make a copy with fixed size of newBufferSize.
				PersistentVectorLeaf(newBuffer.copyOfRange(0, newBufferSize))
			}
		}
	}
	
	override fun indexOf(element: E): Int = buffer.indexOf(element)
	
	override fun removeAt(index: Int): PersistentList<E> {
		IndexChecks.checkElementIndex(index, size)
		return when (size) {
			// Removing the only element yields the shared empty instance.
			1 -> EMPTY // [10].removeAt(0) -> []
			else -> {
				// [1, 2, 3, 4].removeAt(2) ->
				// [1, 2, 4]
				val newBuffer = buffer.copyOf(newSize = size - 1)
				// copyOf drops the last slot, and this copy shifts the tail one slot left over the
				// removed index.
				buffer.copyInto(newBuffer, destinationOffset = index, startIndex = index + 1, endIndex = size)
				PersistentVectorLeaf(newBuffer)
			}
		}
	}
	
	override fun set(index: Int, element: E): PersistentList<E> {
		IndexChecks.checkElementIndex(index, size)
		// Copy before writing so the original leaf keeps its element.
		val newBuffer = buffer.copyOf()
		newBuffer[index] = element
		return PersistentVectorLeaf(newBuffer)
	}
	
	override fun lastIndexOf(element: E): Int = buffer.lastIndexOf(element)
	
	override fun listIterator(index: Int): ListIterator<E> {
		// index may equal size, which starts the iterator at the end.
		IndexChecks.checkPositionIndex(index, buffer.size)
		return PersistentListIterator(index, buffer.size, buffer)
	}
	
	init {
		this.buffer = buffer
	}
	
	companion object {
		/**
		 * A single shared empty leaf. Typed with Nothing, so it serves as the empty list for any
		 * element type.
		 */
		val EMPTY = PersistentVectorLeaf<Nothing>(arrayOf())
	}
}
