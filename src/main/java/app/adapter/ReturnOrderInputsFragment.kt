package app.adapter

import android.os.Bundle
import android.view.View
import app.presentation.BaseLoadingFragment
import app.arguments.ArgumentDelegate
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.R as MaterialR
import extensions.hide
import extensions.observeEvent
import extensions.setOnSafeClickListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.lanlalix.recipient.R
import ui.widget.DatePickerLauncher

/**
 * The return screen's terminal page (OrdersPagerAdapter's second tab): the city the return is
 * handed in at (its field lists GET v1/return/get-cities as the user types), the terminal (its
 * field opens the terminal map, whose list or sheet hands the pick back through
 * ReturnDepartmentsInteractor.selectedDepartment), the date, and the contact data filled in from the
 * order. It shares the address page's layout; ReturnOrderStateHandler renders [viewModel]'s state
 * (kind 0), runs its events (kind 1) and the date and terminal fields' taps (kinds 2 and 4). The
 * view model hands the inputs to the return screen, whose submit sends create-from-terminal. A
 * terminal return takes no interval and no comment, so their fields are hidden.
 */
class ReturnOrderInputsFragment : BaseLoadingFragment<ReturnOrderViewModel>() {

    override val layoutId: Int = R.layout.fragment_return_order_inputs

    /** The order to return; the pager sets it when it makes the page. */
    var orderId: String by ArgumentDelegate(25)

    /**
     * Koin's view model of this page, made with the page's order id and kept by the return screen
     * (the pager's parent): the screen's pages are made anew when its view is (back from the
     * terminal map), and the city and terminal chosen must outlive them.
     */
    override val viewModel: ReturnOrderViewModel by viewModel(
        ownerProducer = { requireParentFragment() },
        parameters = { parametersOf(orderId) }
    )

    /** The page's views (the layout the address page shares). */
    val binding2 by viewBinding(ReturnOrderBindingFactory())

    /** The terminal field's end icon: opens the terminal map for the chosen city (handler kind 4). */
    val clickListener: Lazy<View.OnClickListener> = lazy { View.OnClickListener(ReturnOrderStateHandler(this, 4)::invoke) }

    /** The typed fields' and the city field's subscriptions, ended with the view. */
    val keyboardHelper = CompositeDisposable()

    /** The date picker over the pickup dates offered for the terminal. */
    val datePicker: Lazy<DatePickerLauncher> =
        lazy { DatePickerLauncher(MaterialR.style.ThemeOverlay_MaterialComponents_MaterialCalendar) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding2.run {
            homeAddressLayout.hide()
            returnIntervalLayout.hide()
            returnCommentLayout.hide()
            addressFullText.hide()
            returnDate.setOnSafeClickListener(ReturnOrderStateHandler(this@ReturnOrderInputsFragment, 2)::invoke)
            // The terminal is picked on the map, not typed: a tap on its field opens the map.
            departmentAddress.isFocusable = false
            departmentAddress.setOnSafeClickListener(ReturnOrderStateHandler(this@ReturnOrderInputsFragment, 4)::invoke)
            departmentAddressLayout.setEndIconOnClickListener(clickListener.value)
        }
        viewModel.state.observe(viewLifecycleOwner, ReturnOrderStateHandler(this, 0)::invoke)
        // Each event is run once: the view model outlives the page's view, and a view made again
        // (back from the map) must not open the map again.
        viewModel.events.observeEvent(viewLifecycleOwner, ReturnOrderStateHandler(this, 1)::invoke)
    }

    override fun onDestroyView() {
        keyboardHelper.clear()
        super.onDestroyView()
    }
}
