package orders.detail

import app.datastore.CourierSource
import app.departments.usecase.OrderDetailRepository
import app.datastore.TariffSource
import app.util.dispatch.MultiHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DepartmentRepository(
    val apiProvider: CourierSource,
    val config: TariffSource
) {
    fun loadDepartments(orderId: String): io.reactivex.rxjava3.core.Single<Any> {
        val repository = apiProvider as OrderDetailRepository
        // A new SimpleDateFormat per call avoids sharing it, as it is not thread-safe.
        // Locale.ENGLISH keeps the digits ASCII; the default time zone applies.
        val timestamp = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
            Locale.ENGLISH
        ).format(Date())
        return repository.apiService.getDepartmentInfo(orderId, timestamp)
            .map(MultiHandler(repository.mapper, 17))
    }
}
