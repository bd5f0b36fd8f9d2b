// Stand-in for Huawei HMS Location Kit internals (not served here): the SDM worker thread's parts.
package com.huawei.location.sdm;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The parts of a running SDM worker that the app stops: its handler, its thread and its
 * handler thread, named as the app names them. All are null until set.
 */
public final class Sdm {
    /** The handler that takes the worker's messages. */
    public Handler c;
    /** The handler thread that the worker runs on. */
    public HandlerThread f;
    /** The worker's thread. */
    public Thread g;
}
