/*
 * Reads an optional token, which stays null when the JSON omits it.
 */
package ru.lanlalix.features.auth.data.dto.vk

import com.google.gson.annotations.SerializedName as b_2

data class VkAuthResponse(
    @b_2("token")
    private val token: String? = null,
){
    fun getToken(): String? = token
}
