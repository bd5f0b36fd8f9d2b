/*
 * JSON holding one non-null link under the key link.
 */
package ru.lanlalix.features.push.data.dto

import com.google.gson.annotations.SerializedName as b_2

data class NotificationsRequestDto(
	@b_2("link")
	val link: String
)
