package ru.lanlalix.features.order.edit.order

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import dialogs.AppDialog
import app.order.edit.EditOrderFragmentArgs
import editorder.EditOrderViewModel
import extensions.dismissSafely
import extensions.gone
import extensions.hide
import extensions.setOnSafeClickListener
import extensions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.lanlalix.databinding.FragmentEditOrderBinding
import ru.lanlalix.recipient.R

internal class EditOrderFragment : BaseFragment<EditOrderViewModel>() {

    private val layoutRes: Int = R.layout.fragment_edit_order

    override fun getLayoutId(): Int = layoutRes

    private val state: EditOrderFragmentArgs by navArgs()

    override val viewModel: EditOrderViewModel by viewModel()

    override val containerView: View get() = binding.fullscreenProgressView

    private val binding: FragmentEditOrderBinding by viewBinding(FragmentEditOrderBinding::bind)

    var dialog: AppDialog? = null

    var progressDialog: LoadingDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Error mode keeps only the app bar with save disabled and hides the content. It returns
        // before observers are attached and before the order is loaded.
        if (state.isEnableError) {
            binding.errorContainer.visible()
            val appBar = binding.appBar
            appBar.setOnLeftIconClickListener { appBar.findNavController().navigateUp() }
            appBar.setOnRightActionClickListener { viewModel.save() }
            // The right action listener is set but the menu item stays disabled, so save cannot be
            // tapped here.
            binding.appBar.binding.tvActionMenu.isEnabled = false
            binding.categories.gone()
            binding.address.gone()
            binding.infoContainer.gone()
            return
        }

        // The toast shows on every view creation, including when the view is recreated.
        if (state.isHasOrderFields) {
            Toast.makeText(view.context, getString(R.string.address_edit_has_fields_for_change_message), Toast.LENGTH_LONG).show()
        }

        with(binding) {
            val appBar = appBar
            appBar.setOnLeftIconClickListener { appBar.findNavController().navigateUp() }
            appBar.setOnRightActionClickListener { viewModel.save() }
            address.setOnSafeClickListener { viewModel.onAddressClick() }
            progressBar.hide()
        }

        // The address stays disabled until an order is present in the state.
        viewModel.state.observe(viewLifecycleOwner) { orderState ->
            binding.address.isEnabled = orderState.order != null
        }

        // Any event navigates up, whatever its payload.
        viewModel.events.observe(viewLifecycleOwner) { _ ->
            findNavController().navigateUp()
        }

        val orderId = state.orderId
        // the order is loaded only once
        if (viewModel.state.value?.order != null) {
            return
        }
        // The load runs on the IO dispatcher in the view model's scope. It is tied to the view
        // model rather than the view, so destroying the view does not cancel it.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadOrder(orderId) }
    }

    override fun onLoadingState(loading: Boolean) {
        binding.appBar.showLoading(loading)
    }

    override fun onDestroyView() {
        // The progress dialog is dismissed and its reference dropped together with the view, so it
        // is not kept after the view is gone.
        progressDialog.dismissSafely()
        progressDialog = null
        super.onDestroyView()
    }
}
