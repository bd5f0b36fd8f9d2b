/*
 * Handles taps on the department bottom sheet, with the constructor's action code choosing one of
 * three behaviours. Each behaviour first reads the view model's selected department and does
 * nothing when it is null. Action 0 turns the screen's opened-from value into a navigation target
 * that carries the department id and code, and dispatches it wrapped in RawState. Action 1
 * dispatches bounds running from the current location to the department, or the department's
 * labelled location when no current location is stored. Any other action hands the department to
 * the flow the sheet was opened from and then dispatches a close target.
 */
package departments.bottom;

import android.view.View;

import app.departments.map.DepartmentsMapPresenter;
import app.departments.map.LabeledLocation;
import app.departments.map.LocationBounds;
import app.departments.map.RawState;
import app.delivery.AddressSummary;
import app.parcel2.Attribute2;

import departments2.DepartmentDetail;

import kotlin.NoWhenBranchMatchedException;

import analytics.AnalyticsHub;

import nav.departments.CloseTarget;
import nav.departments.DepartmentChosen;
import nav.returns.ReturnDepartmentChosen;
import nav.selection.DepartmentSelection;
import nav.shipping.ShippingDepartmentChosen;

import payments.PaymentsConfig;

import props.PropertyDelegate;

import ru.lanlalix.domain.entity.departments.LatLon;
import ru.lanlalix.features.departments.map.bottom.DepartmentBottomFragment;
import ru.lanlalix.features.departments.map.bottom.OpenedFrom;

import shipping.ShippingSource;

import util.HashCombiner;

public final class DepartmentBottomClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 dispatches a flow-specific target, 1 dispatches a map
     * location, and any other value hands the department off and closes.
     */
    public final int action;
    public final DepartmentBottomFragment fragment;

    public DepartmentBottomClickListener(DepartmentBottomFragment departmentBottomFragment, int action) {
        this.action = action;
        this.fragment = departmentBottomFragment;
    }

    @Override
    public void onClick(View view) {
        // Stays null when the ordinal is 4, so that case dispatches nothing.
        Object target = null;
        DepartmentBottomFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                Attribute2[] attributes = DepartmentBottomFragment.bindingProperties;
                DepartmentBottomViewModel viewModel = fragment.getViewModel();
                DepartmentDetail detail = viewModel.selectedItem;
                if (detail != null) {
                    String code = detail.code;
                    String id = detail.id;
                    // The opened-from value is read through the binding delegate under
                    // delegatedProperties[0]. Ordinals 0 to 3 each map to their own target type
                    // carrying (id, code), 4 leaves target null, and any other ordinal throws.
                    int ordinal = ((OpenedFrom) viewModel.binding.getValue(viewModel, DepartmentsMapPresenter.delegatedProperties[0])).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                } else {
                                    target = new DepartmentSelection(id, code);
                                }
                            } else {
                                target = new ReturnDepartmentChosen(id, code);
                            }
                        } else {
                            target = new ShippingDepartmentChosen(id, code);
                        }
                    } else {
                        target = new DepartmentChosen(id, code);
                    }
                    // Only ordinal 4 reaches this check with no target, so this is the check that
                    // skips the dispatch for it.
                    if (target != null) {
                        viewModel.dispatch(new RawState(target));
                    }
                }
                return;
            }
            case 1: {
                Attribute2[] attributes2 = DepartmentBottomFragment.bindingProperties;
                DepartmentBottomViewModel viewModel = fragment.getViewModel();
                DepartmentDetail detail = viewModel.selectedItem;
                if (detail != null) {
                    LatLon location = detail.location;
                    // A null current value here selects the labelled-location fallback below
                    // instead of the two-point bounds.
                    LatLon current = (LatLon) viewModel.storage.current().value;
                    if (current != null) {
                        // A new LatLon is built from the current coordinates, so the bounds run
                        // from that stored position to the department's location.
                        viewModel.dispatch(new LocationBounds(new LatLon(current.latitude, current.longitude), location));
                    } else {
                        viewModel.dispatch(new LabeledLocation(location, detail.title));
                    }
                }
                return;
            }
            default: {
                Attribute2[] attributes3 = DepartmentBottomFragment.bindingProperties;
                DepartmentBottomViewModel viewModel = fragment.getViewModel();
                DepartmentDetail detail = viewModel.selectedItem;
                PropertyDelegate binding = viewModel.binding;
                if (detail != null) {
                    String id = detail.id;
                    Attribute2[] properties = DepartmentsMapPresenter.delegatedProperties;
                    // Only EDIT_ORDER logs the analytics result; this check has no effect on the
                    // handoff or the close that follow.
                    if ((OpenedFrom) binding.getValue(viewModel, properties[0]) == OpenedFrom.EDIT_ORDER) {
                        PaymentsConfig paymentsConfig = viewModel.addressStore;
                        AnalyticsHub.logEvent(paymentsConfig.analytics, "New_address_result", HashCombiner.mapOf("answer", "granted_by_map"), null, 4);
                    }
                    // Ordinal 1 publishes an AddressSummary of id, title and address on the
                    // shipping subject, and ordinal 2 passes the id to navigator2. Every other
                    // ordinal skips the handoff and goes straight to the close.
                    int ordinal = ((OpenedFrom) binding.getValue(viewModel, properties[0])).ordinal();
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            viewModel.navigator2.onDepartmentChosen(id);
                        }
                    } else {
                        ShippingSource shippingSource = viewModel.eventSubject;
                        AddressSummary addressSummary = new AddressSummary(id, detail.title, detail.address);
                        shippingSource.subject.onNext(addressSummary);
                    }
                    // The close is dispatched after the handoff for every ordinal, so the subject
                    // or navigator already has the department by the time the close target is
                    // dispatched.
                    viewModel.dispatch(new RawState(CloseTarget.INSTANCE));
                }
                return;
            }
        }
    }
}
