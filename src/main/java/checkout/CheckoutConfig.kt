package checkout

/**
 * The interval picker's state on the order detail (OrderDetailOneFragment.onItemSelected and
 * hideProgress): the interval picked last and whether the picker shows its progress while the
 * change is sent. The picker itself belongs to the change of an order.
 */
class CheckoutConfig {

    /** The id of the interval picked last, or null before any pick. */
    var selectedItemId: String? = null
        private set

    /** Whether the picker shows its progress. */
    var progressShown = false
        private set

    /** Records the picked interval [itemId]; the date and address ids are not set by the detail. */
    fun setDialogItemClick(itemId: String, dateId: String?, addressId: String?) {
        selectedItemId = itemId
    }

    /** Shows ([show] true) or hides the picker's progress. */
    fun showProgress(show: Boolean) {
        progressShown = show
    }
}
