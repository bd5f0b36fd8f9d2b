/*
 * Describes navigation from the address list to the add-address form, carrying an AddressModel
 * that may be null.
 */
package n40

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.lanlalix.features.profile.address.presentation.my.AddressModel
import ru.lanlalix.recipient.R

data class ActionMyAddressFragmentToFormAddAddressFragment(val addressModel: AddressModel?) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_myAddressFragment_to_formAddAddressFragment
    }

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // Stores the model as Parcelable if its class implements that, otherwise as Serializable.
        // A null model is still stored under the key. If the class implements neither, the bundle
        // comes back without the addressModel key.
        if (Parcelable::class.java.isAssignableFrom(AddressModel::class.java)) {
            bundle.putParcelable("addressModel", this.addressModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressModel::class.java)) {
            bundle.putSerializable("addressModel", this.addressModel as Serializable?)
        }
        return bundle
    }
}
