/*
 * Shows a paged, searchable list of notifications, with an overlay that says which notification
 * setting is off. The view model drives the screen. Its notifications and notificationEvents
 * streams go to NotificationsCallback routers, and its state stream and onResume both rerun
 * updateContentState. Scrolling, pull-to-refresh and search call back into the view model. The
 * scroll listener is created in onViewCreated and must exist before onDestroyView, which clears
 * its callback.
 */
package ru.lanlalix.features.notifications

import recycler.DelegateListAdapter
import analytics.AnalyticsHub
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.presentation.BaseLoadingFragment
import app.notifications.ui.NotificationsCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import notification.ui.NotificationDateInflater
import notification.ui.NotificationItemDelegate
import delegates.LoadingItemDelegate
import app.ui.delegates.OrdersListDelegate
import extensions.addBackPressedCallback
import extensions.areNotificationsEnabled
import extensions.hide
import extensions.openSystemSettings
import extensions.show
import loading.LoadingType
import message.MessageData
import org.koin.androidx.viewmodel.ext.android.viewModel
import presentation.NotificationsViewModel
import ru.lanlalix.databinding.FragmentNotificationsBinding
import ru.lanlalix.recipient.R
import ru.lanlalix.ui.components.DpdSearchToolbar.Companion.attachSearchFilter
import app.pagination.EndlessScrollListener
import extensions.orFalse
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Notifications list screen. An overlay in vSystemNotificationsAlert covers it whenever system
 * notifications or either profile push setting is off.
 */
class NotificationsFragment : BaseLoadingFragment<NotificationsViewModel>() {

	override val viewModel: NotificationsViewModel by viewModel()
	val binding by viewBinding(FragmentNotificationsBinding::bind)

	/**
	 * Taken from the scope when the fragment is built; only openProfileTab logs to it.
	 */
	private val analytics: AnalyticsHub = getScope().get()

	lateinit var scrollListener: EndlessScrollListener

	override val layoutId = R.layout.fragment_notifications

	override fun getProgressView(): View = binding.swipeRefreshView

