// Stand-in for Huawei HMS Location Kit internals (not served here): a location in a parcel.
package com.huawei.location.resp;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps one location, under the names the app uses: the location is {@code b}.
 */
public final class yn_2 implements Parcelable {
    /** The wrapped location, or null before one is set. */
    public Location b;

    /** Reads a wrapper written by {@link #writeToParcel}. */
    public static final Parcelable.Creator<yn_2> CREATOR = new Parcelable.Creator<yn_2>() {
        @Override
        public yn_2 createFromParcel(Parcel source) {
            yn_2 wrapper = new yn_2();
            wrapper.b = source.readParcelable(Location.class.getClassLoader());
            return wrapper;
        }

        @Override
        public yn_2[] newArray(int size) {
            return new yn_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the location as a parcelable, or null when there is none. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(b, flags);
    }
}
