/*
 * Base view model for the departments map screen. It starts with no department shown, no choose
 * button, a non-hideable bottom navigation and an unknown origin. On construction it subscribes to
 * the department publisher's subject with a kind-0 MapEventConsumer, which loads the detail of
 * each published department. That subscription joins disposables. isLoading and selectedItem are
 * written by those consumers.
 */
package app.departments.map

import app.client.ClientHolder
import app.departments.DepartmentPublisher
import app.device.SchedulersKt
import app.device.StringResolver
import app.presentation.BaseViewModel
import io.reactivex.rxjava3.internal.functions.Functions as Callbacks
import delegates.OpenedFromDelegate
import departments.bottom.DepartmentBottomViewModel
import departments2.DepartmentDetail
import ru.lanlalix.features.departments.map.bottom.OpenedFrom

abstract class DepartmentsMapPresenter(
    val interactor: ClientHolder,
    val navigator: SchedulersKt,
    val errorReporter: StringResolver,
    val configuration: DepartmentPublisher,
) : BaseViewModel(
    initialState = ViewState(
        showDepartmentView = false,
        department = null,
        openedFrom = OpenedFrom.UNKNOWN,
        showDepartmentChooseButton = false,
        hideableBottomNavigation = false,
    )
) {
    var isLoading = false
    var selectedItem: DepartmentDetail? = null
    /**
     * The cast needs every subclass to be a DepartmentBottomViewModel, or construction throws
     * ClassCastException.
     */
    var openedFrom: OpenedFrom by OpenedFromDelegate(this as DepartmentBottomViewModel)

    init {
        val disposable = configuration.departmentSubject.hide()
            .subscribe(MapEventConsumer(this as DepartmentBottomViewModel, 0), Callbacks.ON_ERROR_MISSING)
        disposables.add(disposable)
    }
}
