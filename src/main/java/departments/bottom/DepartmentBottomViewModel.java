package departments.bottom;

import app.departments.map.ViewState;
import app.presentation.BaseViewModel;

import departments2.DepartmentDetail;

import ru.lanlalix.features.departments.map.bottom.OpenedFrom;

/**
 * The department detail sheet's view model: its state is the shown department (a ViewState with
 * the department) or null while the sheet is hidden, and its events are what the sheet's buttons
 * ask of the screen that hosts it. The presenter base, the payments, shipping and return
 * dependencies serve the click listener's flows, which are not in the build.
 */
public final class DepartmentBottomViewModel extends BaseViewModel {
    /** The flow that opened the sheet; the host map screen sets it, choosing hands it on. */
    public OpenedFrom openedFrom = OpenedFrom.UNKNOWN;
    /** The department on the sheet, null while none is shown. */
    public DepartmentDetail selectedItem;
    /** Whether the actions view slides back in as the sheet is dragged down. */
    public boolean showActionsOnSlide;

    public DepartmentBottomViewModel() {
        super(null);
    }

    /** Shows [department] on the sheet (the sheet collapses to peek height), or hides it on null. */
    public final void showDepartment(DepartmentDetail department) {
        selectedItem = department;
        getState().setValue(department == null ? null : new ViewState(true, department, openedFrom,
                openedFrom != OpenedFrom.REGULAR && openedFrom != OpenedFrom.UNKNOWN, false));
    }

    /** "More": opens the shown department's detail screen. */
    public final void onMoreClick() {
        DepartmentDetail department = selectedItem;
        if (department != null) {
            sendEvent(new OpenDepartmentDetail(department.getCode()));
        }
    }

    /** Close: clears the selection, which hides the sheet. */
    public final void onCloseClick() {
        showDepartment(null);
    }

    /** "Choose": picks the shown department for the flow the sheet was opened from. */
    public final void onChooseDepartmentClick() {
        DepartmentDetail department = selectedItem;
        if (department != null) {
            sendEvent(new DepartmentChosen(department.getCode(), openedFrom));
        }
    }
}
