/*
 * Turns an integer kind into one dispatched action. Kinds 0 and 5 dispatch AuthStateUpdate with
 * codes 10 and 11, and kinds 1 to 4 dispatch a ViewModelEvent for this view model with codes 0 to
 * 3.
 */
package orders.list

import auth.AuthStateUpdate

suspend fun OrdersListViewModel.fetchOrdersContinuation(kind: Int) {
    when (kind) {
        0 -> {
            dispatch(
                AuthStateUpdate(2, null, 10)
            )
        }
        1 -> {
            dispatch(
                ViewModelEvent(this, null, 0)
            )
        }
        2 -> {
            dispatch(
                ViewModelEvent(this, null, 1)
            )
        }
        3 -> {
            dispatch(
                ViewModelEvent(this, null, 2)
            )
        }
        4 -> {
            dispatch(
                ViewModelEvent(this, null, 3)
            )
        }
        5 -> {
            dispatch(
                AuthStateUpdate(2, null, 11)
            )
        }
        else -> {
            // Reached only for kinds outside 0 to 5. Nothing is dispatched on this path, and
            // EmptyState goes to cardsSource instead.
            cardsSource.d(EmptyState)
        }
    }
}
