/*
 * Shows a searchable, pull-to-refresh list of terminals for a return, with its view model built by
 * Koin from the navigation arguments. onViewCreated wires a two-delegate CompositeAdapter, the
 * toolbar's back and search handling, and observers that route state and events through
 * DepartmentsListActions. The loading, error and no-connection callbacks from BaseLoadingFragment
 * are mapped onto the binding's views. loadPage requests page 0 only while hasDataLoaded is false,
 * so later calls do nothing.
 */
package ru.lanlalix.features.returnOrder.tabs.departments.list

import recycler.DelegateListAdapter as CompositeAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.presentation.BaseLoadingFragment
import app.ui.delegates.FieldInfoDepartmentDelegate
import app.ui.delegates.OrdersListDelegate
import returnorder.departments.DepartmentsListActions
import returnorder.departments.ReturnOrderDepartmentsListDialogFragmentArgs as DepartmentsListFragmentArgs
import returnorder.departments.DepartmentsListViewModel
import loading.LoadingType
import message.MessageData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.lanlalix.databinding.FragmentDepartmentsListBinding
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.hideView
import extensions.showView
import ru.lanlalix.ui.components.DpdSearchToolbar.Companion.attachSearchFilter

class ReturnOrderDepartmentsListDialogFragment : BaseLoadingFragment<DepartmentsListViewModel>() {
    override val layoutId: Int = R.layout.fragment_departments_list
    override fun getErrorView(): View = binding.errorView
    override fun getProgressView(): View = binding.swipeRefreshView
    override fun getContainerView(): View = binding.progressBar

    /**
     * Created lazily on first access, with the navigation arguments passed to Koin as the view
     * model's parameters.
     */
    override val viewModel: DepartmentsListViewModel by viewModel { parametersOf(args) }
    val binding by viewBinding(FragmentDepartmentsListBinding::bind)

    private val args by navArgs<DepartmentsListFragmentArgs>()

    /**
     * [page] is ignored: the list is one page, loaded only while nothing has loaded yet.
     */
    fun loadPage(page: Int) {
        // Starts from the first page while nothing has been loaded yet
        with(viewModel) {
            if (!hasDataLoaded) {
                loadPage(0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A terminal's row is the pick (DepartmentsListActions kind 0); the other row is the
            // loading one.
            rvDepartments.adapter = CompositeAdapter(
                OrdersListDelegate(0),
                FieldInfoDepartmentDelegate(DepartmentsListActions(this@ReturnOrderDepartmentsListDialogFragment, 0), 1)
            )
            // A swipe calls requestRefresh on the view model. If the refresh fails, showError
            // below stops the spinner.
            swipeRefreshView.setOnRefreshListener(viewModel::requestRefresh)
            toolbar.run {
                showView()
                // Clears the toolbar's focus before going up one destination in the navigation
                // graph.
                setOnNavIconClickListener {
                    clearFocus()
                    findNavController().navigateUp()
                }
                // Hands each change in the search text to onSearchChanged on the view model.
                attachSearchFilter(viewModel::onSearchChanged)
                // Swipe-to-refresh is disabled while search is open and enabled again when it
                // closes.
                setOnSearchViewChange { isOpened ->
                    swipeRefreshView.isEnabled = !isOpened
                }
            }
            // A new DepartmentsListActions is built for every emission, and both observers stop
            // with viewLifecycleOwner.
            with(viewModel) {
                // The rows go to the CompositeAdapter set above (kind 1).
                state.observe(viewLifecycleOwner) { DepartmentsListActions(this@ReturnOrderDepartmentsListDialogFragment, 1)(it) }
                // A pick goes back past the map to the form (kind 2).
                events.observe(viewLifecycleOwner) { DepartmentsListActions(this@ReturnOrderDepartmentsListDialogFragment, 2)(it) }
            }
        }
    }

    /**
     * REGULAR toggles the base loading display, while ERROR only hides the error view. Any other
     * type is ignored, so, for example, the refresh spinner is left untouched.
     */
    override fun showLoadingOfType(isLoading: Boolean, loadingType: LoadingType) =
        when (loadingType) {
            LoadingType.REGULAR -> showLoading(isLoading)
            LoadingType.ERROR -> getErrorView().hideView()
            else -> Unit
        }

    /**
     * Runs the base error handling first and then stops the swipe spinner, so a failed refresh
     * does not leave it spinning.
     */
    override fun showError(data: MessageData) {
        super.showError(data)
        binding.swipeRefreshView.isRefreshing = false
    }

    /**
     * Does not call the base method: the no-connection state is shown only on the toolbar.
     */
    override fun showNoConnection(isShow: Boolean) {
        binding.toolbar.setNoConnection(isShow)
    }
}
