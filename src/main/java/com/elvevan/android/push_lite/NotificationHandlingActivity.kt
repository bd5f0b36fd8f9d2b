/*
 * Handles an intent from a notification. It reads a PushAction parcel under the key "action" and
 * asks PushBroadcastReceiver to hide that message, then finishes straight away. onCreate and
 * onNewIntent follow the same handle-then-finish path. Injection in onCreate must come before
 * processIntent, because processIntent reads lateinit fields.
 */
package com.elvevan.android.push_lite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elvevan.android.push_lite.di.DaggerInjector
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.preventer.CrashPreventer
import com.elvevan.android.push_lite.repo.config.Configuration
import javax.inject.Inject

class NotificationHandlingActivity : Activity() {

    @Inject
    lateinit var configuration: Configuration

    @Inject
    lateinit var crashPreventer: CrashPreventer

    private fun processIntent() {
        crashPreventer.wrap {
            // If there are no extras or no action, nothing is sent, but the activity still
            // finishes.
            intent?.extras?.getParcelable<PushAction>("action")?.let { pushAction ->
                PushBroadcastReceiver.hideMessage(
                    applicationContext,
                    configuration.permissionsPrefix,
                    pushAction
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerInjector
            .getOrCreateLibComponent(this)
            .inject(this)

        processIntent()
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processIntent()
        finish()
    }
}
