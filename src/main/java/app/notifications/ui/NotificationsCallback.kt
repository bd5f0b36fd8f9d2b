/*
 * Handles the notifications screen's callbacks, with kind choosing which one: the back press,
 * clearing the search query, marking all notifications viewed, rendering a NotificationsState, or
 * acting on a NotificationsEvent. Each instance keeps only the fragment and reads its binding,
 * viewModel, scroll listener and nav controller at call time. State rendering picks one of three
 * layouts: nothing found, loaded but empty, or loaded with items. Each layout submits a list to
 * the RecyclerView adapter before toggling the empty-state views. Events either navigate according
 * to the key type or reset endless scrolling.
 */
package app.notifications.ui

import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import extensions.hideView
import app.ui2.navigateSafely
import extensions.setVisibleIf
import app.keys.AddressKey
import app.keys.CategoryKey
import app.keys.NamedKey
import app.keys.OrderKey
import app.keys.PromoKey
import app.keys.TextPair
import app.notifications.NotificationsStateMapper
import app.functional.Consumer2
import app.notifications.presentation.Loaded
import app.notifications.presentation.Navigate
import app.notifications.presentation.NothingFound
import app.notifications.presentation.NotificationsEvent
import app.notifications.presentation.NotificationsState
import app.notifications.presentation.ResetScroll
import app.pagination.EndlessScrollListener
import recycler.DelegateListAdapter as CompositeDelegateAdapter
import kotlin.NoWhenBranchMatchedException
import ru.lanlalix.databinding.FragmentNotificationsBinding
import ru.lanlalix.features.notifications.NotificationsFragment
import ru.lanlalix.ui.components.DpdSearchToolbar

class NotificationsCallback(val fragment: NotificationsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // On a back press, an open search is closed and cleared first; the press leaves
                // the screen only when search is already hidden.
                val callback = p1 as OnBackPressedCallback
                if (fragment.binding.vToolbar.isSearchVisible) {
                    // The query is cleared in the view model as well as in the edit text, so the
                    // two stay in step.
                    fragment.viewModel.searchQuery = ""
                    val toolbar: DpdSearchToolbar = fragment.binding.vToolbar
                    toolbar.setSearchState(false, false, false)
                    val field: AppCompatEditText = toolbar.binding.searchEditText
                    field.setText("")
                    field.clearFocus()
                } else {
                    // The callback must be removed first, or activity.onBackPressed would route
                    // straight back into it.
                    callback.remove()
                    val activity: FragmentActivity? = fragment.getActivity()
                    activity?.onBackPressed()
                }
            }
            1 -> {
                val view = p1 as View
                // Kind 1 clears only the view model's query; the search field's text is left as it
                // is.
                fragment.viewModel.searchQuery = ""
            }
            2 -> {
                val view = p1 as View
                val vm = fragment.viewModel
                // Marks every notification viewed on the server; the view model draws them read.
                vm.markAllViewed()
            }
            3 -> {
                val state = p1 as NotificationsState
                // NothingFound is matched by equality; every other state must be Loaded, and
                // anything else throws NoWhenBranchMatchedException.
                val isEmpty = state == NothingFound
                val tail = emptyList<Any>()
                if (isEmpty) {
                    val binding: FragmentNotificationsBinding = fragment.binding
                    // The list is replaced with an empty one so stale rows disappear; then the
                    // not-found text and logo are shown and tvEmptyNotifications goes to hideView.
                    val adapter = binding.rvNotifications.getAdapter()
                    (adapter as CompositeDelegateAdapter).submitList(tail)
                    val empty: AppCompatTextView = binding.tvNoNotificationsFound
                    empty.setVisibleIf(true)
                    val emptyText: AppCompatTextView = binding.tvEmptyNotifications
                    emptyText.hideView(true)
                    val logo: AppCompatImageView = binding.ivEmptyListLogo
                    logo.setVisibleIf(true)
                } else {
                    if (state !is Loaded) {
                        throw NoWhenBranchMatchedException()
                    }
                    val items = state.items
                    // A Loaded state with no items shows the empty-list group and hides the
                    // not-found text.
                    if (items.isEmpty()) {
                        val binding: FragmentNotificationsBinding = fragment.binding
                        val adapter = binding.rvNotifications.getAdapter()
                        (adapter as CompositeDelegateAdapter).submitList(tail)
                        val group: Group = binding.vGroupEmptyList
                        group.setVisibleIf(true)
                        val empty: AppCompatTextView = binding.tvNoNotificationsFound
                        empty.hideView(true)
                    } else {
                        val binding: FragmentNotificationsBinding = fragment.binding
                        val adapter = binding.rvNotifications.getAdapter()
                        (adapter as CompositeDelegateAdapter).submitList(items)
                        val group: Group = binding.vGroupEmptyList
                        group.hideView()
                        val empty: AppCompatTextView = binding.tvNoNotificationsFound
                        empty.hideView()
                    }
                }
            }
            else -> {
                // Any kind other than 0 to 3 treats the argument as an event; only Navigate and
                // ResetScroll are accepted, and anything else throws.
                val event = p1 as NotificationsEvent
                if (event is Navigate) {
                    val key = event.target
                    val router = fragment.findNavController()
                    // Each key type picks its own destination: NamedKey opens order details with
                    // its name, or an empty title when the name is null. PromoKey uses
                    // PromoKeyDirections, and OrderKey uses courier tracking. CategoryKey and
                    // TextPair share PromoDirections and differ only in the Boolean flag, false
                    // for a category and true for a text pair.
                    if (key is NamedKey) {
                        val orderId = key.id
                        val title = key.name.orEmpty()
                        navigateSafely(router, OrderDetailsDirections(orderId, title))
                    } else if (key is PromoKey) {
                        val promoId = key.promoId
                        val title = key.title
                        navigateSafely(router, PromoKeyDirections(promoId, title))
                    } else if (key is OrderKey) {
                        val orderId = key.orderId
                        navigateSafely(router, ZenmeVelDirections(orderId))
                    } else if (key is CategoryKey) {
                        val promoId = key.categoryId
                        navigateSafely(router, PromoDirections(promoId, false))
                    } else if (key is TextPair) {
                        val promoId = key.first
                        navigateSafely(router, PromoDirections(promoId, true))
                    } else {
                        if (key !is AddressKey) {
                            throw NoWhenBranchMatchedException()
                        }
                        // An address is reached through a URI deep link instead of a NavDirections
                        // action, with addressId appended as it is.
                        router.navigate(Uri.parse("example://address?id=" + key.addressId))
                    }
                } else {
                    if (event != ResetScroll) {
                        throw NoWhenBranchMatchedException()
                    }
                    val scroll: EndlessScrollListener = fragment.scrollListener
                    // ResetScroll clears the fragment's endless-scroll state.
                    scroll.reset()
                }
            }
        }
    }
}
