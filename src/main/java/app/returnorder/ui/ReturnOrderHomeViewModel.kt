package app.returnorder.ui

import app.address.history.SavedAddressesRepository
import app.address.AddressValidator
import app.core.AddressRepository
import app.device.StringResolver
import app.extensions.applySingleSchedulers
import app.fallback.ErrorFallback
import app.order.OrderRepository
import app.orderreturn.OrderReturnTextInputs
import app.returnorder.common.LoggingErrorConsumer
import app.returnorder.state.ReturnStateUpdate
import app.presentation.BaseViewModel
import app.returnorder.tab.LoadingCompleted
import app.rx.interop.toSingle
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

    var savedAddresses: List<*> = emptyList<Any>()
    var addressSource: SourceType = SourceType.NONE

    /**
     * Saved addresses load once, when the view model is created. onErrorReturn replaces an error
     * with ErrorFallback(3)'s value, so case 3 still runs.
     */
    init {
        val disposable = savedAddressesRepository.getAll().toSingle()
            .onErrorReturn(ErrorFallback(3))
            .applySingleSchedulers(addressRepository)
            .subscribe(HomeStateConsumer(this, 3), LoggingErrorConsumer(Timber.Forest, 23))
        disposables.add(disposable)
    }

    override fun loadInitialData() {
        // The order is requested only while no data has been filled in yet
        if (data != OrderReturnTextInputs.EMPTY) {
            sendEvent(LoadingCompleted)
            return
        }
        // Success goes to case 1, which updates the state, and failure to case 2, which shows the
        // message. Both send LoadingCompleted.
        val disposable = orderRepository.getReturn(orderId)
            .applySingleSchedulers(addressRepository)
            .subscribe(HomeStateConsumer(this, 1), HomeStateConsumer(this, 2))
        disposables.add(disposable)
    }

    override fun applyData(data: OrderReturnTextInputs) {
        // The base handling runs first, then the state is updated from the same data.
        super.applyData(data)
        setState(ReturnStateUpdate(10, data, this))
    }
}
