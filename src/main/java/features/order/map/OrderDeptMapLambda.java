/*
 * Supplies one of several values that OrderDeptMapFragment needs, all from a single Function0,
 * with the variant fixed at construction choosing which. Each invoke reads the fragment's state at
 * call time, and nothing is cached in this class, so every call builds a new result.
 */
package features.order.map;

import app.actions.SwitchingBiFunctionReference;
import app.map.marker.MapMarkerIcons;
import app.util.DrawableUtils;

import com.yandex.runtime.image.ImageProvider;

import common.LazyHolder;

import delegates.LifecycleState;

import departments3.DepartmentsViewModel;

import kotlin.jvm.functions.Function0;

import mapitems.MapClickedBinding;
import mapitems.MapClickedFunction;
import mapitems.MarkerImageProvider;

import ru.lanlalix.features.order.map.department.OrderDeptMapFragment;

public final class OrderDeptMapLambda implements Function0 {
    public final int variant;
    public final OrderDeptMapFragment fragment;

    public OrderDeptMapLambda(OrderDeptMapFragment orderDeptMapFragment, int i) {
        this.variant = i;
        this.fragment = orderDeptMapFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        OrderDeptMapFragment orderDeptMapFragment = this.fragment;
        switch (i) {
            case 0:
                // Variant 0 is a two-element list holding orderId and then address, both read from
                // the value behind sharedViewModelLazy; getValue is called once for each element.
                LifecycleState sharedViewModelLazy = orderDeptMapFragment.sharedViewModelLazy;
                return DrawableUtils.arrayListOf(new Object[] {((OrderDeptMapFragmentArgs) sharedViewModelLazy.getValue()).orderId, ((OrderDeptMapFragmentArgs) sharedViewModelLazy.getValue()).address});
            case 1:
                // Variants 1 and 2 both bind DepartmentsViewModel.onMapClicked on the fragment's
                // current view model; they differ in the wrapper type and in the last reference
                // argument, which is 8 here and 7 below.
                return new MapClickedFunction(new SwitchingBiFunctionReference(2, orderDeptMapFragment.getDepartmentsViewModel(), DepartmentsViewModel.class, "onMapClicked", "onMapClicked(Lru/lanlalix/features/departments/list/DepartmentModel;Z)V", 0, 8));
            case 2:
                return new MapClickedBinding(new SwitchingBiFunctionReference(2, orderDeptMapFragment.getDepartmentsViewModel(), DepartmentsViewModel.class, "onMapClicked", "onMapClicked(Lru/lanlalix/features/departments/list/DepartmentModel;Z)V", 0, 7));
            // Any variant other than 0, 1 or 2 lands here and wraps the myLocationIcon image taken
            // from the MapMarkerIcons behind lazyDepartmentViewModel.
            default:
                return new MarkerImageProvider((ImageProvider) ((MapMarkerIcons) ((LazyHolder) orderDeptMapFragment.lazyDepartmentViewModel).getValue()).myLocationIcon.getValue());
        }
    }
}
