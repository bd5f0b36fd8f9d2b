package orderdialogs

/**
 * What a list dialog of the order detail reports to the screen that opened it: the item picked
 * ([onItemSelected], its position) and that the screen's progress may stop ([hideProgress]).
 */
interface OrderDetailDialogCallback {

    fun onItemSelected(position: Int)

    fun hideProgress()
}
