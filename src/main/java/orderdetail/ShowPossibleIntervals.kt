package orderdetail

/**
 * An OrderAction that carries the list of possible intervals to offer.
 */
data class ShowPossibleIntervals(val intervals: List<Any>) : OrderAction
