package app.delivery

// The full address is accepted but only the short form is kept.
class AddressSummary(val id: String, address: String, val addressShort: String) : DeliveryItem() {
}
