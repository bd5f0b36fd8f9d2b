package app.core

import java.util.ArrayList
import java.util.ConcurrentModificationException

// Every group takes 5 consecutive ints in the groups array.
private const val Group_Fields_Size = 5
/**
 * Field offsets inside one record; group 2's info field sits at 2 * 5 + 1 = 11.
 */
private const val Group_Info_Offset = 1
private const val Group_Size_Offset = 3
private const val Group_Slots_Offset = 4

// The low 26 bits of the info field hold the node count; the bits above are kept.
private const val NodeCount_Mask = 0x03ff_ffff

fun IntArray.groupSize(address: Int): Int =
    get(address * Group_Fields_Size + Group_Size_Offset)

// The stored slot anchor plus the number of set bits in `info shr 28`.
fun IntArray.slotAnchor(address: Int): Int {
    val base = address * Group_Fields_Size
    // For example, info shr 28 equal to 0b0101 adds 2 to the stored anchor.
    return get(base + Group_Slots_Offset) + (get(base + Group_Info_Offset) shr 28).countOneBits()
}

fun setNodeCount(index: Int, size: Int, groups: IntArray) {
    val address = (index * Group_Fields_Size) + Group_Info_Offset
    val info = groups[address]
    // Size is ORed in unmasked, so it must stay below 2^26 or it spills into the kept upper bits.
    groups[address] = (info and NodeCount_Mask.inv()) or size
}

fun searchAnchors(anchors: ArrayList<Anchor>, index: Int, groupsSize: Int): Int {
    var low = 0
    var high = anchors.size - 1

    while (low <= high) {
        // ushr halves the sum without turning an overflowed sum negative.
        val middle = (low + high).ushr(1)
        var middleAddress = anchors[middle].loc
        // A negative loc counts from the end: -3 with groupsSize 100 is address 97. Anchors must
        // be sorted by this adjusted address.
        if (middleAddress < 0) middleAddress += groupsSize
        val comparison = middleAddress.compareTo(index)
        if (comparison < 0) {
            low = middle + 1
        } else if (comparison > 0) {
            high = middle - 1
        } else {
            return middle
        }
    }
    // A miss returns -(insertion point + 1), which indexOfAnchor turns back into the insertion
    // point.
    return -(low + 1)
}

fun indexOfAnchor(anchors: ArrayList<Anchor>, index: Int, groupsSize: Int): Int {
    val location = searchAnchors(anchors, index, groupsSize)
    return if (location >= 0) location else -(location + 1)
}

fun throwConcurrentModification(): Nothing =
    throw ConcurrentModificationException()
