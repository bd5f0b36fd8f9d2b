/*
 * Wraps ItemMyAddressBinding.inflate as a function value, so the address item binding can be
 * passed wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
package n40

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.lanlalix.databinding.ItemMyAddressBinding

class ItemMyAddressBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemMyAddressBinding> {

    companion object {
        /**
         * A single shared instance is enough, since the class holds no state.
         */
        val instance = ItemMyAddressBindingInflater()
    }


    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, boolean: Boolean): ItemMyAddressBinding {
        return ItemMyAddressBinding.inflate(layoutInflater, viewGroup, boolean)
    }
}
