/*
 * Holds the view model for the home-address return page. Saved addresses are requested once at
 * construction. loadInitialData fetches the return order only while no inputs are filled in. Both
 * results are handled by HomeStateConsumer cases, and each subscription is added to the inherited
 * disposables. savedAddresses and addressSource are the shared state that AddressSearchWatcher and
 * HomeStateConsumer read and change.
 */
package app.returnorder.ui

import app.address.history.SavedAddressesRepository
import app.address.AddressValidator
import app.device.SchedulersKt as AddressRepository
import app.device.StringResolver
import app.rx.applySchedulers as applySingleSchedulers
import returnorder.repository.ReturnRepository as OrderRepository
import app.orderreturn.OrderReturnTextInputs
import logging.LogErrorConsumer as LoggingErrorConsumer
import app.returnorder.state.ReturnStateUpdate
import returnstate.BaseReturnOrderViewModel as BaseViewModel
import returninputs.SimpleEvent.SETUP_INPUTS as LoadingCompleted
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import timber.log.Timber

class ReturnOrderHomeViewModel(
    savedAddressesRepository: SavedAddressesRepository,
    val addressSearchSourceValidator: AddressValidator,
    val addressRepository: AddressRepository,
    val stringProvider: StringResolver,
    val orderRepository: OrderRepository,
    val orderId: String,
) : BaseViewModel(stringProvider, orderId, orderRepository) {

    override val tabType: ReturnTabType = ReturnTabType.HOME

    /**
     * Empty until the saved-address request completes; it holds whatever list that request emits.
     */
    var savedAddresses: List<*> = emptyList<Any>()
    /**
     * Stays NONE until HomeStateConsumer case 3 sets LOCAL or REMOTE.
     */
    var addressSource: SourceType = SourceType.NONE

    /**
     * Saved addresses load once, when the view model is created. onErrorReturnItem replaces an error
     * with an empty list, so case 3 still runs.
     */
    init {
        val disposable = savedAddressesRepository.getAll().toSingle()
            .onErrorReturnItem(emptyList())
            .applySingleSchedulers(addressRepository)
            .subscribe(HomeStateConsumer(this, 3), LoggingErrorConsumer(Timber.Forest, 23))
        disposables.add(disposable)
    }

    override fun loadInitialData() {
        // The order is requested only while no data has been filled in yet
        if (data != OrderReturnTextInputs.EMPTY) {
            // Inputs are already present, so loading is marked complete at once and no request is
            // made.
            sendEvent(LoadingCompleted)
            return
        }
        // Success goes to HomeStateConsumer case 1 and failure to case 2; both end by sending
        // LoadingCompleted.
        val disposable = orderRepository.getReturn(orderId)
            .applySingleSchedulers(addressRepository)
            .subscribe(HomeStateConsumer(this, 1), HomeStateConsumer(this, 2))
        disposables.add(disposable)
    }

    override fun applyData(data: OrderReturnTextInputs) {
        // The base class applies the data first, then a ReturnStateUpdate carrying the same data
        // updates the page state.
        super.applyData(data)
        setState(ReturnStateUpdate(10, data, this))
    }
}
