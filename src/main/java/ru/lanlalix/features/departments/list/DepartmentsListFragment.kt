/*
 * Shows a searchable, paged list of departments driven by a presenter that Koin builds from the
 * navigation arguments. Each state update resubmits the rows and toggles the empty view. A click
 * event navigates to the department's detail screen. Scrolling near the end calls loadMore,
 * pull-to-refresh calls requestRefresh, and search text goes to onSearchChanged. The loading,
 * error and no-connection display is hooked into the base loading fragment through overrides.
 */
package ru.lanlalix.features.departments.list

import recycler.DelegateListAdapter as DelegationAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.presentation.BaseLoadingFragment
import app.ui.DepartmentDetailFragmentDirections
import app.ui.delegates.FieldInfoDepartmentDelegate
import app.departments.list.DepartmentsListFragmentArgs
import app.departments.list.DepartmentsListPresenter
import departments.ViewState as DepartmentsListState
import departments.bottom.OpenDepartmentDetail
import loading.LoadingType
import message.MessageData
import org.koin.core.parameter.parametersOf
import app.pagination.EndlessScrollListener
import ru.lanlalix.databinding.FragmentDepartmentsListBinding
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.hideView
import extensions.setVisibleIf
import extensions.showView
import ru.lanlalix.ui.components.DpdSearchToolbar.Companion.attachSearchFilter
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class DepartmentsListFragment : BaseLoadingFragment<DepartmentsListPresenter>() {

    private lateinit var scrollListener: EndlessScrollListener

    override val layoutId = R.layout.fragment_departments_list

    private val binding by viewBinding(FragmentDepartmentsListBinding::bind)

    private val args by navArgs<DepartmentsListFragmentArgs>()

    /**
     * parametersOf(args) passes the navigation arguments into the presenter's construction.
     */
    private val presenter: DepartmentsListPresenter by koinViewModel(parameters = { parametersOf(args) })

    /**
     * The base class reads viewModel, so it returns the same presenter instance.
     */
    override val viewModel: DepartmentsListPresenter get() = presenter
    override fun getProgressView(): View = binding.swipeRefreshView
    override fun getErrorView(): View = binding.errorView
    override fun getContainerView(): View = binding.progressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler must get its adapter before state is observed, because updateState casts
        // the adapter to DelegationAdapter.
        initRecycler()
        initToolbar()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            updateState(state as DepartmentsListState)
        }
        // A department's row opens its detail; the event is taken off once handled, so the view
        // made again on the way back does not get it again.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is OpenDepartmentDetail) {
                viewModel.events.value = null
                findNavController().navigate(DepartmentDetailFragmentDirections(event.code, event.name))
            }
        }
    }

    private fun updateState(state: DepartmentsListState) {
        (binding.rvDepartments.adapter as DelegationAdapter).submitList(state.departments.filterNotNull())
        binding.emptyListView.setVisibleIf(state.showEmptyView)
    }

    /**
     * The page argument is not used. Page 0 is loaded, and only when the presenter reports that no
     * data has loaded yet.
     */
    fun onPageEnd(page: Int) {
        with(viewModel) {
            if (!hasDataLoaded) {
                loadPage(0)
            }
        }
    }

    override fun showNoConnection(noConnection: Boolean) {
        binding.toolbar.setNoConnection(noConnection)
    }

    override fun showLoadingOfType(loading: Boolean, loadingType: LoadingType) {
        when (loadingType) {
            // Paging shows the base loading indicator and a refresh hides the error view. Any
            // other type changes nothing.
            LoadingType.PAGING -> showLoading(loading)
            LoadingType.REFRESH -> getErrorView().hideView()
            else -> Unit
        }
    }

    override fun showError(data: MessageData) {
        super.showError(data)
        // The refresh spinner is stopped so it does not keep spinning after an error.
        binding.swipeRefreshView.isRefreshing = false
    }

    override fun onDestroyView() {
        // The listener is a fragment field that outlives the view, so its reference to the view's
        // layout manager is cleared here.
        scrollListener.layoutManager = null
        super.onDestroyView()
    }

    private fun initRecycler() {
        with(binding) {
            rvDepartments.run {
                adapter = DelegationAdapter(
                    FieldInfoDepartmentDelegate({ viewModel.onDepartmentClicked(it) }, 1)
                )
                // The recycler's layout manager is cast to a nullable LinearLayoutManager, and the
                // listener calls loadMore when more rows are needed.
                scrollListener = EndlessScrollListener(
                    layoutManager as LinearLayoutManager?,
                    viewModel::loadMore
                )
                addOnScrollListener(scrollListener)
            }
            swipeRefreshView.setOnRefreshListener(viewModel::requestRefresh)
        }
    }

    private fun initToolbar() {
        with(binding.toolbar) {
            // The toolbar is set up only once, while it is still hidden
            if (visibility != View.GONE) return

            showView()

            setOnNavIconClickListener {
                // Focus is dropped before the back press is dispatched.
                clearFocus()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            attachSearchFilter(viewModel::onSearchChanged)

            // While search is open pull-to-refresh is off.
            setOnSearchViewChange { isOpened ->
                this@DepartmentsListFragment.binding.swipeRefreshView.isEnabled = !isOpened
            }
        }
    }
}
