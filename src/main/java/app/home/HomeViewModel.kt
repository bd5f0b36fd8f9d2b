package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.device.SchedulersKt
import app.notifications.NotificationApi
import app.notifications.NotificationsStateMapper
import app.presentation.BaseViewModel
import app.rx.applySchedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The main screen's view model: holds whether the bottom bar is shown and the notifications
 * badge count. [ViewStateUpdater] writes [viewState] (kind 0 the bar flag, other kinds the count);
 * the main fragment follows [bottomBarVisibility] to slide the bar in or out. The badge count is
 * the server's unread count ([loadNotificationsBadge]), and the count that each read in the feed
 * answers with ([unreadCounts], which the notifications feed's view model feeds).
 */
class HomeViewModel(
    private val api: NotificationApi,
    private val schedulers: SchedulersKt,
    unreadCounts: PublishSubject<Int>,
) : BaseViewModel(HomeViewState()) {

    /** The bar flag and badge count; starts with no flag and a zero count. */
    val viewState: MutableLiveData<HomeViewState> = MutableLiveData(HomeViewState())

    /**
     * The bar flag of [viewState] once one is set, each change once; a state with no flag leaves
     * the bar as it is.
     */
    val bottomBarVisibility: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(viewState) { state ->
            val visible = state?.isBottomBarVisible
            if (visible != null && visible != value) value = visible
        }
    }

    init {
        // A read in the feed lowers the badge at once (the counts arrive on the main thread).
        disposables.add(unreadCounts.subscribe(ViewStateUpdater(this, 1)::accept))
    }

    /**
     * Asks the server how many notifications are unread (GET v1/notifications/state) and puts the
     * number into [viewState]'s badge count. The main screen calls it on start and on every tab
     * change. A failed call keeps the last count.
     */
    fun loadNotificationsBadge() {
        val updater = ViewStateUpdater(this, 1)
        disposables.add(
            api.state().map(NotificationsStateMapper).applySchedulers(schedulers)
                .subscribe({ updater.accept(it) }, {})
        )
    }
}
