/*
 * Parses a country entry from JSON and converts it into the CountryCode model.
 */
package ru.lanlalix.features.auth.data.dto

import app.di2.EnvironmentStore
import ru.lanlalix.features.auth.phone.model.CountryCode
import com.google.gson.annotations.SerializedName as b_2

data class CountryCodeDtoNew(
    @b_2("name")
    private val name: String?,
    @b_2("codes")
    private val code: List<String>?,
    @b_2("formats")
    private val format: List<String>?,
    @b_2("imageUrl")
    private val imageUrl: String?,
) {
    /**
     * Missing name, codes or formats become empty values. imageUrl, even when null, is handed to
     * environmentStore.buildUrl.
     */
    fun toCountryCode(environmentStore: EnvironmentStore) = CountryCode(
        name = name.orEmpty(),
        code = code ?: emptyList(),
        phoneMask = format ?: emptyList(),
        imageUrl = environmentStore.buildUrl(imageUrl)
    )
}
