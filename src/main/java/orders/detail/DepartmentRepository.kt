/*
 * Fetches department info for an order as an Rx Single, stamping the request with the current
 * local time and passing the response through the repository's dispatcher mapping.
 */
package orders.detail

import repository.CourierSource
import app.departments.usecase.OrderDetailRepository
import tariff.TariffSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DepartmentRepository(
    val apiProvider: CourierSource,
    val config: TariffSource
) {
    fun loadDepartments(orderId: String): io.reactivex.rxjava3.core.Single<Any> {
        // The cast requires apiProvider to also be an OrderDetailRepository, otherwise
        // ClassCastException is thrown before any request is made.
        val repository = apiProvider as OrderDetailRepository
        // Locale.ENGLISH keeps the timestamp's digits and text independent of the device locale.
        val timestamp = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            Locale.ENGLISH
        ).format(Date())
        return repository.apiService.getDepartmentInfo(orderId, timestamp)
            .map<Any> { repository.dispatcher.map(it) }
    }
}
