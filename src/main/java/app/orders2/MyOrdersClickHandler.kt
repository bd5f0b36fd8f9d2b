/*
 * Routes UI callbacks from the orders container fragment into its view model, and from there back
 * into the fragment's toolbar and navigation. Kinds 0 to 5 react to clicks and back presses: they
 * clear or emit the pending event, reset the search state and publish it on the event bus, log
 * analytics, or queue actions through sendEvent. Kind 6 draws a ViewState onto the search toolbar.
 * The fallback branch handles the same ClearSearchAction and NavigateAction types that the earlier
 * branches pass to sendEvent, by resetting the toolbar or navigating.
 */
package app.orders2

import android.view.View
import android.widget.Toast
import app.support3.CustomerSupportDialog
import analytics.AnalyticsHub
import ru.lanlalix.features.order.list.container.MyOrdersContainerFragment
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdSearchToolbar

/**
 * One handler type serves several callbacks, and kind picks the branch. The expected param type
 * follows kind: View for 0–4, OnBackPressedCallback for 5, ViewState for 6, OrdersAction
 * otherwise. Any other type fails with ClassCastException at the cast.
 */
class MyOrdersClickHandler(
    private val fragment: MyOrdersContainerFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        // kind is fixed at construction, so each handler instance only ever runs one of these
        // branches.
        when (kind) {
            0 -> {
                (param as View)
                // Drops the pending event without emitting it.
                fragment.viewModel.clearPendingEvent()
            }

            1 -> {
                (param as View)
                with(fragment.viewModel) {
                    // Reading pendingEvent once into a local keeps the null check and the later
                    // use on the same value; when nothing is pending, no event is emitted.
                    val pending = pendingEvent
                    if (pending != null) {
                        eventBus.events.onNext(pending.isEditMode)
                    }

                }
                return

            }

            2 -> {
                (param as View)
                with(fragment.viewModel) {
                    // Steps run in this order: drop the pending event, queue ClearSearchAction,
                    // then store the new state before publishing it, so a subscriber that reads
                    // searchState sees the state it was just sent.
                    clearPendingEvent()
                    sendEvent(ClearSearchAction)
                    val newState = app.orders2.MyOrdersViewState(
                        searchQuery = "",
                        isSearching = true,
                    )
                    searchState = newState
                    eventBus.searchUpdates.onNext(newState)
                    Unit
                }
            }

            3 -> {
                (param as View)
                with(fragment.viewModel) {
                    // The tap is logged through the hub held by ordersSource before the LOGIN
                    // navigation is queued.
                    AnalyticsHub.logEvent(this.ordersSource.analyticsHub, "Non_login_box_tap")
                    sendEvent(NavigateAction(app.ordersnav.OrdersDestination.LOGIN))
                }
            }

            4 -> {
                (param as View)
                // The dialog opens as a child of this fragment under the literal tag "javaClass",
                // with no listener attached.
                var callback = CustomerSupportDialog()
                callback.listener = null
                callback.show(fragment.getChildFragmentManager(), "javaClass")
            }

            // Back press resolves in priority order: an active search is closed first, then a
            // pending edit-mode event is cleared, and only otherwise is EXIT queued. With both a
            // search and edit mode active, it takes three presses to reach EXIT.
            5 -> {
                (param as androidx.activity.OnBackPressedCallback)

                with(fragment.viewModel) {
                    if (searchState.isSearching) {
                        clearPendingEvent()
                        sendEvent(ClearSearchAction)
                        // Unlike kind 2, the search is closed here with isSearching = false.
                        val newState = app.orders2.MyOrdersViewState(
                            searchQuery = "",
                            isSearching = false,
                        )
                        searchState = newState
                        eventBus.searchUpdates.onNext(newState)
                    } else if (pendingEvent?.isEditMode == true) {
                        clearPendingEvent()
                    } else {
                        sendEvent(NavigateAction(app.ordersnav.OrdersDestination.EXIT))
                    }
                }
            }

            6 -> {
                val state = param as ViewState

                val isActionModeEnabled: Boolean? = state.actionModeEnabled
                // A null actionModeEnabled leaves the toolbar exactly as it was.
                if (isActionModeEnabled != null) {
                    val modeEnabled = isActionModeEnabled
                    val leftAction = state.leftAction
                    val rightAction = state.rightAction
                    val dpdSearchToolbar: DpdSearchToolbar = fragment.binding.vToolbarMyOrdersContainer

                    // The left and right labels show only in action mode; outside it both are set
                    // to empty strings.
                    dpdSearchToolbar.setLeftAction(if (!modeEnabled) "" else leftAction)
                    dpdSearchToolbar.setRightAction(if (modeEnabled) rightAction else "")
                    val binding = dpdSearchToolbar.binding
                    // Three cases. Action mode hides the search block and both icons. Outside
                    // action mode with the search field shown, the search block stays and both
                    // icons are hidden. Otherwise all three are shown.
                    if (modeEnabled) {
                        app.ui2.PreferenceProperty.hide(binding.searchBlock)
                        app.ui2.PreferenceProperty.hide(binding.firstToolbarIcon)
                        app.ui2.PreferenceProperty.hide(binding.secondToolbarIcon)
                    } else if (!modeEnabled && binding.searchEditText.isShown) {
                        app.ui2.PreferenceProperty.show(binding.searchBlock)
                        app.ui2.PreferenceProperty.hide(binding.firstToolbarIcon)
                        app.ui2.PreferenceProperty.hide(binding.secondToolbarIcon)
                    } else {
                        app.ui2.PreferenceProperty.show(binding.searchBlock)
                        app.ui2.PreferenceProperty.show(binding.firstToolbarIcon)
                        app.ui2.PreferenceProperty.show(binding.secondToolbarIcon)
                    }
                }
            }

            else -> {
                (param as orders.list.OrdersAction)
                // Resets the toolbar's search with three false flags, empties the text, then drops
                // focus from the field.
                if (param == ClearSearchAction) {
                    with(fragment.binding.vToolbarMyOrdersContainer) {
                        setSearchState(false, false, false)
                        val searchEditText = binding.searchEditText
                        searchEditText.setText("")
                        searchEditText.clearFocus()
                    }
                } else {
                    // Any other OrdersAction subtype throws NoWhenBranchMatchedException.
                    if (param !is NavigateAction) {
                        throw NoWhenBranchMatchedException()
                    }
                    val destination = param.destination
                    if (destination == app.ordersnav.OrdersDestination.LOGIN) {
                        app.ui2.navigateSafely(
                            androidx.navigation.fragment.NavHostFragment.findNavController(fragment),
                            OpenLoginLambda(),
                        )
                    } else if (destination == app.ordersnav.OrdersDestination.EXIT && !(androidx.navigation.fragment.NavHostFragment.findNavController(
                            fragment).popBackStack())) {
                        // Press twice to exit. The first press sets the flag, shows a short toast
                        // (duration 0) and posts a reset after 2000 ms. Example: a press at 0 s
                        // shows the toast, and a press at 1.5 s finishes the activity. A press at
                        // 2.5 s shows the toast again. If the view is null, no reset is posted and
                        // the flag stays set.
                        if (fragment.backPressedOnce) {
                            fragment.activity?.finish()
                        } else {
                            fragment.backPressedOnce = true
                            Toast.makeText(fragment.requireContext(),
                                fragment.getString(R.string.app_exit),
                                0).show()
                            fragment.getView()?.let {
                                app.ui2.PreferenceProperty.postDelayedOnAttach(it,
                                    2000L) { fragment.backPressedOnce = false }
                            }
                        }
                    }
                }
            }


        }
    }
}
