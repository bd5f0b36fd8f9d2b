package compat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever

/** Registers broadcast receivers the same way on every Android version. */
object ReceiverCompat {

    /**
     * Registers [receiver] for [filter] as an exported receiver: the SMS retriever broadcasts come
     * from Google Play services and HMS, other apps, which Android 14 requires to be allowed
     * explicitly. Play services' SMS_RETRIEVED is taken only from a sender that holds
     * [SmsRetriever.SEND_PERMISSION], as Play services does; HMS sends its action to this app
     * with no permission, so the filter's other actions are registered without one.
     */
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        val playServices = IntentFilter()
        val others = IntentFilter()
        filter.actionsIterator().forEach {
            (if (it == SmsRetriever.SMS_RETRIEVED_ACTION) playServices else others).addAction(it)
        }
        if (playServices.countActions() > 0) {
            ContextCompat.registerReceiver(
                context, receiver, playServices, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
            )
        }
        if (others.countActions() > 0) {
            ContextCompat.registerReceiver(context, receiver, others, ContextCompat.RECEIVER_EXPORTED)
        }
    }
}
