/*
 * Gson-mapped holder for one optional image address under the JSON key "imageUrl", with value
 * equality.
 */
package ru.lanlalix.features.config.data

import com.google.gson.annotations.SerializedName

class LoaderImageDto(
    @SerializedName("imageUrl")
    val imageUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoaderImageDto) return false

        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null address hashes to 0, matching equals, which treats two nulls as equal.
        return imageUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LoaderImageDto(imageUrl=$imageUrl)"
    }
}
