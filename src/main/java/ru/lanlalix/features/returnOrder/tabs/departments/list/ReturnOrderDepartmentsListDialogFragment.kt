package ru.lanlalix.features.returnOrder.tabs.departments.list

import adapter.CompositeAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.presentation.BaseLoadingFragment
import app.ui.delegates.FieldInfoDepartmentDelegate
import app.ui.delegates.OrdersListDelegate
import returnorder.departments.DepartmentsListFragmentArgs
import returnorder.departments.DepartmentsListViewModel
import loading.LoadingType
import message.MessageData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.lanlalix.databinding.FragmentDepartmentsListBinding
import ru.lanlalix.recipient.R
import viewbinding.lazyViewBinding
import views.hideView
import views.showView

class ReturnOrderDepartmentsListDialogFragment : BaseLoadingFragment<DepartmentsListViewModel>() {
    override val layoutId: Int = R.layout.fragment_departments_list
    override val errorView: View
        get() = binding.errorView
    override val progressView: View
        get() = binding.swipeRefreshView
    override val container: View
        get() = binding.vProgressBar

    /**
     * args is a lazy delegate, so navigation arguments are read only when the view model is first
     * created.
     */
    override val viewModel: DepartmentsListViewModel by viewModel { parametersOf(args) }
    private val binding by lazyViewBinding(FragmentDepartmentsListBinding::inflate)

    private val args by navArgs<DepartmentsListFragmentArgs>()

    /**
     * Once hasDataLoaded is true, only the base implementation runs.
     */
    override fun loadPage(page: Int) {
        super.loadPage(page)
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
            // Only the second FieldInfoDepartmentDelegate forwards clicks, passing the item to
            // setDepartment.
            rvDepartments.adapter = CompositeAdapter(
                FieldInfoDepartmentDelegate(),
                OrdersListDelegate(0),
                FieldInfoDepartmentDelegate({
                    viewModel.setDepartment(it)
                }, 1)
            )
            swipeRefreshView.setOnRefreshListener(viewModel::refresh)
            toolbar.run {
                showView()
                setOnNavIconClickListener {
                    clearFocus()
                    findNavController().navigateUp()
                }
                attachSearchFilter(viewModel::onSearchChanged)
                // Pull-to-refresh stays off while the search view is open.
                setOnSearchViewChange { isOpened ->
                    swipeRefreshView.isEnabled = !isOpened
                }
            }
            with(viewModel) {
                // The cast relies on the CompositeAdapter set above.
                state.observe(viewLifecycleOwner) { items ->
                    (rvDepartments.adapter as CompositeAdapter).submitList(items)
                }
                // Any event closes this screen, and its payload is ignored.
                events.observe(viewLifecycleOwner) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * For ERROR only the error view is hidden. Types other than REGULAR and ERROR are ignored.
     */
    override fun showLoadingOfType(isLoading: Boolean, loadingType: LoadingType) =
        when (loadingType) {
            LoadingType.REGULAR -> showLoading(isLoading)
            LoadingType.ERROR -> errorView.hideView()
            else -> Unit
        }

    /**
     * Stops the refresh indicator so it does not keep spinning after a failure.
     */
    override fun showError(data: MessageData) {
        super.showError(data)
        binding.swipeRefreshView.isRefreshing = false
    }

    /**
     * Shown only through the toolbar alert, and the base implementation is not called.
     */
    override fun showNoConnection(isShow: Boolean) {
        binding.toolbar.setNoConnectionAlertVisible(isShow)
    }
}
