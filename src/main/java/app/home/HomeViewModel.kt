package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.presentation.BaseViewModel

/**
 * The main screen's view model: holds whether the bottom bar is shown and the notifications
 * badge count. [ViewStateUpdater] writes [viewState] (kind 0 the bar flag, other kinds the count);
 * the main fragment follows [bottomBarVisibility] to slide the bar in or out.
 */
class HomeViewModel : BaseViewModel(HomeViewState()) {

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
}
