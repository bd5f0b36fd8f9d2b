package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.device.SchedulersKt
import app.notifications.NotificationApi
import app.notifications.NotificationsStateMapper
import app.presentation.BaseViewModel
import app.rx.applySchedulers

/**
 * The main screen's view model: holds whether the bottom bar is shown and the notifications
 * badge count. [ViewStateUpdater] writes [viewState] (kind 0 the bar flag, other kinds the count);
 * the main fragment follows [bottomBarVisibility] to slide the bar in or out. The badge count is
 * the server's unread count ([loadNotificationsBadge]).
 */
class HomeViewModel(
    private val api: NotificationApi,
    private val schedulers: SchedulersKt,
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

    /**
     * Asks the server how many notifications are unread (GET v1/notifications/state) and puts the
     * number into [viewState]'s badge count. The main screen calls it on start and on every tab
     * change, so the badge falls once notifications are read in the feed. A failed call keeps the
     * last count.
     */
    fun loadNotificationsBadge() {
        val updater = ViewStateUpdater(this, 1)
        disposables.add(
            api.state().map(NotificationsStateMapper).applySchedulers(schedulers)
                .subscribe({ updater.accept(it) }, {})
        )
    }
}
