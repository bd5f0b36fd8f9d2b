/*
 * Describes a country for phone entry, with its name, dialing codes, input masks and image
 * address, and is passed between Android components as a Parcelable. Equality, hashing and text
 * form are written by hand over all four fields.
 */
package ru.lanlalix.features.auth.phone.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.DispatchingCreator

class CountryCode(
    val name: String,
    val code: List<String>,
    val phoneMask: List<String>,
    val imageUrl: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A reader must take the fields in this order: name, codes, masks, image.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeStringList(code)
        dest.writeStringList(phoneMask)
        dest.writeString(imageUrl)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CountryCode> = DispatchingCreator(1) as Parcelable.Creator<CountryCode>

    }

    /**
     * Lists are compared element by element, so two instances with equal contents are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountryCode) return false

        if (name != other.name) return false
        if (code != other.code) return false
        if (phoneMask != other.phoneMask) return false
        return imageUrl == other.imageUrl
    }

    /**
     * Combines the fields in the same order that equals checks them, using factor 31, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + phoneMask.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountryCode(name=$name, code=$code, phoneMask=$phoneMask, imageUrl=$imageUrl)"
    }

}
