package app.state

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The bus between the orders container and its tab lists, one for the screen: [events] tells the
 * lists that an action on the selected orders has finished (true when the list only keeps its
 * cards as they are, false when it leaves edit mode and redraws), and [editModeState] carries the
 * edit mode a list enters or leaves, the last one kept for a late subscriber.
 */
class AnalyticsService {
    val events: PublishSubject<Boolean> = PublishSubject.create()
    val editModeState: BehaviorSubject<LoadingDialogState> = BehaviorSubject.create()
}
