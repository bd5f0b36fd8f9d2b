/*
 * Restores InputType.OnlyNumbers from a parcel, always as the shared INSTANCE, which keeps it a
 * singleton.
 */
package ru.lanlalix.features.profile.address.presentation.add.form.input

import android.os.Parcel
import android.os.Parcelable
import ru.lanlalix.features.profile.address.presentation.add.form.input.InputType.OnlyNumbers

class OnlyNumbersCreator : Parcelable.Creator<OnlyNumbers> {
    override fun createFromParcel(source: Parcel): OnlyNumbers {
        // This skips the one int that writeToParcel wrote; what it holds makes no difference to
        // the result.
        source.readInt()
        return OnlyNumbers.INSTANCE
    }

    override fun newArray(size: Int): Array<OnlyNumbers?> {
        return arrayOfNulls(size)
    }
}
