/*
 * Gson model of one page of notifications: the page's items, its page number and the total page
 * count, each null when absent.
 */
package ru.lanlalix.features.notifications.data

import com.google.gson.annotations.SerializedName as JsonName

class NotificationResponseDto(
		@field:JsonName("content")
		private val content: List<NotificationDto>?,
		@field:JsonName("number")
		private val number: Int?,
		@field:JsonName("size")
		private val size: Int?,
		@field:JsonName("totalElements")
		private val totalElements: Int?,
		@field:JsonName("totalPages")
		private val totalPages: Int?
) {

	fun getContent(): List<NotificationDto>? = content

	fun getNumber(): Int? = number

	fun getTotalPages(): Int? = totalPages
}
