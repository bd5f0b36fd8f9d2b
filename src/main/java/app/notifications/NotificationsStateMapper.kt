/*
 * Extracts the unviewed count from a notifications state response for an RxJava mapping step.
 */
package app.notifications

import ru.lanlalix.features.notifications.data.NotificationsStateResponse
import io.reactivex.rxjava3.functions.Function as d_2

object NotificationsStateMapper : d_2<Any, Any> {
    override fun apply(o: Any): Any {
        val response = o as NotificationsStateResponse
        return response.unviewedCount
    }
}
