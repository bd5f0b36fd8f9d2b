/*
 * Holds the optional tag and the ordered tabs of the address editing screen as a `BaseState`.
 */
package app.order.address

import app.util.BaseState
import ru.lanlalix.features.order.edit.container.EditOrderAddressContainerFragment

class EditAddressTabsState(
    val tag: String?,
    val tabs: Array<EditOrderAddressContainerFragment.AddressEditTab>
) : BaseState()
