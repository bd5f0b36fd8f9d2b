package departments.bottom;

import app.client.ClientHolder;
import app.departments.DepartmentPublisher;
import app.departments.map.DepartmentsMapPresenter;
import app.device.SchedulersKt;
import app.device.StringResolver;
import app.location.LocationWrapper;

import shipping.ShippingSource;

import payments.PaymentsConfig;

import returnorder.ReturnDepartmentsInteractor;

/**
 * Adds the dependencies the click listener uses. The analytics config is used for order editing,
 * the shipping subject for ordinal 1 and the return interactor for ordinal 2.
 */
public final class DepartmentBottomViewModel extends DepartmentsMapPresenter {
    public final PaymentsConfig addressStore;
    public final ShippingSource eventSubject;
    public final ReturnDepartmentsInteractor navigator2;

    public DepartmentBottomViewModel(ClientHolder clientHolder, SchedulersKt schedulersKt, StringResolver stringResolver,
            DepartmentPublisher departmentPublisher, LocationWrapper locationWrapper, PaymentsConfig paymentsConfig,
            ShippingSource shippingSource, ReturnDepartmentsInteractor returnDepartmentsInteractor) {
        super(clientHolder, schedulersKt, stringResolver, departmentPublisher, locationWrapper);
        this.addressStore = paymentsConfig;
        this.eventSubject = shippingSource;
        this.navigator2 = returnDepartmentsInteractor;
    }
}
