/*
 * Maps a page-of-notifications DTO to a `NotificationPage` for an RxJava chain, using the owner's
 * `NotificationMapper` for each item. Both `kind` branches do the same mapping.
 */
package app.notifications

import extensions.AddressFields
import notificationmodel.NotificationPage
import ru.lanlalix.features.notifications.data.NotificationResponseDto
import io.reactivex.rxjava3.functions.Function as d_2

class NotificationResponseMapper(val owner: NotificationsOwner, val kind: Int) : d_2<Any, Any> {
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val dto = o as NotificationResponseDto
                // Null content yields a page with no items.
                val notifications = dto.content ?: emptyList()
                val mapper = owner.mapper
                val itemList = notifications.map { dtoItem -> mapper.map(dtoItem) }
                // Missing page number or total page count becomes zero, so a null `totalPages`
                // reads as a page with no further pages.
                return NotificationPage(itemList, AddressFields.orZero(dto.number), AddressFields.orZero(dto.totalPages))
            }
            else -> {
                val dto = o as NotificationResponseDto
                val content = dto.content ?: emptyList()
                val mapper = owner.mapper
                val items = content.map { dtoItem -> mapper.map(dtoItem) }
                return NotificationPage(items, AddressFields.orZero(dto.number), AddressFields.orZero(dto.totalPages))
            }
        }
    }
}
