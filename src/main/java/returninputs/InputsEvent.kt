package returninputs

import app.address.AddressText
import app.delivery.AvailableInterval
import app.region.model.City
import java.util.Date
import ui.text.Provider

/**
 * What a return form page's view model (app.returnorder.ui.ReturnOrderHomeViewModel, and the
 * terminal page's app.adapter.ReturnOrderViewModel) asks its page (ReturnOrderInputsFragment,
 * through ReturnOrderInputsHandler; app.adapter.ReturnOrderInputsFragment, through
 * ReturnOrderStateHandler) to do once: each is
 * sent on the view model's events and handled by the page's handler, kind 1.
 */
sealed interface InputsEvent : Provider

/**
 * Opens the terminal map for the order's city ([args]). Nothing on the home-address way sends it;
 * the handler's branch hands the order and city on to the map's destination.
 */
class OpenDepartmentMap(val args: Args) : InputsEvent {
    /** The order and city the map is opened for, under the map destination's argument names. */
    class Args(val orderId: String, val cityId: String)
}

/** The events that carry nothing: the form's fields may be watched now, and the address list may drop down. */
enum class SimpleEvent : InputsEvent {
    /** The order's data is loaded (or failed to load): the page starts watching its fields. */
    SETUP_INPUTS,

    /** The address field's list (the saved addresses) drops down. */
    SHOW_DROPDOWN,
}

/**
 * The pickup dates offered for the chosen address: the page opens its date picker on them. They
 * come as the untyped list of the view model's shared consumer (HomeStateConsumer, case 4).
 */
class ShowDatePicker(dates: List<*>) : InputsEvent {
    @Suppress("UNCHECKED_CAST")
    val dates: List<Date> = dates as List<Date>
}

/** The pickup [intervals] of the chosen date: the page lists their names in a picker. */
class ShowIntervals(val intervals: List<AvailableInterval>) : InputsEvent

/** The user's saved [addresses]: the address field lists them (while it is empty). */
class ShowAddresses(val addresses: List<*>) : InputsEvent

/** The addresses the backend suggests for the typed [query]: the address field lists them. */
class ShowSuggestions(val query: String, val suggestions: List<AddressText>) : InputsEvent

/**
 * The terminal page's city search: the cities found for the typed text (GET v1/return/get-cities),
 * which its city field lists, or why none are.
 */
class ShowCities(val result: Result<List<City>>) : InputsEvent
