package address.presentation;

import address.mapping.AddressMapper;
import app.address.AddressInputRelay;
import api.HttpClientProvider;
import app.device.SchedulersKt;
import app.device.StringResolver;
import app.presentation.ErrorLogger;
import app.presentation.BaseViewModel;
import app.profile.address.AddressInputsData;
import app.state.StateReducer;
import app.profile.data.ProfileRepository;
import app.rx.ApplySchedulersKt;

import repository.AddressRepositoryImpl;
import ru.lanlalix.domain.entity.profile.AddressExtraData;
import ru.lanlalix.features.profile.address.data.dto.UserAddressRequest;

import ru.lanlalix.features.profile.address.presentation.my.AddressModel;

public final class AddressFormViewModel extends BaseViewModel {
    public final AddressModel addressModel;
    public AddressInputsData navigator;
    public final AddressMapper mapper;
    public final SchedulersKt scheduler;
    public boolean isDefault;
    public final ProfileRepository dataSource;
    public final AddressRepositoryImpl loader;
    public final StringResolver executor;

    /**
     * A non-null addressModel prefills the state and copies isPrimary into isDefault. A null one
     * leaves the empty initial state and keeps isDefault false.
     */
    public AddressFormViewModel(ProfileRepository profileUseCase, AddressRepositoryImpl addressDataSource, SchedulersKt scheduler, StringResolver stringResolver, AddressMapper addressMapper, AddressInputRelay addressInputRelay, AddressModel addressModel) {
        super(new AddressFormState(null, false, false));
        this.dataSource = profileUseCase;
        this.loader = addressDataSource;
        this.scheduler = scheduler;
        this.executor = stringResolver;
        this.mapper = addressMapper;
        this.addressModel = addressModel;
        if (addressModel != null) {
            this.isDefault = addressModel.isPrimary();
            updateState(new StateReducer(22, this, addressModel));
        }
        // Sent even when addressModel is null, so receivers must handle a null model.
        sendEvent(new AddressAction(addressModel));
        // Listen for address input changes coming from the relay
        io.reactivex.rxjava3.subjects.PublishSubject stateSubject = addressInputRelay.getStateSubject();
        // Kind 2 handles each relay value and kind 3 receives the result after the scheduler step.
        // Swapping the kinds changes which callback sees which value.
        FormCallback inputCallback = new FormCallback(this, 2);
        io.reactivex.rxjava3.core.Observable inputs = ApplySchedulersKt.applySchedulers(stateSubject.map(inputCallback), scheduler);
        FormCallback formCallback = new FormCallback(this, 3);
        io.reactivex.rxjava3.disposables.Disposable f = inputs.subscribe(formCallback, ErrorLogger.LOG_ONE);
        // Added to disposables so this subscription is released with the view model's other
        // subscriptions.
        disposables.add(f);
    }

    /**
     * The primary switch of the form: keeps [isChecked] as the address's primary flag and, once
     * the inputs have come, lets the save button follow whether they now differ from the address
     * being edited.
     */
    public final void onPrimaryChanged(boolean isChecked) {
        isDefault = isChecked;
        AddressInputsData inputs = navigator;
        boolean canSave = inputs != null && inputs.hasChangesFrom(addressModel, isChecked);
        updateState(state -> new AddressFormState(((AddressFormState) state).address, isChecked, canSave));
    }

    /**
     * The form's save: sends the inputs (the address, its name, note and exact-address fields) with
     * the primary flag through the address API (POST v1/address, a path of ours, as no first-commit
     * file names one), under the edited address's id when there is one; the form then closes
     * ({@link EmptyAction}), or shows the error. Does nothing before the inputs have come.
     */
    public final void onSaveClick() {
        AddressInputsData inputs = navigator;
        if (inputs == null) {
            return;
        }
        AddressExtraData extraData = inputs.getExtraData();
        UserAddressRequest request = new UserAddressRequest(
                addressModel != null ? addressModel.getId() : null,
                inputs.getAddress(),
                inputs.getName(),
                inputs.getNote(),
                extraData.getEntrance(),
                // An empty or unreadable floor (-1) is sent as none.
                extraData.getFloor() >= 0 ? extraData.getFloor() : null,
                extraData.getEntryCode(),
                isDefault);
        loadData(true, null);
        HttpClientProvider api = loader.getApi();
        disposables.add(ApplySchedulersKt.applySchedulers(api.saveAddress(request), scheduler).subscribe(
                () -> {
                    loadData(false, null);
                    sendEvent(EmptyAction.INSTANCE);
                },
                error -> {
                    loadData(false, null);
                    showError(error, executor, null);
                }));
    }
}
