package returnstate

import addresses.ReturnAddress
import android.util.Patterns
import app.delivery.AvailableInterval
import app.device.StringResolver
import app.orderreturn.OrderReturnTextInputs
import app.presentation.BaseViewModel
import app.region.model.City
import app.region.model.EmptyAddress
import app.region.model.OrderReturnInputsData
import app.returnorder.ui.ReturnInputsState
import extensions.disposeSafely
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Date
import message.MessageData
import returnorder.repository.ReturnRepository
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.recipient.R
import ui.text.TextErrorState
import utils.oFormat

/**
 * The base of a return form page's view model (the home-address form's ReturnOrderHomeViewModel,
 * the terminal form's app.adapter.ReturnOrderViewModel):
 * it keeps what the user has chosen on the page (the pickup address, date and interval, the typed
 * [data]), keeps the page's [ReturnInputsState] in the state live data, and hands the form's
 * inputs to the return screen through [repository]'s changes ([loadOrder]), where the screen's
 * submit sends them once they are valid.
 */
abstract class BaseReturnOrderViewModel(
    private val resources: StringResolver,
    private val returnOrderId: String,
    private val repository: ReturnRepository,
) : BaseViewModel(ReturnInputsState()) {

    /** Which way of returning (a tab of the return screen) this page makes. */
    abstract val tabType: ReturnTabType

    /** The city the return is handed in at: the terminal way's (ReturnOrderViewModel); none on the home-address way. */
    open val city: City get() = City.EMPTY

    /** The typed fields: contact, phone, e-mail, declared value, comment. */
    var data: OrderReturnTextInputs = OrderReturnTextInputs.EMPTY

    /** The pickup address chosen (set on the server), or the terminal picked, or none yet. */
    var addressSearchSource: ReturnAddress = EmptyAddress()

    /** The pickup date chosen, or [EMPTY_DATE]. */
    var deliveryDate: Date = EMPTY_DATE

    /** The pickup interval chosen, or none. */
    var deliveryInterval: AvailableInterval = AvailableInterval.EMPTY

    /** The intervals offered for the chosen date, in the order the picker lists them. */
    var intervals: List<AvailableInterval> = emptyList()

    /** The running address search, disposed when a newer one starts. */
    var searchDisposable: Disposable? = null

    /** Loads what the page starts with; run each time the page's view is made. */
    abstract fun loadInitialData()

    override fun onInitialize() = loadInitialData()

    /**
     * Checks the typed [data]: a contact is required, an e-mail must be one when given, and the
     * declared value may not pass the most a return takes (as OrderReturnInputsData.isValid); the
     * state's values take the typed data, so that the state rendered again (which sets the fields
     * from its values) keeps what the user typed rather than the order's data.
     */
    open fun applyData(data: OrderReturnTextInputs) {
        val contactError = resources.resolve(R.string.return_order_input_contact_name_error_text)
        val emailError = resources.resolve(R.string.return_order_input_email_invalid_error_text)
        setState {
            (it as ReturnInputsState).copy(
                contactNameError = TextErrorState(data.contactPerson.isEmpty(), contactError),
                emailError = TextErrorState(
                    data.email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(data.email).matches(), emailError
                ),
                isValueTooHigh = data.orderValue > OrderReturnInputsData.MAX_ORDER_COST,
                values = it.values?.copy(contactName = data.contactPerson, phone = data.contactPhone, email = data.email, value = "${data.orderValue}"),
            )
        }
    }

    /** Changes the page's state by [update], on the main thread. */
    fun setState(update: (Any) -> Any) = updateState { update(it!!) }

    /** Shows [message] through the page's error view (BaseLoadingFragment observes errors). */
    fun showMessage(message: MessageData) = errors.postValue(message)

    /**
     * Hands the form's inputs as they now stand to the return screen (ReturnRepository.changes,
     * which ReturnTabViewModel keeps per tab). The name is the callers'. Only the terminal way
     * has a [city].
     */
    fun loadOrder() = repository.changes.onNext(
        OrderReturnInputsData(
            tabType, returnOrderId, city, addressSearchSource, deliveryDate, deliveryInterval,
            data.contactPerson, data.contactPhone, data.email, data.orderValue, data.comment,
        )
    )

    /** The date picker's choice: the date is shown, its error cleared, and the interval chosen for another date dropped. */
    fun onDateChosen(date: Date) {
        deliveryDate = date
        deliveryInterval = AvailableInterval.EMPTY
        setState {
            (it as ReturnInputsState).copy(dateText = date.oFormat("dd.MM.yyyy"), dateError = TextErrorState(), intervalText = "")
        }
        loadOrder()
    }

    override fun onCleared() {
        searchDisposable.disposeSafely()
        super.onCleared()
    }

    companion object {
        /** No date chosen yet (OrderReturnInputsData.isValid refuses it). */
        @JvmField
        val EMPTY_DATE = Date(0L)
    }
}
