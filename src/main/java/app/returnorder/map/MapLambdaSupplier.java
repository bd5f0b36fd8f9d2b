/*
 * A no-argument factory for the department map screen, where each variant builds a different
 * object when invoked, so one class can back several lazily created values of the fragment.
 * Variant 2 and the default branch wrap the view model's onMapClicked in tap listeners for a
 * single department and for a cluster. Variant 0 builds the user-location object from the
 * fragment's marker icons. Variant 1 builds Koin parameters holding the order id and the city id.
 */
package app.returnorder.map;

import app.actions.SwitchingBiFunctionReference;

import app.map.marker.MapMarkerIcons;

import app.map.objects.ClusterTapListener;
import app.map.objects.DepartmentTapListener;
import app.map.objects.UserLocationObject;

import com.yandex.runtime.image.ImageProvider;

import kotlin.jvm.functions.Function0;

import ru.lanlalix.features.returnOrder.tabs.departments.map.ReturnOrderDepartmentMapFragment;

import app.parcel2.v_2;

public final class MapLambdaSupplier implements Function0 {
    public final int variant;
    public final ReturnOrderDepartmentMapFragment fragment;

    public MapLambdaSupplier(ReturnOrderDepartmentMapFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 2:
                // Both tap listeners bind onMapClicked on the same view model, and the two
                // function references differ only in their last argument, 11 here and 10 below.
                return new DepartmentTapListener(new SwitchingBiFunctionReference(2, this.fragment.getViewModel(), DepartmentsMapViewModel.class, "onMapClicked", "onMapClicked(Lru/lanlalix/features/departments/list/DepartmentModel;Z)V", 0, 11));
            default:
                return new ClusterTapListener(new SwitchingBiFunctionReference(2, this.fragment.getViewModel(), DepartmentsMapViewModel.class, "onMapClicked", "onMapClicked(Lru/lanlalix/features/departments/list/DepartmentModel;Z)V", 0, 10));
            case 0:
                // This forces the fragment's lazy marker icons and then their my-location icon, so
                // both are created on first use at this point if they were not created earlier.
                ImageProvider imageProvider = (ImageProvider) ((MapMarkerIcons) ((kotlin.Lazy) this.fragment.lazyState).getValue()).myLocationIcon.getValue();
                return new UserLocationObject(imageProvider);
            case 1:
                v_2[] kPropertyArr = ReturnOrderDepartmentMapFragment.propertyDelegates;
                // The order id goes first and the city id second, and both are read from the state
                // value current at invocation time, not at construction.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(new Object[]{((DepartmentMapState) this.fragment.viewModel.getValue()).orderId, ((DepartmentMapState) this.fragment.viewModel.getValue()).cityId});
        }
    }
}
