/*
 * Gson model carrying the number of unviewed notifications.
 */
package ru.lanlalix.features.notifications.data

import com.google.gson.annotations.SerializedName as JsonName

class NotificationsStateResponse(
		@field:JsonName("unviewedCount")
		val unviewedCount: Int
)
