/*
 * Fragment that lists departments for an order and lets the user pick one. onViewCreated wires the
 * recycler adapter and observes view state and effects through DepartmentsListActions. It also
 * subscribes to the repository's departments stream, with DepartmentsLoadHandler mapping emissions
 * and toggling loading. loadData separately schedules a repository refresh on an I/O worker. Both
 * subscriptions go into the view model's disposables.
 */
package ui.departments

import android.os.Bundle
import android.view.View
import app.presentation.BaseLoadingFragment
import payment.webview.ViewBindingFactory
import callbacks.CallbackAdapter
import recycler.DelegateListAdapter as CompositeDelegateAdapter
import completables.SubscribeOnTask
import core.ArgumentDelegate
import delegates.DepartmentDelegateAdapter
import delegates.DepartmentsEmptyDelegateAdapter
import departments.DepartmentsQuery
import disposables.DisposableSlots
import extensions.CommonExtensions
import fatal.FatalErrors
import hooks.ErrorHooks
import observers.DisposableSlot
import operators.DoOnEventOperator
import operators.DoOnSubscribeOperator
import operators.MapOperator
import ru.lanlalix.databinding.FragmentDepartmentsListBinding
import ru.lanlalix.recipient.R
import schedulers.WorkerSchedulers
import support.ObserverAdapter
import app.adapter.ValueProvider
import util.Helpers
import viewmodel.ViewModelInitializer

class DepartmentsListFragment2 :
    BaseLoadingFragment<DepartmentsListViewModel>() {

    private val layoutResId: Int = R.layout.fragment_departments_list

    val binding: FragmentDepartmentsListBinding by Helpers.viewBinding(this, ViewBindingFactory(4))

    /**
     * Read from the fragment arguments and copied into the view model in onViewCreated.
     */
    private val orderId: String by ArgumentDelegate(20)

    /**
     * Not synchronized: the first access creates the view model and later accesses reuse it.
     */
    private val viewModelLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(7, this, ValueProvider(this, 7)))

    override fun getLayoutId(): Int = layoutResId

    override fun getContainerView(): View = binding.swipeRefreshView

    override fun getProgressView(): View = binding.vProgressBar

    override fun getErrorView(): View = binding.errorView

    /**
     * The observer is attached to the task before scheduling, so it holds the work from the start.
     * The handle returned by the scheduler is then placed into the task's slot.
     */
    override fun loadData(attempt: Int) {
        val viewModel = getViewModel()
        val refresh = viewModel.repository.refresh(DepartmentsQuery.ALL)
        val scheduler = WorkerSchedulers.io()
        val observer = DisposableSlot(0)
        try {
            val task = SubscribeOnTask(observer, refresh)
            observer.attach(task)
            val scheduled = scheduler.schedule(task)
            val slot = task.slot as DisposableSlot
            DisposableSlots.replace(slot, scheduled)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            ErrorHooks.onError(e)
            // Wraps the failure so it can leave this call as an unchecked exception
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(e)
            throw wrapped
        }
        // Only reached when scheduling succeeded, so nothing is registered for a failed attempt.
        viewModel.disposables.add(observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Pull-to-refresh is disabled; the swipe layout only serves as the container view that
            // the kind 1 action shows.
            this.swipeRefreshView.isEnabled = false

            // The delegate built with the kind 0 action is the one that passes a DepartmentModel
            // into the selection handling.
            this.rvDepartments.adapter = CompositeDelegateAdapter(
                DepartmentDelegateAdapter(),
                DepartmentsEmptyDelegateAdapter(0),
                DepartmentDelegateAdapter(
                    DepartmentsListActions(this@DepartmentsListFragment2, 0),
                    1
                )
            )
        }

        getViewModel().viewState.observe(viewLifecycleOwner,
            ObserverAdapter(DepartmentsListActions(this, 1), 6))
        getViewModel().effects.observe(viewLifecycleOwner,
            DepartmentsListActions(this, 2)::invoke)

        getViewModel().run {
            this.orderId = this@DepartmentsListFragment2.orderId
            val departments = this.repository.departments
            val mapped = MapOperator(departments, DepartmentsLoadHandler(this, 0), 1)
            val scheduled = CommonExtensions.applySchedulers(mapped, this.schedulers)
            val subscribed = DoOnSubscribeOperator(scheduled, DepartmentsLoadHandler(this, 1))
            val finallyHandler = DepartmentsLoadHandler(this, 2)

            // Kind 1 runs on subscribe. The single kind 2 handler is passed for three event
            // callbacks, so each of those events clears loading. Kind 3 receives the mapped lists
            // and kind 4 receives errors.
            val disp = DoOnEventOperator(
                subscribed,
                CallbackAdapter(finallyHandler, 2),
                CallbackAdapter(finallyHandler, 1),
                CallbackAdapter(finallyHandler, 0)
            ).subscribe(DepartmentsLoadHandler(this, 3),
                DepartmentsLoadHandler(this, 4))

            this.disposables.add(disp)
        }
    }

    override fun getViewModel(): DepartmentsListViewModel = viewModelLazy.value as DepartmentsListViewModel

    companion object
}
