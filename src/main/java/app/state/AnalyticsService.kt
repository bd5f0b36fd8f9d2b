package app.state

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The bus between the orders container and its tab lists, one for the screen: [events] tells the
 * lists that an action on the selected orders has finished (true when the list only keeps its
 * cards as they are, false when it leaves edit mode and redraws), and [editModeState] carries the
 * edit mode a list enters or leaves, the last one kept for a late subscriber, and
 * [archiveRequests] the container's request to act on the picked orders.
 */
class AnalyticsService {
    val events: PublishSubject<Boolean> = PublishSubject.create()
    val editModeState: BehaviorSubject<LoadingDialogState> = BehaviorSubject.create()

    /**
     * The container's action on the picked orders (its toolbar's right action in action mode): the
     * kind of the edit mode it was shown for, so that the tab that is picking moves its picked
     * orders to the archive, or back from it.
     */
    val archiveRequests: PublishSubject<LoadingDialogState.Kind> = PublishSubject.create()

    /**
     * Each reset of the container's search (MyOrdersClickHandler kinds 2 and 5): an empty query,
     * the search left open by kind 2 and closed by kind 5.
     */
    val searchUpdates: PublishSubject<app.orders2.MyOrdersViewState> = PublishSubject.create()
}
