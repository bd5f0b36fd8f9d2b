package app.departments.map

import actions.ViewModelAction
import app.functional.Consumer2
import app.state.update.OptionClickReducer
import departments.bottom.DepartmentBottomViewModel
import departments2.DepartmentDetail
import departments4.DepartmentMapper
import logging.Loggers
import observers.CallbackObserver
import operators.SideEffectSingle
import operators.TerminalActionSingle
import option.OptionalValue
import reducers.DepartmentReducer
import ru.lanlalix.features.departments.list.DepartmentModel
import schedulers.SchedulerTransforms
import snackbar.SnackbarType

internal class MapEventConsumer(
    val presenter: DepartmentBottomViewModel,
    val kind: Int,
) : Consumer2 {

    /**
     * The argument's type depends on kind: 0 is a pair, 1 and 3 a DepartmentDetail, others a
     * Throwable.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> {
                val optionModel = p0 as Pair<*, *>
                val loading = optionModel.second as Boolean
                presenter.isLoading = loading
                presenter.updateState(OptionClickReducer(optionModel, 1))
                // A null department applies only the loading flag and reducer; no request is made.
                val department = (optionModel.first as OptionalValue<*>).value as DepartmentModel?
                if (department != null) {
                    val id = department.id
                    val repository = presenter.interactor.repository
                    val request = repository.api.getDepartment(id, repository.paramsProvider.get())
                        .map(DepartmentMapper(repository, 1))
                    val scheduled = SchedulerTransforms.applySchedulers(
                        SideEffectSingle(request, MapEventConsumer(presenter, 1), 2),
                        presenter.navigator
                    )
                    // Each stage gets its own consumer kind, so this one instance type serves the
                    // whole chain.
                    val subscribed = SideEffectSingle(scheduled, MapEventConsumer(presenter, 2), 1)
                    val single = TerminalActionSingle(1, subscribed, ViewModelAction(presenter, 10))
                    val observer = CallbackObserver(1, MapEventConsumer(presenter, 3), MapEventConsumer(presenter, 4))
                    single.subscribe(observer)
                    // Kept in the presenter's disposables so it is disposed together with the
                    // presenter.
                    presenter.disposables.add(observer)
                }
            }

            1 -> {
                presenter.selectedItem = (p0 as DepartmentDetail)
            }

            2 -> {
                // The argument is ignored; kind 2 only triggers a reload.
                presenter.loadData(true, null)
            }

            3 -> {
                val department = (p0 as DepartmentDetail)
                presenter.updateState(DepartmentReducer(department, 22))
            }

            else -> {
                val t = (p0 as Throwable)
                val logger = Loggers.main
                logger.logThrowable(t)
                logger.logMessage("map onDepartInfoHidden")
                // Publishes no department after a failure, then reports the error full screen.
                presenter.configuration.publishDepartment(null, false)
                presenter.showError(t, presenter.errorReporter, SnackbarType.FULL_SCREEN)
            }
        }
    }

}
