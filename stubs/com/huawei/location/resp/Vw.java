// Stand-in for Huawei HMS Location Kit internals (not served here): a list of locations in a parcel.
package com.huawei.location.resp;

import java.util.List;

/**
 * Holds a list of wrapped locations, under the names the app uses: the list is {@code b}.
 */
public final class Vw {
    /** The wrapped locations, or null when none were given. */
    public List<yn_2> b;

    /** Makes an empty holder; {@code kind} is not used. */
    public Vw(int kind) {
    }
}
