/*
 * One click listener class serves four controls of the return-order department map screen, and the
 * variant fixed at construction picks the action. Variants 0 and 1 zoom the fragment's map out and
 * in by one step. Variant 2 forwards to the view model's my-location handler. Any other value
 * navigates to a return-order destination built from the view model's city and order ids.
 */
package app.returnorder.map;

import android.view.View;

import app.destinations.ReturnOrderDestination;

import app.map.objects.MapZoom;

import app.navigation.NavigateTo;

import ru.lanlalix.features.returnOrder.tabs.departments.map.ReturnOrderDepartmentMapFragment;

import app.parcel2.v_2;

public final class MapControlClickListener implements View.OnClickListener {
    public final int variant;
    public final ReturnOrderDepartmentMapFragment fragment;

    public MapControlClickListener(ReturnOrderDepartmentMapFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The variant is checked on every click, and every value other than 0, 1 and 2 falls to
        // the navigation branch. A new control therefore needs its own case placed before default.
        switch (this.variant) {
            case 0:
                v_2[] kPropertyArr = ReturnOrderDepartmentMapFragment.propertyDelegates;
                MapZoom.zoomBy(this.fragment.getMap5(), -1.0f);
                return;
            case 1:
                v_2[] kPropertyArr2 = ReturnOrderDepartmentMapFragment.propertyDelegates;
                MapZoom.zoomBy(this.fragment.getMap5(), 1.0f);
                return;
            case 2:
                v_2[] kPropertyArr3 = ReturnOrderDepartmentMapFragment.propertyDelegates;
                this.fragment.getViewModel().onMyLocationClick();
                return;
            default:
                v_2[] kPropertyArr4 = ReturnOrderDepartmentMapFragment.propertyDelegates;
                DepartmentsMapViewModel viewModel = this.fragment.getViewModel();
                // The city id is passed first and the order id second to the destination
                // constructor.
                viewModel.navigate(new NavigateTo(new ReturnOrderDestination(viewModel.cityId, viewModel.orderId)));
                return;
        }
    }
}
