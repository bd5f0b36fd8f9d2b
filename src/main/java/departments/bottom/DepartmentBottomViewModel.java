package departments.bottom;

import app.client.ClientHolder;
import app.departments.DepartmentPublisher;
import app.departments.map.DepartmentsMapPresenter;
import app.device.SchedulersKt;
import app.device.StringResolver;

import departments2.DepartmentDetail;

import returnorder.ReturnDepartmentsInteractor;

import ru.lanlalix.features.departments.map.bottom.OpenedFrom;

/**
 * The department sheet's view model: the department published to DepartmentPublisher (a tap on
 * the map) is loaded and shown through DepartmentsMapPresenter, and the sheet's buttons send what
 * they ask of the screens as events; a return's terminal goes to the return form through the
 * terminals' interactor. The first commit also gave it the payments and shipping dependencies of
 * DepartmentBottomClickListener's other flows, which are not in the build.
 */
public final class DepartmentBottomViewModel extends DepartmentsMapPresenter {
    /** Whether the actions view slides back in as the sheet is dragged down. */
    public boolean showActionsOnSlide;
    public final ReturnDepartmentsInteractor navigator2;

    public DepartmentBottomViewModel(ClientHolder clientHolder, SchedulersKt schedulersKt, StringResolver stringResolver,
            DepartmentPublisher departmentPublisher, ReturnDepartmentsInteractor returnDepartmentsInteractor) {
        super(clientHolder, schedulersKt, stringResolver, departmentPublisher);
        this.navigator2 = returnDepartmentsInteractor;
    }

    /** "More": opens the shown department's detail screen. */
    public final void onMoreClick() {
        DepartmentDetail department = getSelectedItem();
        if (department != null) {
            sendEvent(new OpenDepartmentDetail(department.getCode(), department.getName()));
        }
    }

    /** Close: publishes no department, which hides the sheet and clears the map's selection. */
    public final void onCloseClick() {
        getConfiguration().publishDepartment(null, false);
    }

    /**
     * "Choose": picks the shown department for the flow the sheet was opened from; on the return
     * map it is the return's terminal, which the interactor hands to the return form.
     */
    public final void onChooseDepartmentClick() {
        DepartmentDetail department = getSelectedItem();
        if (department != null) {
            if (getOpenedFrom() == OpenedFrom.RETURN_ORDER) {
                navigator2.selectDepartment(department.getCode());
            }
            sendEvent(new DepartmentChosen(department.getCode(), getOpenedFrom()));
        }
    }
}
