package addressform

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.lanlalix.features.profile.address.presentation.my.AddressModel

/**
 * The arguments of the address form (FormAddAddressFragment): the saved address to edit, or null
 * for a new one, under the key "addressModel" that ActionMyAddressFragmentToFormAddAddressFragment
 * writes it under.
 */
data class FormAddAddressFragmentArgs(val addressModel: AddressModel?) : NavArgs {
    companion object {
        /** Reads the arguments from [bundle]; navArgs() calls it by reflection. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FormAddAddressFragmentArgs {
            bundle.classLoader = FormAddAddressFragmentArgs::class.java.classLoader
            return FormAddAddressFragmentArgs(bundle.getParcelable("addressModel"))
        }
    }
}
