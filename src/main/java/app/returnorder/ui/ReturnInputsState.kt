package app.returnorder.ui

import app.region.model.Department
import ui.text.TextErrorState
import ui.text.ViewState

/**
 * What a return form page shows, as its view model's state: the home-address page's
 * (ReturnOrderInputsFragment, rendered by ReturnOrderInputsHandler, kind 0) and the terminal page's
 * (app.adapter.ReturnOrderInputsFragment, rendered by ReturnOrderStateHandler, kind 0). A null part
 * leaves its view as it is.
 *
 * [intervalText] and [dateText] are the chosen pickup interval and date, [values] the order's
 * data to fill in (from GET v1/return/get-order-info), then what the user typed, [homeAddressError] whether an address (on the
 * terminal page: a city) is missing (the date and interval fields take no focus then) and [homeAddressErrorText] why the
 * address search failed, [dateError] a missing date (an interval is asked for before a date),
 * [contactNameError], [emailError], [isValueTooHigh] and [isCommentLengthValid] the typed fields'
 * checks, [isLoading] the page's progress; on the terminal page [department] is the terminal picked
 * and [departmentError] says none is.
 */
data class ReturnInputsState(
    val intervalText: String? = null,
    val dateText: String? = null,
    val contactNameError: TextErrorState? = null,
    val emailError: TextErrorState? = null,
    val isValueTooHigh: Boolean = false,
    val homeAddressErrorText: String? = null,
    val dateError: TextErrorState? = null,
    val homeAddressError: TextErrorState? = null,
    val isCommentLengthValid: Boolean = true,
    val values: Values? = null,
    val isLoading: Boolean = false,
    val department: Department? = null,
    val departmentError: TextErrorState? = null,
) : ViewState {

    /** The order's data that the form's fields show: its city, contact, phone, e-mail and declared value. */
    data class Values(
        val city: String,
        val contactName: String,
        val phone: String,
        val email: String,
        val value: String,
    )
}