	override fun getContainerView(): View = binding.vProgressBar

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Back presses are handled in a fixed order: an open search closes first, then any
		// selection is cleared. Only after that does the press leave the screen. Disabling this
		// callback before re-dispatching stops the dispatcher from calling it again, so the next
		// handler gets the press.
		addBackPressedCallback {
			when {
				binding.vToolbar.isSearchVisible -> {
					binding.vToolbar.setSearchState(false, false, true)
				}
				viewModel.isSelecting() -> {
					viewModel.clearSelection()
				}
				else -> {
					isEnabled = false
					requireActivity().onBackPressedDispatcher.onBackPressed()
				}
			}
		}
	}

	override fun onDestroyView() {
		// Detaching loadMore here stops the scroll listener from asking for more pages once the
		// view is gone.
		scrollListener.loadMoreCallback = null
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		// Rechecked on every resume because the user may come back from system settings with the
		// permission or push flags changed.
		updateContentState()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			vToolbar.setOnNavIconClickListener {
				requireActivity().onBackPressedDispatcher.onBackPressed()
			}
			vToolbar.attachSearchFilter { filter ->
				viewModel.findNotification(filter)
			}
			// Pull-to-refresh is switched off while the search field is shown, so a swipe cannot
			// reload the list under a search.
			vToolbar.setOnSearchViewChange { visible ->
				swipeRefreshView.isEnabled = !visible
			}
			vToolbar.setOnRightActionClickListener {
				vToolbar.setSearchState(true, true, true)
			}
			// "Read all" marks every notification viewed.
			vToolbar.setLeftAction(getString(R.string.notifications_read_all))
			vToolbar.setOnLeftActionClickListener(NotificationsCallback(this@NotificationsFragment, 2))
			swipeRefreshView.setOnRefreshListener {
				// A refresh always restarts from the first page.
				viewModel.loadPage(0)
			}
		}

		val layoutManager = LinearLayoutManager(binding.rvNotifications.context)
		binding.rvNotifications.apply {
			this.layoutManager = layoutManager
			adapter = DelegateListAdapter(
					NotificationItemDelegate(
							viewModel::onNotificationClick,
							viewModel::onNotificationSwiped
					),
					OrdersListDelegate(NotificationDateInflater),
					LoadingItemDelegate()
			)
		}

		// Calls viewModel::loadMore as the list nears its end.
		scrollListener = EndlessScrollListener(layoutManager, viewModel::loadMore).also {
			binding.rvNotifications.addOnScrollListener(it)
		}

		// Sets the overlay once straight away, without waiting for the first state emission.
		updateContentState()
		// The router draws the feed or its empty states, and opens what a tapped notification names.
		viewModel.notifications.observe(viewLifecycleOwner, NotificationsCallback(this, 3)::invoke)
		viewModel.notificationEvents.observe(viewLifecycleOwner, NotificationsCallback(this, 4)::invoke)
		viewModel.state.observe(viewLifecycleOwner) {
			updateContentState()
		}
	}

	/**
	 * The system permission comes first, then the profile flags, with the both-off case ahead of
	 * each single one. A missing profile counts as both flags off through orFalse. For example,
	 * with permission granted, pushEnabled true and advertisingPushEnabled false, the advertising
	 * window is shown and offers a profile link.
	 */
	private fun updateContentState() {
		val hasPermission = requireContext().areNotificationsEnabled()
		if (!hasPermission) {
			showConnectionState()
			return
		}

		when {
			!viewModel.profileRepository.profile.value?.pushEnabled.orFalse() &&
					!viewModel.profileRepository.profile.value?.advertisingPushEnabled.orFalse() -> {
				binding.vSystemNotificationsAlert.show()
				binding.vSystemNotificationsAlert.setContent {
					ContentWithPushAndAdvertisingWindow(
							onSettingsClicked = {
								requireActivity().openSystemSettings()
							}
					)
				}
			}
			!viewModel.profileRepository.profile.value?.pushEnabled.orFalse() -> {
				binding.vSystemNotificationsAlert.show()
				binding.vSystemNotificationsAlert.setContent {
					ContentWithPushWindow {
						requireActivity().openSystemSettings()
					}
				}
			}
			!viewModel.profileRepository.profile.value?.advertisingPushEnabled.orFalse() -> {
				binding.vSystemNotificationsAlert.show()
				binding.vSystemNotificationsAlert.setContent {
					ContentWithAdvertisingWindow(
							onOpenProfileClicked = { openProfileTab() },
							onSettingsClicked = { requireActivity().openSystemSettings() }
					)
				}
			}
			else -> {
				// Permission is known to be granted here, so this hides the overlay.
				showConnectionState()
			}
		}
	}

	/**
	 * Reads the permission afresh: granted hides the overlay, denied shows the window that opens
	 * system settings.
	 */
	private fun showConnectionState() {
		val context = requireContext()
		val hasPermission = context.areNotificationsEnabled()
		if (hasPermission) {
			binding.vSystemNotificationsAlert.hide()
		} else {
			binding.vSystemNotificationsAlert.show()
			binding.vSystemNotificationsAlert.setContent {
				ConnectionWindow(onSettingsClicked = {
					context.openSystemSettings()
				})
			}

		}
	}

	override fun showNoConnection(show: Boolean) {
		binding.vToolbar.setNoConnection(show)
	}

	/**
	 * A pull refresh also stops the swipe spinner when loading ends. Loading types other than
	 * DEFAULT and PULL are ignored.
	 */
	override fun showLoadingOfType(show: Boolean, loadingType: LoadingType) {
		when (loadingType) {
			LoadingType.DEFAULT -> showLoading(show)
			LoadingType.PULL -> {
				showLoading(show)
				if (!show) {
					binding.swipeRefreshView.isRefreshing = false
				}
			}
			else -> {}
		}
	}

	fun onLoadPage(page: Int) {
		// Skips the request while a load is running, so pages are not fetched twice at once.
		if (!viewModel.isLoading) {
			viewModel.loadPage(page)
		}
	}

	override fun showError(data: MessageData) {
		super.showError(data)
		// Stops the swipe spinner, which would otherwise keep spinning after a failed refresh.
		binding.swipeRefreshView.isRefreshing = false
	}

	/**
	 * Switches to the profile tab by simulating a tap on its bottom navigation item. If either
	 * view is missing, the safe calls make this do nothing.
	 */
	private fun openProfileTab() {
		analytics.logEvent("tap_push_profile")
		requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigation)
				?.findViewById<View>(R.id.profile_nav_graph)
				?.callOnClick()
	}
}
