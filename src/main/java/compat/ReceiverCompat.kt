package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Registers broadcast receivers the same way on every Android version. */
object ReceiverCompat {

    /**
     * Registers [receiver] for [filter] as an exported receiver: the SMS retriever broadcasts come
     * from Google Play services and HMS, other apps, which Android 14 requires to be allowed
     * explicitly.
     */
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }
}
