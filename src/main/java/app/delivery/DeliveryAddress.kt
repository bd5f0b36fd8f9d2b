/*
 * Delivery list item carrying an address string and optional extra address data.
 */
package app.delivery

import ru.lanlalix.domain.entity.profile.AddressExtraData

class DeliveryAddress(val address: String, val extraData: AddressExtraData?) : DeliveryItem() {
}
