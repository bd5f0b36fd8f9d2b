// Stand-in for Huawei HMS Location Kit internals (not served here): the SDM constants holder.
package com.huawei.location.sdm;

/**
 * Holds the one value the app reads, under the name the app reads it by.
 */
public final class b_2 {
    /** The shared value; the app only reads it and uses nothing of it. */
    public static final Object b = new Object();

    private b_2() {
    }
}
