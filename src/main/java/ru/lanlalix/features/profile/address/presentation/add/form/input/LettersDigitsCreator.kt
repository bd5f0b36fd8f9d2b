/*
 * Turns a parcel back into InputType.LettersDigits by returning its single INSTANCE rather than
 * building a new object.
 */
package ru.lanlalix.features.profile.address.presentation.add.form.input

import android.os.Parcel
import android.os.Parcelable
import ru.lanlalix.features.profile.address.presentation.add.form.input.InputType.LettersDigits

class LettersDigitsCreator : Parcelable.Creator<LettersDigits> {
    override fun createFromParcel(source: Parcel): LettersDigits {
        // This reads past the marker int that writeToParcel put in; the value itself is not
        // checked.
        source.readInt()
        return LettersDigits.INSTANCE
    }

    override fun newArray(size: Int): Array<LettersDigits?> {
        return arrayOfNulls(size)
    }
}
