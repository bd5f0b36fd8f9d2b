/*
 * Drives the return-order input screen from its fragment: each instance, chosen by kind, renders a
 * ReturnInputsState, reacts to one-off effects, or handles a click. Effects and clicks form a loop
 * with ReturnOrderEventHandler. A click starts a repository or API call, its result lands in an
 * event handler kind, and that handler sends an effect back here to show a picker, a list or the
 * map. Subscriptions for text input go to the fragment's keyboardHelper, and those for clicks go
 * to the view model's disposables. Every cast assumes the data matches the kind.
 */
package app.adapter

import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dialogs.ListPickerBottomSheet as ListDialogFragment
import functions.InputsCombiner
import mappers.toPickerItems
import returninputs.OpenDepartmentMap
import returninputs.ShowCities
import returninputs.ShowDatePicker
import returninputs.ShowIntervals
import returninputs.SimpleEvent
import app.returnorder.ui.ReturnInputsState as ReturnOrderUiState
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.recipient.R
import app.rx.applySchedulers
import app.util.formatPhone
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import logging.LogErrorConsumer
import returnorder.repository.ReturnMapper
import app.ui2.PreferenceProperty

// kind selects the handler: 0 renders the state, 1 handles effects, 2..4 handle clicks
class ReturnOrderStateHandler(
    private val fragment: ReturnOrderInputsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val uiState = data as ReturnOrderUiState
                // Interval and date text are written only when present, so a null leaves whatever
                // the field already shows.
                uiState.intervalText?.let { fragment.binding2.returnInterval.setText(it) }
                uiState.dateText?.let { fragment.binding2.returnDate.setText(it) }
                val department = uiState.department
                fragment.binding2.run {
                    // The department error is cleared first, and departmentError further down may
                    // set it again, so that block must stay after this one.
                    PreferenceProperty.setErrorText(departmentAddressLayout, "")
                    if (department != null) {
                        // The end icon shows the change drawable once a department is picked and
                        // the choose drawable while none is.
                        departmentAddressLayout.endIconDrawable = fragment.requireContext().getDrawable(R.drawable.ic_change_text)
                        departmentAddress.setText(department.name)
                        PreferenceProperty.setTextOrHide(addressFullText, department.address)
                    } else {
                        departmentAddress.setText("")
                        PreferenceProperty.hideView(addressFullText)
                        departmentAddressLayout.endIconDrawable = fragment.requireContext().getDrawable(R.drawable.ic_choose_text)
                    }
                }
                uiState.contactNameError?.run {
                    // A non-null error with isError false clears the field's error, while a null
                    // error leaves the field untouched.
                    PreferenceProperty.setErrorText(fragment.binding2.returnContactNameLayout, if (isError) text else "")
                }
                uiState.emailError?.run {
                    PreferenceProperty.setErrorText(fragment.binding2.returnEmailLayout, if (isError) text else "")
                }
                uiState.departmentError?.run {
                    fragment.binding2.run {
                        PreferenceProperty.setErrorText(departmentAddressLayout, if (isError) text else "")
                    }
                }
                uiState.homeAddressError?.run {
                    fragment.binding2.run {
                        // Unlike the other errors, text is written to cityLayout whatever isError
                        // says. While the error holds, the date, interval and department layouts
                        // lose focusability and the department icon loses its click listener.
                        // Clearing the error restores fragment.clickListener.value.
                        PreferenceProperty.setErrorText(cityLayout, text)
                        returnDateLayout.isFocusable = !isError
                        returnIntervalLayout.isFocusable = !isError
                        departmentAddressLayout.isFocusable = !isError
                        departmentAddressLayout.setEndIconOnClickListener(if (isError) null else fragment.clickListener.value)
                    }
                }
                // isValueTooHigh is read on every render, so the value error is either set or
                // cleared each time.
                uiState.isValueTooHigh.also {
                    PreferenceProperty.setErrorText(
                        fragment.binding2.returnValueLayout,
                        if (it) fragment.getString(R.string.return_order_pending_max_value_error_text) else ""
                    )
                }
                uiState.values?.run {
                    fragment.binding2.run {
                        // city is read again as uiState.values?.city, the same values this block
                        // runs on, and the phone passes through formatPhone before it is set.
                        PreferenceProperty.setTextIfChanged(city, uiState.values?.city)
                        PreferenceProperty.setTextIfChanged(returnContactName, contactName)
                        PreferenceProperty.setTextIfChanged(returnPhone, formatPhone(phone))
                        PreferenceProperty.setTextIfChanged(returnEmail, email)
                        PreferenceProperty.setTextIfChanged(returnValue, value)
                    }
                }
                // Progress visibility follows isLoading on every render.
                PreferenceProperty.setVisibleIf(fragment.binding2.progress, uiState.isLoading)
            }
            1 -> {
                when (val effect = data) {
                    is OpenDepartmentMap -> {
                        val order = effect.args
                        // orderId and cityId travel in the bundle under exactly these keys.
                        fragment.findNavController().navigate(
                            R.id.action_returnOrderBottomDialog_to_returnOrderDepartmentMapFragment,
                            bundleOf("orderId" to order.orderId, "cityId" to order.cityId)
                        )
                    }
                    // Each SETUP_INPUTS event adds new subscriptions to keyboardHelper. They
                    // stay until that composite is cleared.
                    SimpleEvent.SETUP_INPUTS -> {
                        val binding = fragment.binding2
                        val disposables = fragment.keyboardHelper
                        val contactEditText = binding.returnContactName.textChanges()
                        val phoneEditText = binding.returnPhone.textChanges()
                        val mailEditText = binding.returnEmail.textChanges()
                        val valueEditText = binding.returnValue.textChanges()
                        // combineLatestArray waits until all four fields have emitted and then
                        // emits on any change. textChanges emits the current text on subscribe, so
                        // a first combined value comes at once, built by InputsCombiner(2).
                        val combined = Observable.combineLatestArray(
                            arrayOf<Observable<*>>(contactEditText, phoneEditText, mailEditText, valueEditText),
                            InputsCombiner(2),
                            Observable.bufferSize()
                        )
                        // Debounce waits for 350 ms of quiet. Letters typed 100 ms apart yield one
                        // emission 350 ms after the last one, and it reaches event handler kind 0.
                        val debounced = combined.debounce(350L, TimeUnit.MILLISECONDS)
                        val schedulers = fragment.viewModel.schedulers
                        val inputs = debounced.applySchedulers(schedulers)
                        val logger = timber.log.Timber.Forest
                        disposables.add(
                            inputs.subscribe(ReturnOrderEventHandler(fragment.viewModel, 0), LogErrorConsumer(logger, 0))
                        )

                        // skipInitialValue drops the text present at subscription, so only edits
                        // reach event handler kind 1, as Strings.
                        val cityChanges = fragment.binding2.city.textChanges().skipInitialValue()
                        val queries = cityChanges.map(CharSequenceToStringFunction).applySchedulers(
                            fragment.viewModel.schedulers
                        )
                        disposables.add(queries.subscribe(ReturnOrderEventHandler(fragment.viewModel, 1), LogErrorConsumer(logger, 1)))
                    }
                    is ShowDatePicker -> fragment.run {
                        // The picker gets the effect's dates and reports a choice through
                        // viewModel.onDateChosen. The last lambda does nothing.
                        datePicker.value.show(
                            childFragmentManager,
                            effect.dates,
                            viewModel::onDateChosen,
                            requireView(), {}
                        )
                    }
                    is ShowIntervals -> fragment.run {
                        // The sheet is titled with the interval hint and offers the intervals as
                        // picker items with a cancel label. It is tagged with its own toString.
                        val dialog = ListDialogFragment.newInstance(
                            getString(R.string.return_order_interval_input_hint),
                            effect.intervals.toPickerItems(),
                            getString(R.string.cancel_verb)
                        )
                        dialog.show(
                            childFragmentManager,
                            dialog.toString()
                        )
                    }
                    is ShowCities -> {
                        val result = effect.result
                        result.onSuccess { cities ->
                            val binding = fragment.binding2
                            // Only a non-empty success fills the dropdown. A tap on a row goes to
                            // DropdownItemClickListener kind 0, which sets the view model's city.
                            if (cities.isNotEmpty()) {
                                val cityInput = binding.city
                                cityInput.setAdapter(
                                    ArrayAdapter(fragment.requireContext(), R.layout.item_suggest, R.id.suggestName, cities)
                                )
                                cityInput.onItemClickListener = DropdownItemClickListener(fragment, cities, cityInput, 0)
                                cityInput.showDropDown()
                            }
                        }
                        // A failure's message, such as the empty-search alert from event handler
                        // kind 5, becomes the city field's error. A failure with no message shows
                        // nothing.
                        result.exceptionOrNull()?.message?.let {
                            fragment.binding2.cityLayout.error = it
                        }
                    }
                    else -> {}
                }
            }
            2 -> {
                val viewModel = fragment.viewModel
                // A date click needs a valid city and then a valid address. If one is missing,
                // error reducer 1 or 0 updates the state instead of a request being made.
                if (viewModel.city.isValid) {
                    if (viewModel.addressSearchSource.isValid()) {
                        val dates = (
                            viewModel.repository.loadReturnPoints(
                                ReturnTabType.DEPARTMENT,
                                viewModel.orderId,
                                viewModel.addressSearchSource.addressId()
                            ) as io.reactivex.rxjava3.core.Single<Any>).applySchedulers(
                            viewModel.schedulers
                        )
                        val observer = dates.subscribe(ReturnOrderEventHandler(viewModel, 8), LogErrorConsumer(timber.log.Timber.Forest, 3))
                        // The observer is added to the view model's disposables. Its result
                        // reaches handler kind 8, which emits ShowDatePicker.
                        viewModel.disposables.add(observer)
                    } else {
                        viewModel.updateState(ReturnOrderErrorReducer(viewModel, 0))
                    }
                } else {
                    viewModel.updateState(ReturnOrderErrorReducer(viewModel, 1))
                }
            }
            3 -> {
                val viewModel = fragment.viewModel
                if (viewModel.addressSearchSource.isValid()) {
                    // Intervals are requested for the chosen address and the delivery date
                    // formatted as yyyy-MM-dd. Without a valid address the click does nothing.
                    val intervals = (
                        viewModel.repository.dependencies.api.getPickupIntervals(
                            viewModel.orderId,
                            viewModel.addressSearchSource.addressId(),
                            PreferenceProperty.formatDate(viewModel.deliveryDate, "yyyy-MM-dd")
                        ).map(ReturnMapper.intervalsMapper)).applySchedulers(
                        viewModel.schedulers
                    )
                    // Kind 9 has no branch of its own in ReturnOrderEventHandler. Its fallback
                    // stores the intervals and sends ShowIntervals, which the effect branch above
                    // displays.
                    val observer = intervals.subscribe(ReturnOrderEventHandler(viewModel, 9), LogErrorConsumer(timber.log.Timber.Forest, 4))
                    viewModel.disposables.add(observer)
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                // The map opens only for a valid city, through an OpenDepartmentMap effect
                // carrying the order id and city id. Otherwise error reducer 3 updates the state.
                if (viewModel.city.isValid) {
                    viewModel.sendEvent(
                        OpenDepartmentMap(OpenDepartmentMap.Args(viewModel.orderId, viewModel.city.id))
                    )
                } else {
                    viewModel.updateState(ReturnOrderErrorReducer(viewModel, 3))
                }
            }
        }
    }
}
