package ru.lanlalix.features.auth.code

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.AppLogger

/**
 * The SMS code screen's receiver of the SMS retrievers' broadcasts, registered while
 * [fragment] is started: Google Play services' SMS_RETRIEVED carries the consent intent, which the
 * fragment launches (its [SmsCodeInputFragment.handleConsentResult]); HMS's carries the message,
 * whose code the fragment submits when the status is 0 (success). Other actions are ignored.
 * (The receiver of app.auth.MultiEventReceiver's kind 0, which stays out of the build: its other
 * kinds serve classes that the build doesn't have.)
 */
class SmsRetrievedReceiver(private val fragment: SmsCodeInputFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.google.android.gms.auth.api.phone.SMS_RETRIEVED" ->
                SmsCodeInputFragment.handleConsentResult(fragment, intent.extras)

            "com.huawei.hms.auth.api.phone.SMS_RETRIEVED" -> {
                val extras = intent.extras
                when (val status = (extras?.get("com.huawei.hms.auth.api.phone.EXTRA_STATUS") as? Number)?.toInt()) {
                    0 -> fragment.handleSmsMessage(extras?.getString("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE"))
                    15 -> AppLogger.debug("HMS SMS consent timeout")
                    2022 -> AppLogger.debug("HMS SMS consent failed")
                    else -> AppLogger.debug("HMS SMS consent status=%s", status)
                }
            }
        }
    }
}
