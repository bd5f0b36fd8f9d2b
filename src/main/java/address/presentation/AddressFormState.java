package address.presentation;

import ru.lanlalix.features.profile.address.presentation.my.AddressModel;
import ui.text.ViewState;

/**
 * What the address form ({@code FormAddAddressFragment}) shows beside its inputs: the address being
 * edited (null for a new one), whether the primary switch is on and whether the save button is
 * enabled (the inputs hold an address and a name, and differ from the address being edited).
 */
public final class AddressFormState implements ViewState {
    public final AddressModel address;
    public final boolean isPrimary;
    public final boolean canSave;

    public AddressFormState(AddressModel address, boolean isPrimary, boolean canSave) {
        this.address = address;
        this.isPrimary = isPrimary;
        this.canSave = canSave;
    }
}
