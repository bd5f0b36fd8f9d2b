/*
 * Saved view state that adds an int date value and two flags, hasDay and hasMonth, after the
 * superclass state.
 */
package ru.velrovio.edit_card.editcard;

import parcels.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class DateEditText$DateBaseState extends View.BaseSavedState {
    public static final Parcelable.Creator<DateEditText$DateBaseState> CREATOR = new StateCreator(14);
    public int dateValue;
    public boolean hasDay;
    public boolean hasMonth;

    public DateEditText$DateBaseState(Parcel parcel) {
        super(parcel);
    }

    public DateEditText$DateBaseState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // android.view.AbsSavedState
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The layout after the superclass data is dateValue, then hasDay and hasMonth as ints; for
        // example, hasDay true and hasMonth false writes dateValue, 1, 0.
        parcel.writeInt(this.dateValue);
        parcel.writeInt(this.hasDay ? 1 : 0);
        parcel.writeInt(this.hasMonth ? 1 : 0);
    }
}
