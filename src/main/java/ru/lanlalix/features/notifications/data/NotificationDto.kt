/*
 * Gson model of one notification. The annotations map JSON keys onto fields, such as "body" to
 * message and "link" to url. Every field is nullable, so a missing key becomes null, and read-only
 * getters expose the private fields.
 */
package ru.lanlalix.features.notifications.data

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName

data class NotificationDto(
		@field:JsonName("id")
		private val id: Long?,
		@field:JsonName("title")
		private val title: String?,
		@field:JsonName("body")
		private val message: String?,
		@field:JsonName("datetime")
		private val date: Date?,
		@field:JsonName("objectId")
		private val objectId: Long?,
		@field:JsonName("objectType")
		private val objectType: String?,
		@field:JsonName("isViewed")
		private val isViewed: Boolean?,
		@field:JsonName("link")
		private val url: String?,
		@field:JsonName("fieldsForChanges")
		private val fieldsForChanges: List<String>?
) {

	fun getDate(): Date? = date

	fun getFieldsForChanges(): List<String>? = fieldsForChanges

	fun getId(): Long? = id

	fun getMessage(): String? = message

	fun getObjectId(): Long? = objectId

	fun getObjectType(): String? = objectType

	fun getTitle(): String? = title

	fun getUrl(): String? = url

	fun getIsViewed(): Boolean? = isViewed
}
