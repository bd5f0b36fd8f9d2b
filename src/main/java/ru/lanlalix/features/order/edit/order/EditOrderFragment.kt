/*
 * Lets the user change an order's address, delivery date or pickup point and save the change. The
 * order is loaded once through the view model. Two state observers then enable and fill the
 * address field and rebuild radio choices for dates and points, whose taps go back to the view
 * model. An address-tabs event opens the address container, and any other non-null event sets a
 * result and navigates up. With isChangeAddressMessage set, the screen shows only the error
 * container and stops before any observer or load is set up.
 */
package ru.lanlalix.features.order.edit.order

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.app.AlertDialog as AppDialog
import app.order.edit.EditOrderFragmentArgs
import app.order.address.EditAddressTabsState
import app.order.edit.ActionEditOrderFragmentToEditOrderAddressContainerFragment
import editorder.EditOrderViewModel
import editorder.EditOrderViewState
import extensions.dismissSafely
import extensions.hide as gone
import extensions.hide
import extensions.setOnSafeClickListener
import extensions.show as visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.fragment.app.DialogFragment as LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.databinding.FragmentEditOrderBinding
import ru.lanlalix.features.orderDetail.presentation.ChooseTimeSlotOrderState
import ru.lanlalix.recipient.R

internal class EditOrderFragment : BaseFragment<EditOrderViewModel>() {

    private val layoutRes: Int = R.layout.fragment_edit_order

    override fun getLayoutId(): Int = layoutRes

    /**
     * Holds the navigation arguments: orderId, isChangeAddressMessage and hasFieldsForChanges.
     */
    private val state: EditOrderFragmentArgs by navArgs()

    override val viewModel: EditOrderViewModel by viewModel()

    override val containerView: View get() = binding.fullscreenProgressView

    private val binding: FragmentEditOrderBinding by viewBinding(FragmentEditOrderBinding::bind)

    var dialog: AppDialog? = null

    var progressDialog: LoadingDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (state.isChangeAddressMessage) {
            binding.errorContainer.visible()
            val appBar = binding.vToolbar
            appBar.setOnLeftIconClickListener { appBar.findNavController().navigateUp() }
            appBar.setOnRightActionClickListener { viewModel.save() }
            // In this mode save is shown but disabled, so its listener has no effect on taps.
            appBar.binding.rightAction.isEnabled = false
            binding.categories.gone()
            binding.address.gone()
            binding.infoContainer.gone()
            // Returning here skips the toast, every observer and the load, so nothing in this mode
            // reacts to the view model.
            return
        }

        if (state.hasFieldsForChanges) {
            Toast.makeText(view.context, getString(R.string.address_edit_has_fields_for_change_message), Toast.LENGTH_LONG).show()
        }

        with(binding) {
            val appBar = vToolbar
            appBar.setOnLeftIconClickListener { appBar.findNavController().navigateUp() }
            appBar.setOnRightActionClickListener { viewModel.save() }
            address.setOnSafeClickListener { viewModel.onAddressClick() }
            // The inline progress bar starts hidden; loading is shown through the toolbar loader
            // in onLoadingState.
            progressBar.hide()
        }

        // The address can be tapped only once an order is loaded; while state.order is null the
        // field stays disabled.
        viewModel.state.observe(viewLifecycleOwner) { orderState ->
            binding.address.isEnabled = (orderState as EditOrderViewState).order != null
        }

        // The order's address (or the one picked in the address container), and under categories a
        // choice per delivery date and per pickup point that the order may move to; save sends
        // those picked.
        viewModel.state.observe(viewLifecycleOwner) { orderState ->
            val screen = orderState as EditOrderViewState
            // An address picked in the container wins over the order's own. With address null, the
            // order's addressTo.address is shown instead.
            binding.address.text = screen.address ?: screen.order?.addressTo?.address
            fun choice(text: String?, picked: Boolean, onPick: () -> Unit) = RadioButton(view.context).apply {
                this.text = text
                isChecked = picked
                setOnClickListener { onPick() }
            }
            // Dates show as two-digit day, two-digit month and four-digit year, formatted with
            // Locale.ROOT so the output does not follow the device locale.
            val day = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
            // All choices are dropped and rebuilt on every state, so a choice is checked only when
            // it equals screen.date or screen.point.
            binding.categories.removeAllViews()
            screen.dates.forEach { date -> binding.categories.addView(choice(day.format(date), date == screen.date) { viewModel.onDateClick(date) }) }
            // Tapping a point whose code is null throws at the non-null assertion.
            screen.points.forEach { point -> binding.categories.addView(choice(point.addressFull, point.code == screen.point) { viewModel.onPointClick(point.code!!) }) }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            // but the address's tap, which opens the address container on the tabs it names
            // (taken off once handled, so the view made again on the way back does not get it).
            if (event is EditAddressTabsState) {
                // Clearing the event re-runs this observer with null, which the check below
                // ignores. The tag must be non-null or the assertion throws.
                viewModel.events.value = null
                return@observe findNavController().navigate(ActionEditOrderFragmentToEditOrderAddressContainerFragment(event.tag!!, event.tabs, state.hasFieldsForChanges))
            }
            // A null event means nothing to handle, such as the value just cleared above.
            if (event == null) return@observe
            // The order detail loads the order again, to show what changed.
            setFragmentResult("change_date_result_key", bundleOf("change_date_result_key" to ChooseTimeSlotOrderState.SUCCESSES))
            findNavController().navigateUp()
        }

        val orderId = state.orderId
        // the order is loaded only once
        if ((viewModel.state.value as EditOrderViewState).order != null) {
            return
        }
        // The load runs on the IO dispatcher in the view model's scope, so it is tied to the view
        // model and not to this view.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadOrder(orderId) }
    }

    override fun onLoadingState(loading: Boolean) {
        // Super is not called, so this override changes only the toolbar loader.
        binding.vToolbar.setLoaderVisible(loading)
    }

    override fun onDestroyView() {
        // The field is cleared after dismissing so the fragment keeps no dialog once its view is
        // gone.
        progressDialog.dismissSafely()
        progressDialog = null
        super.onDestroyView()
    }
}
