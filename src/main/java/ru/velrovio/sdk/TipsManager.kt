package ru.velrovio.sdk

import android.content.Context
import android.content.Intent
import ru.velrovio.sdk.ui.activities.tips.PaymentTipsActivity

/**
 * The tips SDK's entry point for the app: [launch] opens the SDK's own activity
 * (PaymentTipsActivity) on the tips page that a [Config] names. The app gets it with
 * [getInstance] from any context; it keeps only the application context.
 */
class TipsManager private constructor(private val context: Context) {

    /**
     * Opens the tips page of [config]'s layout. The activity is started from the application
     * context, so as a new task.
     */
    fun launch(config: Config) {
        context.startActivity(
            Intent(context, PaymentTipsActivity::class.java)
                .putExtra(PaymentTipsActivity.EXTRA_LAYOUT_ID, config.layoutId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        @Volatile
        private var instance: TipsManager? = null

        /** The one [TipsManager] of the process, made on first use. */
        @JvmStatic
        fun getInstance(context: Context): TipsManager =
            instance ?: synchronized(this) {
                instance ?: TipsManager(context.applicationContext).also { instance = it }
            }
    }
}
