/*
 * Event carrying the AddressModel being edited; the form passes null for a new address.
 */
package address.presentation;

import ru.lanlalix.features.profile.address.presentation.my.AddressModel;

public final class AddressAction extends AddressEvent {
    public final AddressModel model;

    public AddressAction(AddressModel addressModel) {
        this.model = addressModel;
    }
}
