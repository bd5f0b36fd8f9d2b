package ru.lanlalix.features.notifications.data

import com.google.gson.annotations.SerializedName as JsonName

/**
 * unviewedCount is a non-null Int, unlike the page fields.
 */
class NotificationsStateResponse(
		@field:JsonName("unviewedCount")
		private val unviewedCount: Int
) {
	fun getUnviewedCount(): Int = unviewedCount
}
