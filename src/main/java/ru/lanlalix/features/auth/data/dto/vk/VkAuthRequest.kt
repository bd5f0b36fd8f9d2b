/*
 * Gson serializes this as a body carrying a single vkToken string.
 */
package ru.lanlalix.features.auth.data.dto.vk

import com.google.gson.annotations.SerializedName as b_2

data class VkAuthRequest(
    @b_2("vkToken")
    private val vkToken: String
)
