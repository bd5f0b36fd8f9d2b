package orders

/**
 * An item of the orders list that stands for one order; the list tells items apart by [id], the
 * order's id.
 */
abstract class CardItem {
    abstract val id: String
}
