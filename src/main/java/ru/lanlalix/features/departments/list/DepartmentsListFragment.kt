package ru.lanlalix.features.departments.list

import adapters.DelegationAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.presentation.BaseLoadingFragment
import app.ui.delegates.FieldInfoDepartmentDelegate
import app.ui.delegates.OrdersListDelegate
import app.departments.list.DepartmentsListFragmentArgs
import app.departments.list.DepartmentsListPresenter
import loading.LoadingType
import message.MessageData
import org.koin.core.parameter.parametersOf
import app.pagination.EndlessScrollListener
import ru.lanlalix.databinding.FragmentDepartmentsListBinding
import ru.lanlalix.recipient.R
import by.kirich1409.viewbindingdelegate.viewBinding
import views.hideView
import views.showView
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

class DepartmentsListFragment : BaseLoadingFragment<DepartmentsListPresenter>() {

    private lateinit var scrollListener: EndlessScrollListener

    override val layoutId = R.layout.fragment_departments_list

    private val binding by viewBinding(FragmentDepartmentsListBinding::bind)

    private val args by navArgs<DepartmentsListFragmentArgs>()

    private val presenter: DepartmentsListPresenter by koinViewModel(parameters = { parametersOf(args) })

    override val viewModel: DepartmentsListPresenter get() = presenter
    override val progressView: View get() = binding.swipeRefreshView
    override val errorView: View get() = binding.errorView
    override val containerView: View get() = binding.vProgressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run on every view creation, because onDestroyView reads the lateinit
        // scrollListener.
        initRecycler()
        initToolbar()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            updateState(state)
        }
        // Each NavDirections emitted on events becomes a navigation, observed against the view's
        // lifecycle owner.
        viewModel.events.observe(viewLifecycleOwner) { direction: NavDirections ->
            findNavController().navigate(direction)
        }
    }

    private fun updateState(state: DepartmentsListState) {
        binding.swipeRefreshView.isEnabled = state.showSwipeRefresh
    }

    /**
     * The page number is ignored, and page 0 is loaded only while nothing has loaded yet.
     */
    override fun onPageEnd(page: Int) {
        with(viewModel) {
            if (!hasDataLoaded) {
                loadPage(0)
            }
        }
    }

    override fun showNoConnection(noConnection: Boolean) {
        binding.toolbar.setNoConnectionAlertVisible(noConnection)
    }

    override fun showLoadingOfType(loading: Boolean, loadingType: LoadingType) {
        when (loadingType) {
            // Only paging drives the loading view, a refresh just hides the error, and other types
            // do nothing.
            LoadingType.PAGING -> showLoading(loading)
            LoadingType.REFRESH -> errorView.hideView()
            else -> Unit
        }
    }

    override fun showError(data: MessageData) {
        super.showError(data)
        // Without this the pull-to-refresh spinner keeps turning after an error.
        binding.swipeRefreshView.isRefreshing = false
    }

    override fun onDestroyView() {
        // The listener is a fragment field that outlives the view, so it drops the old layout
        // manager here.
        scrollListener.layoutManager = null
        super.onDestroyView()
    }

    private fun initRecycler() {
        with(binding) {
            rvDepartments.run {
                adapter = DelegationAdapter(
                    FieldInfoDepartmentDelegate(),
                    OrdersListDelegate(0),
                    FieldInfoDepartmentDelegate({ viewModel.onDepartmentClicked(it) }, 1)
                )
                // The layout manager is taken from the RecyclerView as set by the layout and may
                // be null.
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

            // Focus is cleared first so the search field does not keep it, then back goes through
            // the dispatcher so registered callbacks see it.
            setOnNavIconClickListener {
                clearFocus()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            attachSearchFilter(viewModel::onSearchChanged)

            // While search is open pull-to-refresh is off, and the next state update resets it
            // from showSwipeRefresh.
            setOnSearchViewChange { isOpened ->
                binding.swipeRefreshView.isEnabled = !isOpened
            }
        }
    }
}
