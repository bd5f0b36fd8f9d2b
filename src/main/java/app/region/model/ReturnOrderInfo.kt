/*
 * Plain holder of return details, the declared value included, all as strings and with no checks.
 */
package app.region.model

data class ReturnOrderInfo(
        val cityName: String, val phone: String, val contact: String, val cityId: String,
        val email: String, val declaredValue: String) {
}
