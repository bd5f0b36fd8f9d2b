/*
 * Defines three kinds of input as parcelable singletons. Each kind has a private constructor and a
 * single INSTANCE. Writing one puts a single int into the parcel, and its creator reads that int
 * back and returns INSTANCE. As a result, an unparcelled value is the same object as the one that
 * was written.
 */
package ru.lanlalix.features.profile.address.presentation.add.form.input

import android.os.Parcel
import android.os.Parcelable

sealed class InputType : Parcelable {

    class OnlyNumbers private constructor(): InputType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<OnlyNumbers> = OnlyNumbersCreator()

            @JvmField val INSTANCE = OnlyNumbers()
        }
    }

    class LettersDigits private constructor(): InputType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<LettersDigits> = LettersDigitsCreator()

            @JvmField val INSTANCE = LettersDigits()
        }
    }

    class AnyChar private constructor(): InputType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<AnyChar> = AnyCharCreator()

            @JvmField val INSTANCE = AnyChar()
        }
    }
}
