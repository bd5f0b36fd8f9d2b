/*
 * Gson maps an error body into this class: a nullable code, a message and untyped details.
 */
package ru.lanlalix.network.model

import com.google.gson.annotations.SerializedName as b_2

data class ErrorDto(
		@b_2("code") val code: String?,
		@b_2("message") val message: String?,
		@b_2("details") val details: Any?)
