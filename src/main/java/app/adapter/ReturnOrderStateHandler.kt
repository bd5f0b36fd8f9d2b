package app.adapter

import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dialog.ListDialogFragment
import inputs.InputsCombiner
import items.DialogItems
import order.OrderRequest
import returnstate.ReturnOrderEffect
import returnstate.ReturnOrderUiState
import ru.lanlalix.domain.entity.order.returnOrder.ReturnTabType
import ru.lanlalix.recipient.R
import schedulers.SchedulersProvider
import app.ui2.PhoneUtils
import app.ui2.PreferenceProperty

// kind selects the handler: 0 renders the state, 1 handles effects, 2..4 handle clicks
class ReturnOrderStateHandler(
    private val fragment: ReturnOrderInputsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Each kind casts data to its own type, so a value of the wrong type throws
     * ClassCastException. Kinds 2 to 4 and above ignore data.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val uiState = data as ReturnOrderUiState
                // A null date or interval leaves the field's current text as it is rather than
                // clearing it.
                uiState.interval?.let { fragment.binding2.intervalInput.setText(it) }
                uiState.date?.let { fragment.binding2.dateInput.setText(it) }
                val department = uiState.department
                fragment.binding2.run {
                    // The department error is cleared on every render before intervalError, which
                    // writes to the same layout further down. This order lets an interval error
                    // survive the render.
                    PreferenceProperty.setErrorText(departmentLayout, "")
                    if (department != null) {
                        departmentLayout.endIconDrawable = fragment.requireContext().getDrawable(R.drawable.ic_change_text)
                        departmentName.text = department.name
                        PreferenceProperty.setTextOrHide(departmentAddress, department.address)
                    } else {
                        departmentName.text = ""
                        PreferenceProperty.hideView(departmentAddress)
                        departmentLayout.endIconDrawable = fragment.requireContext().getDrawable(R.drawable.ic_choose_text)
                    }
                }
                uiState.contactNameError?.run {
                    PreferenceProperty.setErrorText(fragment.binding2.contactLayout, if (isError) text else "")
                }
                uiState.emailError?.run {
                    PreferenceProperty.setErrorText(fragment.binding2.emailLayout, if (isError) text else "")
                }
                uiState.intervalError?.run {
                    fragment.binding2.run {
                        PreferenceProperty.setErrorText(departmentLayout, if (isError) text else "")
                    }
                }
                uiState.addressError?.run {
                    fragment.binding2.run {
                        // Unlike the other errors, the text is set whether or not isError is true.
                        // While the address is in error, the date, interval and department inputs
                        // cannot take focus and the department icon has no click listener. Both
                        // come back once isError is false.
                        PreferenceProperty.setErrorText(cityLayout, text)
                        dateLayout.isFocusable = !isError
                        intervalLayout.isFocusable = !isError
                        departmentLayout.isFocusable = !isError
                        departmentLayout.setEndIconOnClickListener(if (isError) null else fragment.clickListener.value)
                    }
                }
                // maxValueError is a plain Boolean, so this error is reset on every render.
                uiState.maxValueError.also {
                    PreferenceProperty.setErrorText(
                        fragment.binding2.declaredValueLayout,
                        if (it) fragment.getString(R.string.return_order_pending_max_value_error_text) else ""
                    )
                }
                uiState.returnInfo?.run {
                    fragment.binding2.run {
                        PreferenceProperty.setTextIfChanged(cityInput, cityName)
                        PreferenceProperty.setTextIfChanged(contactInput, contact)
                        PreferenceProperty.setTextIfChanged(phoneInput, PhoneUtils.formatPhoneNumber(phone))
                        PreferenceProperty.setTextIfChanged(emailInput, email)
                        PreferenceProperty.setTextIfChanged(declaredValueInput, declaredValue)
                    }
                }
                // Progress visibility follows loading on every state.
                PreferenceProperty.setVisibleIf(fragment.binding2.progress, uiState.loading)
            }
            1 -> {
                when (val effect = data as ReturnOrderEffect) {
                    is ReturnOrderEffect.OpenOrder -> {
                        val order = effect.order
                        fragment.findNavController().navigate(
                            R.id.action_returnOrderBottomDialog_to_returnOrderDepartmentMapFragment,
                            bundleOf("orderId" to order.orderId, "cityId" to order.note)
                        )
                    }
                    // Each ObserveInputs effect adds new subscriptions to keyboardHelper. They
                    // stay until that composite is cleared.
                    ReturnOrderEffect.ObserveInputs -> {
                        val binding = fragment.binding2
                        val disposables = fragment.keyboardHelper
                        val contactEditText = i70.a_2(binding.contactInput, 0)
                        val phoneEditText = i70.a_2(binding.phoneInput, 0)
                        val mailEditText = i70.a_2(binding.emailInput, 0)
                        val valueEditText = i70.a_2(binding.declaredValueInput, 0)
                        // The four text inputs are merged through InputsCombiner(2).
                        // ReturnOrderEventHandler kind 0 casts each result to
                        // OrderReturnTextInputs.
                        val combined = vn.g_2.b(
                            arrayOf<vn.g_2<*>>(contactEditText, phoneEditText, mailEditText, valueEditText),
                            InputsCombiner(2),
                            vn.c_2.b
                        )
                        val debounced = combined.c(350L)
                        val scope = fragment.scope
                        val inputs = PreferenceProperty.applyMaybeSchedulers(debounced, scope.get<SchedulersProvider>())
                        val logger = timber.log.Timber.Forest
                        PreferenceProperty.addToComposite(
                            disposables,
                            inputs.f(ReturnOrderEventHandler(fragment.viewModel, 0), LogErrorConsumer(logger, 0))
                        )

                        // The city input is subscribed on its own, outside the combined inputs.
                        // Its text reaches handler kind 1 as a String.
                        val cityChanges = sk.a_2(i70.a_2(fragment.binding2.cityInput, 0))
                        val queries = PreferenceProperty.applyMaybeSchedulers(
                            go.t_2(cityChanges, CharSequenceToStringFunction, 1),
                            fragment.scope.get<SchedulersProvider>()
                        )
                        disposables.a(queries.f(ReturnOrderEventHandler(fragment.viewModel, 1), LogErrorConsumer(logger, 1)))
                    }
                    is ReturnOrderEffect.ShowDates -> fragment.run {
                        // The chosen date goes to viewModel.onDateChosen. The last callback does
                        // nothing.
                        datePicker.value.show(
                            childFragmentManager,
                            effect.data,
                            viewModel::onDateChosen,
                            requireView(), {}
                        )
                    }
                    is ReturnOrderEffect.ShowIntervals -> fragment.run {
                        val dialog = ListDialogFragment.instance(
                            getString(R.string.return_order_interval_input_hint),
                            DialogItems.fromList(effect.intervals),
                            getString(R.string.cancel_verb)
                        )
                        dialog.show(
                            childFragmentManager,
                            dialog.toString()
                        )
                    }
                    is ReturnOrderEffect.ShowCities -> {
                        val result = effect.result
                        // An empty success list shows no dropdown.
                        result.onSuccess { cities ->
                            val binding = fragment.binding2
                            if (cities.isNotEmpty()) {
                                val cityInput = binding.cityInput
                                cityInput.setAdapter(
                                    ArrayAdapter(fragment.requireContext(), R.layout.item_suggest, R.id.suggestName, cities)
                                )
                                // The listener gets the same list as the adapter, so a clicked
                                // position indexes the matching city.
                                cityInput.onItemClickListener = DropdownItemClickListener(fragment, cities, cityInput, 0)
                                cityInput.showDropDown()
                            }
                        }
                        // A failure whose message is null leaves the city error untouched.
                        result.exceptionOrNull()?.message?.let {
                            fragment.binding2.cityLayout.error = it
                        }
                    }
                    else -> {}
                }
            }
            2 -> {
                val viewModel = fragment.viewModel
                // Dates are requested only with an active city and a selected department.
                // Otherwise the state is reduced with reducer kind 1 (no city) or 0 (no
                // department).
                if (viewModel.city.isActive()) {
                    if (viewModel.department.isSelected()) {
                        val dates = PreferenceProperty.applyObservableSchedulers(
                            viewModel.repository.getDates(
                                ReturnTabType.DEPARTMENT,
                                viewModel.orderId,
                                viewModel.department.departmentId()
                            ),
                            viewModel.schedulers
                        )
                        val observer = bo.c_2(1, ReturnOrderEventHandler(viewModel, 8), LogErrorConsumer(timber.log.Timber.Forest, 3))
                        dates.b(observer)
                        // The observer is added to the view model's disposables. Its result
                        // reaches handler kind 8, which emits ShowDates.
                        viewModel.disposables.a(observer)
                    } else {
                        viewModel.updateState(ViewModelStateReducer(viewModel, 0))
                    }
                } else {
                    viewModel.updateState(ViewModelStateReducer(viewModel, 1))
                }
            }
            3 -> {
                val viewModel = fragment.viewModel
                // Unlike kind 2, there is no city check here. With no department selected, the
                // click does nothing.
                if (viewModel.department.isSelected()) {
                    val intervals = PreferenceProperty.applyObservableSchedulers(
                        viewModel.repository.getIntervals(
                            viewModel.orderId,
                            viewModel.department.departmentId(),
                            PreferenceProperty.formatDate(viewModel.date, "yyyy-MM-dd")
                        ),
                        viewModel.schedulers
                    )
                    val observer = bo.c_2(1, ReturnOrderEventHandler(viewModel, 9), LogErrorConsumer(timber.log.Timber.Forest, 4))
                    intervals.b(observer)
                    viewModel.disposables.a(observer)
                }
            }
            else -> {
                // Kind 4 and above open the department map for the active city's regionId.
                // Otherwise reducer kind 3 updates the state.
                val viewModel = fragment.viewModel
                if (viewModel.city.isActive()) {
                    viewModel.sendEvent(
                        ReturnOrderEffect.OpenOrder(OrderRequest(viewModel.orderId, viewModel.city.regionId))
                    )
                } else {
                    viewModel.updateState(ViewModelStateReducer(viewModel, 3))
                }
            }
        }
    }
}
