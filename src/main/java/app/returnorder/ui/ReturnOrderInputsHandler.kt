/*
 * One callback object for the return-order input screen, whose integer type fixes its behavior
 * when it is constructed. Rendering copies an InputsState onto the fragment's binding, setting
 * each text or error only when the state holds it, so null fields leave their view untouched.
 * Event handling navigates, wires text-change streams into the view model, opens pickers and fills
 * the address dropdown. The two request branches check the view model's address source and chosen
 * date, start an API call tracked by the view model's disposables and pass the result back through
 * HomeStateConsumer, or set an error state when a prerequisite is missing.
 */
package app.returnorder.ui

import adapters.AddressAdapter
import app.adapter.AddressListAdapter as SuggestionAdapter
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import dialogs.ListPickerBottomSheet as ChoiceBottomSheet
import logging.LogErrorConsumer as ErrorHandler
import functions.InputsCombiner
import mappers.toPickerItems
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber
import returnactions.ViewModelAction
import returninputs.InputsEvent
import app.returnorder.ui.ReturnInputsState as InputsState
import returninputs.OpenDepartmentMap
import returnstate.BaseReturnOrderViewModel as ReturnDefaults
import returninputs.ShowAddresses
import returninputs.ShowDatePicker
import returninputs.ShowIntervals
import returninputs.ShowSuggestions
import returninputs.SimpleEvent
import app.departments.usecase.DtoMapper
import app.rx.applySchedulers
import ru.lanlalix.recipient.R
import com.jakewharton.rxbinding4.widget.textChanges
import app.util.formatPhone
import app.ui2.PreferenceProperty as ViewExtensions
import ui.widget.DatePickerLauncher

