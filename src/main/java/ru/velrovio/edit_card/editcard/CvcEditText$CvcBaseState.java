/*
 * Saved view state that adds an int value and a focus flag to the superclass state, written in a
 * fixed order.
 */
package ru.velrovio.edit_card.editcard;

import parcels.StateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class CvcEditText$CvcBaseState extends View.BaseSavedState {
    public static final Parcelable.Creator<CvcEditText$CvcBaseState> CREATOR = new StateCreator(13);
    public int cvcValue;
    public boolean focused;

    public CvcEditText$CvcBaseState(Parcel parcel) {
        super(parcel);
    }

    public CvcEditText$CvcBaseState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The order is cvcValue, then focused as 1 or 0; a reader must take them back in the same
        // sequence.
        parcel.writeInt(this.cvcValue);
        parcel.writeInt(this.focused ? 1 : 0);
    }
}
