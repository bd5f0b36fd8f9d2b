/*
 * Wraps the error in a LoadErrorCoroutine for this view model and dispatches it, with code 0 for
 * variant 0 and code 1 for any other variant.
 */
package orders.list

suspend fun OrdersListViewModel.showErrorContinuation(
    variant: Int,
    error: Throwable
) {
    when (variant) {
        0 -> {
            dispatch(
                LoadErrorCoroutine(this, error, null, 0)
            )
        }
        else -> {
            dispatch(
                LoadErrorCoroutine(this, error, null, 1)
            )
        }
    }
}
