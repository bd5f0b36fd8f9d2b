package values

/**
 * One value in a box: seq.ValueIterator of a kind other than 0 and 1 holds a ValueBox and yields
 * the [value] inside it, not the box itself.
 */
class ValueBox(@JvmField val value: Any?)
