package app.returnorder.ui

import adapters.SuggestionAdapter
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import common.SharedCallback
import dialogs.ChoiceBottomSheet
import errors.ErrorHandler
import functions.InputsCombiner
import intervals.IntervalMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import logging.Logger
import returnactions.ViewModelAction
import returninputs.InputsEvent
import returninputs.InputsState
import returninputs.OpenDepartmentMap
import returninputs.ReturnDefaults
import returninputs.ShowAddresses
import returninputs.ShowDatePicker
import returninputs.ShowIntervals
import returninputs.ShowSuggestions
import returninputs.SimpleEvent
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.recipient.R
import rxviews.TextChangesObservable
import ui.PhoneFormatter
import ui.ViewExtensions

// type selects the callback: 0 renders the state, 1 handles events,
// 2 submits the home return, anything else submits the dated return
class ReturnOrderInputsHandler(
    private val fragment: ReturnOrderInputsFragment,
    private val type: Int,
) : Function1<Any?, Unit> {

    /**
     * The value must match the type: InputsState for 0, InputsEvent for 1; any other value throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val state = value as InputsState
                val intervalText = state.intervalText
                // A null part of the state leaves that view unchanged; only the parts the state
                // carries are rendered.
                if (intervalText != null) {
                    fragment.binding.etReturnInterval.setText(intervalText)
                }
                val dateText = state.dateText
                if (dateText != null) {
                    fragment.binding.etReturnDate.setText(dateText)
                }
                val contactNameError = state.contactNameError
                if (contactNameError != null) {
                    ViewExtensions.showError(
                        fragment.binding.tilReturnContactName,
                        if (!contactNameError.isError) "" else contactNameError.message
                    )
                }
                val emailError = state.emailError
                if (emailError != null) {
                    ViewExtensions.showError(
                        fragment.binding.tilReturnEmail,
                        if (!emailError.isError) "" else emailError.message
                    )
                }
                // Unlike the other errors, this one is applied on every state, so it clears once
                // the value is no longer too high.
                val valueError = if (state.isValueTooHigh) {
                    fragment.getString(R.string.return_order_pending_max_value_error_text)
                } else {
                    ""
                }
                ViewExtensions.showError(fragment.binding.tilReturnValue, valueError)
                val homeAddressErrorText = state.homeAddressErrorText
                if (homeAddressErrorText != null) {
                    ViewExtensions.showError(fragment.binding.tilHomeAddress, homeAddressErrorText)
                }
                val dateError = state.dateError
                if (dateError != null) {
                    val binding = fragment.binding
                    if (dateError.isError) {
                        ViewExtensions.showError(binding.tilReturnDate, dateError.message)
                    } else {
                        ViewExtensions.showError(binding.tilReturnDate, "")
                    }
                    // The interval field is focusable only while the date is valid.
                    binding.tilReturnInterval.isFocusable = !dateError.isError
                }
                // Runs after the date check, so when both results are present the address result
                // decides whether the interval field is focusable.
                val homeAddressError = state.homeAddressError
                if (homeAddressError != null) {
                    val binding = fragment.binding
                    if (homeAddressError.isError) {
                        ViewExtensions.showError(binding.tilHomeAddress, homeAddressError.message)
                    } else {
                        ViewExtensions.showError(binding.tilHomeAddress, "")
                    }
                    val focusable = !homeAddressError.isError
                    binding.tilReturnDate.isFocusable = focusable
                    binding.tilReturnInterval.isFocusable = focusable
                }
                // The comment counter colour switches between two colours depending on whether the
                // comment length is valid.
                val counterColor = if (state.isCommentLengthValid) R.color.color_03 else R.color.color_05
                fragment.binding.tilReturnComment.setCounterTextColor(
                    ColorStateList.valueOf(ViewExtensions.getColor(fragment.requireView(), counterColor))
                )
                val inputs = state.values
                if (inputs != null) {
                    val binding = fragment.binding
                    ViewExtensions.setTextIfChanged(binding.etCity, inputs.city)
                    ViewExtensions.setTextIfChanged(binding.etReturnContactName, inputs.contactName)
                    // The phone is shown formatted, not as stored.
                    ViewExtensions.setTextIfChanged(binding.etReturnPhone, PhoneFormatter.format(inputs.phone))
                    ViewExtensions.setTextIfChanged(binding.etReturnEmail, inputs.email)
                    ViewExtensions.setTextIfChanged(binding.etReturnValue, inputs.value)
                }
                ViewExtensions.setVisible(fragment.binding.progress, state.isLoading)
            }
            1 -> {
                when (val event = value as InputsEvent) {
                    is OpenDepartmentMap -> {
                        val args = event.args
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        // These keys must match the argument names the map destination reads.
                        bundle.putString("orderId", args.orderId)
                        bundle.putString("cityId", args.cityId)
                        navController.navigate(
                            R.id.action_returnOrderBottomDialog_to_returnOrderDepartmentMapFragment,
                            bundle
                        )
                    }
                    SimpleEvent.SETUP_INPUTS -> {
                        val binding = fragment.binding
                        // The home address uses its own watcher and is not part of the combined
                        // stream below.
                        binding.etHomeAddress.addTextChangedListener(AddressTextWatcher(fragment))
                        // combineLatest emits only after each of the five fields has emitted once.
                        // The 350 ms debounce keeps only the last change in a burst. For example,
                        // five keystrokes 100 ms apart give one update, 350 ms after the last.
                        val inputChanges = Observable.combineLatestArray(
                            arrayOf(
                                TextChangesObservable(binding.etReturnContactName, 0),
                                TextChangesObservable(binding.etReturnPhone, 0),
                                TextChangesObservable(binding.etReturnEmail, 0),
                                TextChangesObservable(binding.etReturnValue, 0),
                                TextChangesObservable(binding.etReturnComment, 0),
                            ),
                            InputsCombiner(2),
                        )
                            .debounce(350L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                        val viewModel = fragment.viewModel
                        // Tied to the fragment's disposables so the subscription ends with the
                        // fragment.
                        ViewExtensions.addDisposable(
                            fragment.disposables,
                            inputChanges.subscribe(
                                InputsConsumer(viewModel, 0),
                                ErrorHandler(Logger.DEFAULT, 22)
                            )
                        )
                    }
                    is ShowDatePicker -> {
                        val datePicker = fragment.datePicker
                        val fragmentManager = fragment.childFragmentManager
                        val viewModel = fragment.viewModel
                        datePicker.show(
                            fragmentManager,
                            event.dates,
                            viewModel::onDateChosen,
                            fragment.requireView(),
                            SharedCallback(28)
                        )
                    }
                    is ShowIntervals -> {
                        val title = fragment.getString(R.string.return_order_interval_input_hint)
                        val cancel = fragment.getString(R.string.cancel_verb)
                        val dialog = ChoiceBottomSheet.newInstance(
                            title,
                            IntervalMapper.toTitles(event.intervals),
                            cancel
                        )
                        dialog.show(fragment.childFragmentManager, dialog.toString())
                    }
                    is ShowAddresses -> {
                        // Re-attached because ShowSuggestions replaces the field's adapter with a
                        // SuggestionAdapter.
                        fragment.binding.etHomeAddress.setAdapter(fragment.addressAdapter)
                        val adapter = fragment.addressAdapter
                        // The list is refilled from the event's addresses, and the change is then
                        // announced.
                        adapter.items = event.addresses
                        adapter.clear()
                        adapter.addAll(adapter.items)
                        adapter.notifyDataSetChanged()
                    }
                    is ShowSuggestions -> {
                        val suggestions = event.suggestions
                        val binding = fragment.binding
                        binding.etHomeAddress.setAdapter(
                            SuggestionAdapter(fragment.requireContext(), event.query, suggestions)
                        )
                        val addressView = binding.etHomeAddress
                        val text = addressView.text.toString()
                        // a single exact match needs no dropdown
                        if (suggestions.isNotEmpty() && text == suggestions[0].title) {
                            addressView.dismissDropDown()
                        } else {
                            addressView.showDropDown()
                        }
                    }
                    SimpleEvent.SHOW_DROPDOWN -> {
                        fragment.binding.etHomeAddress.showDropDown()
                    }
                    else -> Unit
                }
            }
            2 -> {
                val viewModel = fragment.viewModel
                // Invalid inputs update the state instead of sending the home-return check.
                if (viewModel.inputs.isValid()) {
                    val request = ViewExtensions.applySchedulers(
                        viewModel.repository.checkReturn(
                            ReturnTabType.HOME,
                            viewModel.orderId,
                            viewModel.inputs.getValues()
                        ),
                        viewModel.schedulers
                    )
                    viewModel.disposables.add(
                        request.subscribe(InputsConsumer(viewModel, 4), ErrorHandler(Logger.DEFAULT, 24))
                    )
                } else {
                    viewModel.updateState(StateUpdate(viewModel, 0, false))
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                if (viewModel.inputs.isValid()) {
                    // EMPTY_DATE means no date has been chosen. The request goes out only once a
                    // date is set, formatted as a four-digit year, then a two-digit month and day.
                    if (viewModel.selectedDate != ReturnDefaults.EMPTY_DATE) {
                        val request = ViewExtensions.applySchedulers(
                            viewModel.repository.createReturn(
                                viewModel.orderId,
                                viewModel.inputs.getValues(),
                                ViewExtensions.formatDate(viewModel.selectedDate, "yyyy-MM-dd")
                            ),
                            viewModel.schedulers
                        )
                        viewModel.disposables.add(
                            request.subscribe(InputsConsumer(viewModel, 5), ErrorHandler(Logger.DEFAULT, 25))
                        )
                    } else {
                        viewModel.updateState(ViewModelAction(viewModel, 24))
                    }
                } else {
                    viewModel.updateState(StateUpdate(viewModel, 0, false))
                }
            }
        }
    }
}