// type selects the callback: 0 renders the state, 1 handles events,
// 2 asks for the chosen address's pickup dates, anything else for the chosen date's intervals
class ReturnOrderInputsHandler(
    private val fragment: ReturnOrderInputsFragment,
    private val type: Int,
) : Function1<Any?, Unit> {

    /**
     * The value is cast to the class the type expects; passing the wrong kind of value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val state = value as InputsState
                val intervalText = state.intervalText
                if (intervalText != null) {
                    fragment.binding.returnInterval.setText(intervalText)
                }
                val dateText = state.dateText
                if (dateText != null) {
                    fragment.binding.returnDate.setText(dateText)
                }
                val contactNameError = state.contactNameError
                if (contactNameError != null) {
                    // A field whose isError is false clears the layout's error by passing an empty
                    // string.
                    ViewExtensions.setErrorText(
                        fragment.binding.returnContactNameLayout,
                        if (!contactNameError.isError) "" else contactNameError.text
                    )
                }
                val emailError = state.emailError
                if (emailError != null) {
                    ViewExtensions.setErrorText(
                        fragment.binding.returnEmailLayout,
                        if (!emailError.isError) "" else emailError.text
                    )
                }
                // Unlike the other errors, this one is set on every render, so a value that is no
                // longer too high clears the message.
                val valueError = if (state.isValueTooHigh) {
                    fragment.getString(R.string.return_order_pending_max_value_error_text)
                } else {
                    ""
                }
                ViewExtensions.setErrorText(fragment.binding.returnValueLayout, valueError)
                val homeAddressErrorText = state.homeAddressErrorText
                if (homeAddressErrorText != null) {
                    ViewExtensions.setErrorText(fragment.binding.departmentAddressLayout, homeAddressErrorText)
                }
                // While the date is in error, the interval field cannot take focus.
                val dateError = state.dateError
                if (dateError != null) {
                    val binding = fragment.binding
                    if (dateError.isError) {
                        ViewExtensions.setErrorText(binding.returnDateLayout, dateError.text)
                    } else {
                        ViewExtensions.setErrorText(binding.returnDateLayout, "")
                    }
                    binding.returnIntervalLayout.isFocusable = !dateError.isError
                }
                // This runs after the date block, so an address error overrides it: with a valid
                // date and an invalid address, the interval field ends up unfocusable.
                val homeAddressError = state.homeAddressError
                if (homeAddressError != null) {
                    val binding = fragment.binding
                    if (homeAddressError.isError) {
                        ViewExtensions.setErrorText(binding.departmentAddressLayout, homeAddressError.text)
                    } else {
                        ViewExtensions.setErrorText(binding.departmentAddressLayout, "")
                    }
                    val focusable = !homeAddressError.isError
                    binding.returnDateLayout.isFocusable = focusable
                    binding.returnIntervalLayout.isFocusable = focusable
                }
                // The comment counter uses color_03 while the length is valid and color_05
                // otherwise.
                val counterColor = if (state.isCommentLengthValid) R.color.color_03 else R.color.color_05
                fragment.binding.returnCommentLayout.setCounterTextColor(
                    ColorStateList.valueOf(fragment.requireContext().getColor(counterColor))
                )
                val inputs = state.values
                if (inputs != null) {
                    val binding = fragment.binding
                    ViewExtensions.setTextIfChanged(binding.city, inputs.city)
                    ViewExtensions.setTextIfChanged(binding.returnContactName, inputs.contactName)
                    // The phone is formatted before it is compared with and written to the field.
                    ViewExtensions.setTextIfChanged(binding.returnPhone, formatPhone(inputs.phone))
                    ViewExtensions.setTextIfChanged(binding.returnEmail, inputs.email)
                    ViewExtensions.setTextIfChanged(binding.returnValue, inputs.value)
                }
                // The progress view is shown only while the state is loading.
                ViewExtensions.setVisibleIf(fragment.binding.progress, state.isLoading)
            }
            1 -> {
                when (val event = value as InputsEvent) {
                    is OpenDepartmentMap -> {
                        // Order and city ids travel to the department map under the keys orderId
                        // and cityId.
                        val args = event.args
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        bundle.putString("orderId", args.orderId)
                        bundle.putString("cityId", args.cityId)
                        navController.navigate(
                            R.id.action_returnOrderBottomDialog_to_returnOrderDepartmentMapFragment,
                            bundle
                        )
                    }
                    // Attaches the address watcher and starts one combined stream of the five text
                    // fields, so this event is meant to arrive once; a second SETUP_INPUTS would
                    // add a second watcher and subscription.
                    SimpleEvent.SETUP_INPUTS -> {
                        val binding = fragment.binding
                        binding.departmentAddress.addTextChangedListener(AddressSearchWatcher(fragment))
                        // combineLatest emits only after every field has produced a value, and
                        // debounce passes on only the last change after 350 ms of quiet: three
                        // keystrokes 100 ms apart give one emission 350 ms after the last.
                        // Debounce emits on a background scheduler, so observeOn moves delivery
                        // back to the main thread.
                        val inputChanges = Observable.combineLatestArray(
                            arrayOf(
                                binding.returnContactName.textChanges(),
                                binding.returnPhone.textChanges(),
                                binding.returnEmail.textChanges(),
                                binding.returnValue.textChanges(),
                                binding.returnComment.textChanges(),
                            ),
                            InputsCombiner(2),
                        )
                            .debounce(350L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                        val viewModel = fragment.viewModel
                        // The subscription is tracked by the fragment's disposables, and errors
                        // are logged with code 22.
                        fragment.disposables.add(
                            inputChanges.subscribe(
                                HomeStateConsumer(viewModel, 0),
                                ErrorHandler(Timber.Forest, 22)
                            )
                        )
                    }
                    is ShowDatePicker -> {
                        // sharedValue must hold a DatePickerLauncher; the picked date is sent to
                        // viewModel.onDateChosen.
                        val datePicker = fragment.sharedValue.value as DatePickerLauncher
                        val fragmentManager = fragment.childFragmentManager
                        val viewModel = fragment.viewModel
                        datePicker.show(
                            fragmentManager,
                            event.dates,
                            viewModel::onDateChosen,
                            fragment.requireView(),
                            null
                        )
                    }
                    is ShowIntervals -> {
                        val title = fragment.getString(R.string.return_order_interval_input_hint)
                        val cancel = fragment.getString(R.string.cancel_verb)
                        // Intervals are turned into picker items, and the dialog's toString serves
                        // as its fragment tag.
                        val dialog = ChoiceBottomSheet.newInstance(
                            title,
                            event.intervals.toPickerItems(),
                            cancel
                        )
                        dialog.show(fragment.childFragmentManager, dialog.toString())
                    }
                    is ShowAddresses -> {
                        // Reuses the fragment-scoped AddressAdapter and replaces its contents with
                        // the event's addresses before notifying the view.
                        fragment.binding.departmentAddress.setAdapter(fragment.fragmentScopedValue.value as AddressAdapter)
                        val adapter = fragment.fragmentScopedValue.value as AddressAdapter
                        adapter.items = event.addresses
                        adapter.clear()
                        adapter.addAll(adapter.items)
                        adapter.notifyDataSetChanged()
                    }
                    is ShowSuggestions -> {
                        // Each event installs a new SuggestionAdapter built from the current query
                        // and suggestions.
                        val suggestions = event.suggestions
                        val binding = fragment.binding
                        binding.departmentAddress.setAdapter(
                            SuggestionAdapter(fragment.requireContext(), event.query, suggestions)
                        )
                        val addressView = binding.departmentAddress
                        val text = addressView.text.toString()
                        // a single exact match needs no dropdown
                        if (suggestions.isNotEmpty() && text == suggestions[0].value) {
                            addressView.dismissDropDown()
                        } else {
                            addressView.showDropDown()
                        }
                    }
                    SimpleEvent.SHOW_DROPDOWN -> {
                        fragment.binding.departmentAddress.showDropDown()
                    }
                    else -> Unit
                }
            }
            2 -> {
                val viewModel = fragment.viewModel
                // Without a chosen address the state shows its error instead of asking for dates.
                if (viewModel.addressSearchSource.isValid()) {
                    // Asks for pickup dates for the chosen address on schedulers taken from
                    // addressRepository; the result goes to HomeStateConsumer type 4, and errors
                    // are logged with code 24.
                    val request = (
                        viewModel.orderRepository.api.getPickupDates(
                            viewModel.orderId,
                            "",
                            viewModel.addressSearchSource.addressId()
                        )
                    ).applySchedulers(viewModel.addressRepository)
                    // Tracked by the view model's disposables, not the fragment's.
                    viewModel.disposables.add(
                        request.subscribe(HomeStateConsumer(viewModel, 4), ErrorHandler(Timber.Forest, 24))
                    )
                } else {
                    viewModel.setState(StateOrSheetFunction(viewModel, 0, false))
                }
            }
            else -> {
                // Intervals require both a valid address and a chosen date; otherwise the state is
                // updated instead of making a request.
                val viewModel = fragment.viewModel
                if (viewModel.addressSearchSource.isValid()) {
                    if (viewModel.deliveryDate != ReturnDefaults.EMPTY_DATE) {
                        // The date is sent in yyyy-MM-dd form and the response is mapped by
                        // DtoMapper.INTERVALS before it reaches HomeStateConsumer type 5; errors
                        // are logged with code 25.
                        val request = (
                            viewModel.orderRepository.api.getPickupIntervals(
                                viewModel.orderId,
                                viewModel.addressSearchSource.addressId(),
                                ViewExtensions.formatDate(viewModel.deliveryDate, "yyyy-MM-dd")
                            ).map(DtoMapper.INTERVALS)
                        ).applySchedulers(viewModel.addressRepository)
                        viewModel.disposables.add(
                            request.subscribe(HomeStateConsumer(viewModel, 5), ErrorHandler(Timber.Forest, 25))
                        )
                    } else {
                        // No date has been chosen yet, because deliveryDate still equals
                        // EMPTY_DATE.
                        viewModel.updateState(ViewModelAction(viewModel, 24))
                    }
                } else {
                    // As in the dates branch, a missing address sets the error state instead.
                    viewModel.setState(StateOrSheetFunction(viewModel, 0, false))
                }
            }
        }
    }
}
