/*
 * Saved view state that carries one boolean, checked, alongside the superclass state. CREATOR is
 * the hook Parcelable uses to rebuild instances.
 */
package ru.velrovio.edit_card.editcard;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import savedstate.ClassLoaderStateCreator;

public class CardActionButton$ActionButtonBaseState extends View.BaseSavedState {
    public static final Parcelable.ClassLoaderCreator<CardActionButton$ActionButtonBaseState> CREATOR = new ClassLoaderStateCreator(1);
    public boolean checked;

    public CardActionButton$ActionButtonBaseState(Parcel parcel) {
        super(parcel);
    }

    public CardActionButton$ActionButtonBaseState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The boolean goes in as an int, 1 or 0, after the superclass fields, so a reader must
        // consume the superclass state first.
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
