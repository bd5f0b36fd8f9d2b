/*
 * A closed set of subscriber identifier kinds: eleven singleton objects, each with a typeName
 * string and each Parcelable. Every object writes a single int to the parcel. Its CREATOR reads
 * that int back and returns the same object, so an instance sent through a Bundle or Intent
 * arrives as the identical singleton. A reference check such as `===`, or a `when` over the
 * subclasses, therefore still matches after parceling.
 */
package com.elvevan.android.push_x.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * typeName is the only state. Each object passes a different string, for example "Email" or
 * "PhoneNumber".
 */
sealed class SubscriberIdType(val typeName: String) : Parcelable {

    object UNKNOWN_USER_TYPE : SubscriberIdType("UnknownUserIdType") {
        @JvmField
        val CREATOR: Parcelable.Creator<UNKNOWN_USER_TYPE> = UnknownUserIdTypeCreator()

        override fun describeContents(): Int {
            // 0 means the parcel holds no file descriptors.
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int carries no data and is never checked on reading, but the creator reads
            // exactly one int. Writing and reading must stay paired, or any later fields in the
            // same parcel would be read from the wrong position.
            out.writeInt(1)
        }
    }

    object EMAIL : SubscriberIdType("Email") {
        @JvmField
        val CREATOR: Parcelable.Creator<EMAIL> = EmailCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object PHONE_NUMBER : SubscriberIdType("PhoneNumber") {
        @JvmField
        val CREATOR: Parcelable.Creator<PHONE_NUMBER> = PhoneNumberCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object COOKIE : SubscriberIdType("CookieId") {
        @JvmField
        val CREATOR: Parcelable.Creator<COOKIE> = CookieIdCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object EXT_USER : SubscriberIdType("ExtUserId") {
        @JvmField
        val CREATOR: Parcelable.Creator<EXT_USER> = ExtUserIdCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object GOOGLE : SubscriberIdType("GoogleId") {
        @JvmField
        val CREATOR: Parcelable.Creator<GOOGLE> = GoogleIdCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object FACEBOOK : SubscriberIdType("FaceBookId") {
        @JvmField
        val CREATOR: Parcelable.Creator<FACEBOOK> = FaceBookIdCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object APPLE : SubscriberIdType("AppleId") {
        @JvmField
        val CREATOR: Parcelable.Creator<APPLE> = AppleIdCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * TELEGRAM follows the same pattern: its creator, TelegramIdCreator, reads the one int written
     * here.
     */
    object TELEGRAM : SubscriberIdType("TelegramId") {
        @JvmField
        val CREATOR: Parcelable.Creator<TELEGRAM> = TelegramIdCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object YANDEX : SubscriberIdType("YandexId") {
        @JvmField
        val CREATOR: Parcelable.Creator<YANDEX> = YandexIdCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * UTM is the last kind; its typeName "UTM" is the only one not ending in "Id".
     */
    object UTM : SubscriberIdType("UTM") {
        @JvmField
        val CREATOR: Parcelable.Creator<UTM> = UtmCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
