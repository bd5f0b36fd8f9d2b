/*
 * One consumer class serves every step of loading a department's detail, with kind choosing the
 * step. Kind 0 takes a published pair of an optional department and a loading flag, and hides the
 * current department. If a department is present, it requests that department's detail for the
 * current time. The resulting Single uses kind 1 on success, kind 2 on subscribe, kind 3 as the
 * result handler and kind 4 as the error handler.
 */
package app.departments.map

import app.rx.applySchedulers
import io.reactivex.rxjava3.functions.Consumer as Consumer2
import departments.bottom.DepartmentBottomViewModel
import departments2.DepartmentDetail
import app.core.SwitchLambda as DepartmentReducer
import departments4.DepartmentMappingFunction as DepartmentMapper
import logging.Logger as Loggers
import option.OptionalValue
import ru.lanlalix.features.departments.list.DepartmentModel
import snackbar.SnackbarType

internal class MapEventConsumer(
    val presenter: DepartmentBottomViewModel,
    val kind: Int,
) : Consumer2<Any> {

    override fun accept(p0: Any) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Pair whose first is an OptionalValue and whose second is a
                // Boolean; any other shape throws on cast.
                val optionModel = p0 as Pair<*, *>
                val loading = optionModel.second as Boolean
                presenter.isLoading = loading
                // The old department is hidden even when the published value is empty, so an empty
                // publish clears the view.
                presenter.updateState { (it as ViewState).copy(showDepartmentView = false, department = null) }
                val department = (optionModel.first as OptionalValue<*>).value as DepartmentModel?
                if (department != null) {
                    val id = department.id
                    val repository = presenter.interactor.client
                    val request = repository.api.getDepartment(id, repository.filterMapper.formatNow())
                        .map(DepartmentMapper(repository, 1))
                    // doOnSuccess runs before the subscriber's success handler, so selectedItem is
                    // set before kind 3 updates the state.
                    val scheduled = request.doOnSuccess(MapEventConsumer(presenter, 1))
                        .applySchedulers(presenter.navigator)
                    val subscribed = scheduled.doOnSubscribe(MapEventConsumer(presenter, 2))
                    // doFinally runs after success, error or disposal, pairing loadData(false,
                    // null) with the loadData(true, null) of kind 2.
                    val single = subscribed.doFinally { presenter.loadData(false, null) }
                    val observer = single.subscribe(MapEventConsumer(presenter, 3), MapEventConsumer(presenter, 4))
                    presenter.disposables.add(observer)
                }
            }

            1 -> {
                presenter.selectedItem = (p0 as DepartmentDetail)
            }

            2 -> {
                presenter.loadData(true, null)
            }

            3 -> {
                val department = (p0 as DepartmentDetail)
                presenter.updateState(DepartmentReducer(22, department))
            }

            else -> {
                // Any other kind, 4 here, treats the value as the request's Throwable.
                val t = (p0 as Throwable)
                val logger = Loggers.main
                logger.logThrowable(t)
                logger.logMessage("map onDepartInfoHidden")
                // A failed load publishes a null department with false before the full-screen
                // error is shown.
                presenter.configuration.publishDepartment(null, false)
                with(presenter) { t.showError(presenter.errorReporter, SnackbarType.FULL_SCREEN) }
            }
        }
    }

}
