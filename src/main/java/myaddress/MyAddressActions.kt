/*
 * Bundles the RxJava callbacks of the address screen into one class. The integer kind picks the
 * branch of accept, while apply and run ignore it. In accept, kind 0 gets the Disposable of a new
 * subscription and turns loading on, kind 3 handles a loaded list and kind 4 reports a failure.
 * Any other kind, such as the 5 the fragment passes for permission results, logs an analytics
 * answer and reloads the addresses. apply maps Address items and run turns loading off, so one
 * view model drives a whole load.
 */
package myaddress

import analytics.AnalyticsTracker

import androidx.lifecycle.viewModelScope

import app.presentation.BaseViewModel

import errors.ErrorState

import app.coroutines.e0_2

import extensions.ViewExtensions

import functions.AddressesLoadBlock
import functions.EmptyStateReducer

import java.util.ArrayList

import app.logging.Logger2

import permission.PermissionResult

import results.ValueResult

import profile.Address

import ru.lanlalix.recipient.R


// The kind selects which Rx callback this instance serves.
class MyAddressActions(
    private val viewModel: MyAddressViewModel,
    private val kind: Int,
) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val it = value as io.reactivex.rxjava3.disposables.Disposable
                viewModel.setLoading(true, null)
            }

            3 -> {
                val addresses = value as List<*>
                val empty = addresses.isEmpty()
                val viewModel: BaseViewModel = this.viewModel
                // An empty list sets the empty-state reducer straight away, and only a non-empty
                // list starts the coroutine block in viewModelScope, so no load work runs for zero
                // addresses.
                if (empty) {
                    viewModel.setState(EmptyStateReducer(21))
                } else {
                    e0_2.x(viewModel.viewModelScope, null, AddressesLoadBlock(viewModel, addresses, null, 12), 3)
                }
            }

            4 -> {
                val e = value as Throwable
                val viewModel = this.viewModel
                // The user sees a fixed network-error text from resources, and the throwable
                // itself only goes to the log.
                val message = viewModel.stringProvider.getString(R.string.default_network_error)
                viewModel.showError(ErrorState(message, null, null, true, 14))
                Logger2.instance.log("error $e")
            }

            else -> {
                val result = value as ValueResult
                val permission = result.value as PermissionResult?
                val granted = ViewExtensions.isTrue(permission?.granted)
                val viewModel = this.viewModel
                AnalyticsTracker.logEvent(viewModel.analytics.tracker, "Add_new_template",
                    s9.h_2.x("answer", if (granted) "granted" else "not_granted"), null, 4)
                // The list is reloaded whether or not permission was granted.
                viewModel.loadAddresses(viewModel.repository.getAddresses())
            }
        }
    }

    override fun apply(value: Any): Any {
        val list = value as List<*>
        val iterable = list
        val mapper = viewModel.addressMapper
        // Presized to the input size, and the mapped items keep the input order; an element that
        // is not an Address throws ClassCastException in the cast below.
        val result = ArrayList<Any?>(iterable.size)
        for (address in iterable) {
            result.add(mapper.map(address as Address))
        }
        return result
    }

    override fun run() {
        BaseViewModel.toggleLoading(viewModel, false)
    }
}
