package address.presentation;

import app.profile.address.AddressInputsData;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * The address form view model's handling of the inputs that the form's input list hands to the
 * relay, by kind: kind 2 keeps each set of inputs as the view model's {@code navigator} (what the
 * save sends) and maps it to whether it can be saved; kind 3 takes that, on the main thread, into
 * the state's save button.
 */
public final class FormCallback implements Function<Object, Object>, Consumer<Object> {
    public final AddressFormViewModel viewModel;
    public final int kind;

    public FormCallback(AddressFormViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /** Kind 2: keeps [inputs] and answers whether they can be saved. */
    @Override
    public Object apply(Object inputs) {
        AddressInputsData data = (AddressInputsData) inputs;
        viewModel.navigator = data;
        return data.hasChangesFrom(viewModel.addressModel, viewModel.isDefault);
    }

    /** Kind 3: enables or disables the save button. */
    @Override
    public void accept(Object canSave) {
        viewModel.updateState(state -> {
            AddressFormState form = (AddressFormState) state;
            return new AddressFormState(form.address, form.isPrimary, (Boolean) canSave);
        });
    }
}
