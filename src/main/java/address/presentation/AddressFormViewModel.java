package address.presentation;

import app.address.AddressDataSource;
import app.address.AddressInputRelay;
import app.address.local.AddressLocalSource;
import app.device.SchedulersKt;
import app.device.StringResolver;
import app.errors.ErrorLogger;
import app.logging.Logger;
import app.logging.Logger2;
import app.presentation.BaseViewModel;
import app.profile.address.AddressInputsData;
import app.state.StateReducer;
import app.ui2.PreferenceProperty;
import app.user.ProfileUseCase;

import go.t_2;

import ru.lanlalix.features.profile.address.presentation.my.AddressModel;

public final class AddressFormViewModel extends BaseViewModel {
    public final AddressModel addressModel;
    public AddressInputsData navigator;
    public final AddressLocalSource mapper;
    public final SchedulersKt scheduler;
    public boolean isDefault;
    public final ProfileUseCase dataSource;
    public final AddressDataSource loader;
    public final StringResolver executor;

    /**
     * A non-null addressModel prefills the state and copies isPrimary into isDefault. A null one
     * leaves the empty initial state and keeps isDefault false.
     */
    public AddressFormViewModel(ProfileUseCase profileUseCase, AddressDataSource addressDataSource, SchedulersKt scheduler, StringResolver stringResolver, AddressLocalSource addressMapper, AddressInputRelay addressInputRelay, AddressModel addressModel) {
        super(new AddressFormState(null, false, false));
        this.dataSource = profileUseCase;
        this.loader = addressDataSource;
        this.scheduler = scheduler;
        this.executor = stringResolver;
        this.mapper = addressMapper;
        this.addressModel = addressModel;
        if (addressModel != null) {
            this.isDefault = addressModel.isPrimary;
            updateState(new StateReducer(22, this, addressModel));
        }
        // Sent even when addressModel is null, so receivers must handle a null model.
        sendEvent(new AddressAction(addressModel));
        // Listen for address input changes coming from the relay
        io.reactivex.rxjava3.subjects.PublishSubject stateSubject = addressInputRelay.stateSubject;
        // Kind 2 handles each relay value and kind 3 receives the result after the scheduler step.
        // Swapping the kinds changes which callback sees which value.
        FormCallback inputCallback = new FormCallback(this, 2);
        io.reactivex.rxjava3.core.Observable inputs = PreferenceProperty.applyMaybeSchedulers(new t_2(stateSubject, inputCallback, 1), scheduler);
        FormCallback formCallback = new FormCallback(this, 3);
        Logger logger = Logger2.instance;
        io.reactivex.rxjava3.disposables.Disposable f = inputs.subscribe(formCallback, new ErrorLogger(logger, 9));
        // Added to disposables so this subscription is released with the view model's other
        // subscriptions.
        disposables.add(f);
    }
}
