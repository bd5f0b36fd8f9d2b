/*
 * Iterates the slots of one group in a SlotTable, keeping the table version from when it was made
 * so that a changed table is caught.
 */
package app.core

import stacktrace.GroupReference

class SlotGroupIterable(
    val table: SlotTable,
    val index: Int,
    val version: Int,
) : GroupReference, Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        if (table.version != version) throwConcurrentModification()
        table.ensureIndex(index)
        // The slot range starts right after the group's own index; for example, index 4 with a
        // group size of 3 gives SlotIterator(table, 5, 7).
        return SlotIterator(table, index + 1, index + table.groups.groupSize(index))
    }

    override fun equals(other: Any?): Boolean =
        other is SlotGroupIterable && other.index == index && other.version == version &&
            other.table == table

    override fun hashCode(): Int =
        (31 * table.hashCode()) + index
}
