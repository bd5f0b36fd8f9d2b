/*
 * Rebuilds an InputType.AnyChar from a parcel, always as the one shared instance.
 */
package ru.lanlalix.features.profile.address.presentation.add.form.input

import android.os.Parcel
import android.os.Parcelable
import ru.lanlalix.features.profile.address.presentation.add.form.input.InputType.AnyChar

class AnyCharCreator : Parcelable.Creator<AnyChar> {
    override fun createFromParcel(source: Parcel): AnyChar {
        // This consumes the int that writeToParcel wrote, so the parcel position stays aligned;
        // its value is ignored.
        source.readInt()
        return AnyChar.INSTANCE
    }

    override fun newArray(size: Int): Array<AnyChar?> {
        return arrayOfNulls(size)
    }
}
