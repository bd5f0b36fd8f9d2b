/*
 * Shows the return-order input form and wires its views to ReturnOrderHomeViewModel. On view
 * creation it attaches click, focus and item handlers, hides the home address layout and marks
 * required fields. It also forwards the view model's state and events to ReturnOrderInputsHandler
 * cases 0 and 1. As the picker dialog callback, it turns a chosen index into a delivery interval
 * from the view model's intervals. Its disposables are cleared when the view goes and disposed
 * only when the fragment itself is destroyed.
 */
package app.returnorder.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import extensions.disposeSafely as disposeQuietly
import extensions.setOnSafeClickListener as doOnClick
import extensions.hide
import app.presentation.BaseLoadingFragment
import app.returnorder.common.BindingFocusHandler
import app.returnorder.common.FocusChangeHandler
import app.returnorder.state.IntervalStateUpdate
import app.arguments.ArgumentDelegate as FragmentArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dispatch2.ReturnAddressItemClickListener as ItemClickHandler
import orderdialogs.OrderDetailDialogCallback as PickerDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.widget.DatePickerLauncher
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ru.lanlalix.databinding.FragmentReturnOrderInputsBinding
import org.koin.core.parameter.ParametersHolder
import ru.lanlalix.recipient.R
import com.google.android.material.R as MaterialR

class ReturnOrderInputsFragment : BaseLoadingFragment<ReturnOrderHomeViewModel>(),
    PickerDialog {

    override val layoutId: Int = R.layout.fragment_return_order_inputs

    /**
     * Koin's view model of this page, made with the page's order id (ReturnOrderLazyFactory, 0).
     */
    private val viewModelLazy: Lazy<Any> = viewModel<ReturnOrderHomeViewModel>(
        parameters = { ReturnOrderLazyFactory(this, 0)() as ParametersHolder }
    )
    /**
     * Bound from the fragment's view, so it is read only from onViewCreated until onDestroyView.
     */
    val binding by viewBinding(FragmentReturnOrderInputsBinding::bind)
    var orderId: String by FragmentArguments(20)
    val fragmentScopedValue: Lazy<Any?> = lazy(ReturnOrderLazyFactory(this, 1))
    /**
     * The date picker launcher is built on first access with the Material calendar theme overlay.
     */
    val sharedValue: Lazy<Any> = lazy { DatePickerLauncher(MaterialR.style.ThemeOverlay_MaterialComponents_MaterialCalendar) }
    /**
     * Cleared in onDestroyView and disposed in onDestroy. A cleared CompositeDisposable accepts
     * new subscriptions for a recreated view, while a disposed one disposes any later addition at
     * once.
     */
    val disposables = CompositeDisposable()

    /**
     * The lazy is typed Any, so the cast is needed; the first access creates the Koin view model.
     */
    override val viewModel: ReturnOrderHomeViewModel
        get() = viewModelLazy.value as ReturnOrderHomeViewModel

    override fun hideProgress() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Date and interval fields open their pickers through ReturnOrderInputsHandler cases 2
            // and 3.
            returnDate.doOnClick(ReturnOrderInputsHandler(this@ReturnOrderInputsFragment, 2))
            returnInterval.doOnClick(ReturnOrderInputsHandler(this@ReturnOrderInputsFragment, 3))

            departmentAddress.onFocusChangeListener = FocusChangeHandler(this@ReturnOrderInputsFragment, 5)
            departmentAddress.onItemClickListener =
                ItemClickHandler(1, this@ReturnOrderInputsFragment, departmentAddress)

            // region Home address
            homeAddress.onFocusChangeListener = BindingFocusHandler(3, this@ReturnOrderInputsFragment, this)
            // With the home address layout hidden, the address is entered in the department
            // address field under the address hint.
            homeAddressLayout.hide()
            departmentAddressLayout.setHint(R.string.return_order_address_input_hint)
            // endregion

            // Required fields get a red asterisk after their hint
            val colorError = Color.RED
            // Runs after the hint is set just above, so departmentAddressLayout gets its asterisk
            // after the new hint. A hint "City" becomes "City*" with only the asterisk red, and
            // layouts without a hint are skipped.
            listOf(
                homeAddressLayout,
                departmentAddressLayout,
                cityLayout,
                returnDateLayout,
                returnIntervalLayout,
                returnContactNameLayout,
                returnPhoneLayout,
                returnValueLayout,
            ).forEach {
                val hint = it.hint
                if (hint != null) {
                    val newHint = SpannableStringBuilder(hint)
                    val red = ForegroundColorSpan(colorError)
                    val asterisk = SpannableStringBuilder("*")
                    asterisk.setSpan(red, 0, asterisk.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    newHint.append(asterisk)
                    it.hint = newHint
                }
            }
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and a recreated view does not collect duplicates.
        viewModel.state.observe(viewLifecycleOwner, ReturnOrderInputsHandler(this, 0)::invoke)
        viewModel.events.observe(viewLifecycleOwner, ReturnOrderInputsHandler(this, 1)::invoke)
    }

    override fun onItemSelected(selectedIndex: Int) {
        val vm = viewModel
        // getOrNull makes an out-of-range index do nothing; with three intervals, index 3 is
        // ignored.
        val interval = vm.intervals.getOrNull(selectedIndex)
        if (interval != null) {
            vm.deliveryInterval = interval
            // The state shows the chosen interval before the order reloads with it.
            vm.setState(IntervalStateUpdate(interval, 14))
            vm.loadOrder()
        }
    }

    override fun onDestroyView() {
        // Removing the adapter drops the field's reference to it before the view is torn down.
        binding.departmentAddress.setAdapter(null)
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.disposeQuietly()
        super.onDestroy()
    }

    companion object {
        @JvmField
        val ARGUMENTS = FragmentArguments<String>(24)
    }
}
