/*
 * Routes broadcasts to one of several owners, with kind fixed at construction choosing both the
 * owner's expected type and the handling: SMS retrieval for the code input fragment, a plain
 * callback, airplane-mode and connectivity changes posted to a NetworkMonitor's handler, charging,
 * battery or storage state for a ReceiverStateTracker, and measurement trigger and batch
 * notifications for a MeasurementService. The owner is cast on each broadcast, so an owner of the
 * wrong type fails only when the first broadcast arrives. Kinds 0, 2 and 3 ignore actions they do
 * not list, kind 1 reacts to any broadcast, and the measurement branch logs unknown actions as
 * errors.
 */
package app.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Handler
import androidx.work.Logger
import broadcast.BroadcastListener
import com.google.android.gms.internal.measurement.p8_2
import location.NetworkMonitor
import logging.AppLogger
import measurement.MeasurementFlags
import measurement.MeasurementService
import ru.lanlalix.features.auth.code.SmsCodeInputFragment
import tasks.TaskRunnable
import trackers.BatteryTag
import trackers.ChargingTag
import trackers.ReceiverStateTracker
import trackers.StorageTag

/**
 * Receiver shared by several owners; [kind] selects how the broadcast is handled
 * and what type [owner] has.
 */
class MultiEventReceiver(private val owner: Any, private val kind: Int) : BroadcastReceiver() {

    // Same as the primary constructor; the flag is ignored.
    constructor(owner: Any, kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) : this(owner, kind)

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                val fragment = owner as SmsCodeInputFragment
                // The Google action hands the raw extras to handleConsentResult, while the Huawei
                // action is decoded here from its status and message extras.
                when (intent?.action) {
                    "com.google.android.gms.auth.api.phone.SMS_RETRIEVED" -> SmsCodeInputFragment.handleConsentResult(
                        fragment,
                        intent?.extras
                    )
                    "com.huawei.hms.auth.api.phone.SMS_RETRIEVED" -> {
                        val extras = intent?.extras
                        // The status is accepted as any Number and converted to Int; a missing or
                        // non-numeric extra gives null, which falls to the else branch and is
                        // logged as "status=null".
                        val status = (extras?.get("com.huawei.hms.auth.api.phone.EXTRA_STATUS") as? Number)?.toInt()
                        when (status) {
                            0 -> {
                                // Only status 0 passes the message text on, and getString yields
                                // null when the message extra is absent, so handleSmsMessage can
                                // receive null.
                                fragment.handleSmsMessage(extras?.getString("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE"))
                            }
                            15 -> {
                                AppLogger.debug("HMS SMS consent timeout")
                            }
                            2022 -> {
                                AppLogger.debug("HMS SMS consent failed")
                            }
                            else -> {
                                AppLogger.debug("HMS SMS consent status=%s", status)
                            }
                        }
                    }
                }
            }
            1 -> {
                (owner as BroadcastListener).onBroadcast()
            }
            2 -> {
                val manager = owner as NetworkMonitor
                if (intent != null) {
                    val action = intent.action
                    if ("android.intent.action.AIRPLANE_MODE" == action) {
                        // Without a "state" extra nothing is sent; with it, message 10 carries 1
                        // or 0 in arg1 for true or false.
                        if (intent.hasExtra("state")) {
                            val booleanExtra =
                                if (intent.getBooleanExtra("state", false)) 1 else 0
                            val handler = manager.handler as Handler
                            handler.sendMessage(
                                handler.obtainMessage(10, booleanExtra, 0)
                            )
                            return
                        }
                        return
                    } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                        // The cast to ConnectivityManager is non-nullable, so this branch needs a
                        // non-null context; activeNetworkInfo can be null when no network is
                        // active, and that null is still sent as the object of message 9.
                        val networkInfo =
                            (context?.getSystemService("connectivity") as ConnectivityManager)
                                .activeNetworkInfo
                        val handler = manager.handler as Handler
                        // The work is posted to the monitor's Handler so it runs on that handler's
                        // thread instead of inside onReceive.
                        handler.sendMessage(
                            handler.obtainMessage(9, networkInfo)
                        )
                        return
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            3 -> {
                val tracker = owner as ReceiverStateTracker
                // The tracker's own kind picks the family: 0 is charging, 1 is battery and any
                // other value is storage, and each maps its actions to updateState(true) or
                // updateState(false).
                when (tracker.kind) {
                    0 -> {
                        // A null intent throws on intent!!, while a null action returns without
                        // logging; the same holds for the battery and storage branches.
                        val action = intent!!.action ?: return
                        Logger.get().debug(ChargingTag.TAG, "Received $action")
                        when (action) {
                            "android.os.action.DISCHARGING" -> {
                                tracker.updateState(false)
                            }
                            "android.os.action.CHARGING" -> {
                                tracker.updateState(true)
                            }
                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> {
                                tracker.updateState(false)
                            }
                            "android.intent.action.ACTION_POWER_CONNECTED" -> {
                                tracker.updateState(true)
                            }
                        }
                    }
                    1 -> {
                        if (intent!!.action == null) return
                        Logger.get().debug(BatteryTag.TAG, "Received ${intent.action}")
                        when (intent.action) {
                            "android.intent.action.BATTERY_LOW" -> {
                                tracker.updateState(false)
                            }
                            "android.intent.action.BATTERY_OKAY" -> {
                                tracker.updateState(true)
                            }
                        }
                    }
                    else -> {
                        if (intent!!.action == null) return
                        Logger.get().debug(StorageTag.TAG, "Received ${intent.action}")
                        when (intent.action) {
                            "android.intent.action.DEVICE_STORAGE_LOW" -> {
                                tracker.updateState(false)
                            }
                            "android.intent.action.DEVICE_STORAGE_OK" -> {
                                tracker.updateState(true)
                            }
                        }
                    }
                }
            }
            else -> {
                val service = owner as MeasurementService
                // A null intent or null action is logged as an error and ignored; checkInitialized
                // is called before each use of the logger or scheduler.
                if (intent == null) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.errorLog.log("App receiver called with null intent")
                    return
                }
                val action = intent.action
                if (action == null) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.errorLog.log("App receiver called with null action")
                    return
                }
                // The hash only narrows the match, and the string comparison confirms it, because
                // different strings can share a hash; a hash hit with a different string falls
                // through to the unknown-action log.
                when (action.hashCode()) {
                    -1928239649 -> {
                        if (action == "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                            p8_2.a()
                            // When the trigger flag is off the broadcast is dropped silently,
                            // without reaching the unknown-action log.
                            if (!service.config.isEnabled(null, MeasurementFlags.TRIGGER_FLAG)) {
                                return
                            }
                            val logger = service.logger
                            MeasurementService.checkInitialized(logger)
                            logger.verboseLog.log("App receiver notified triggers are available")
                            val scheduler = service.scheduler
                            MeasurementService.checkInitialized(scheduler)
                            scheduler.post(TaskRunnable(service, 26))
                            return
                        }
                    }
                    1279883384 -> {
                        if (action == "com.google.android.gms.measurement.BATCHES_AVAILABLE") {
                            val logger = service.logger
                            MeasurementService.checkInitialized(logger)
                            logger.verboseLog.log("[sgtm] App Receiver notified batches are available")
                            val scheduler = service.scheduler
                            MeasurementService.checkInitialized(scheduler)
                            // This branch passes the receiver itself, not service, as the
                            // runnable's first argument.
                            scheduler.post(TaskRunnable(this, 25))
                            return
                        }
                    }
                }
                // Reached by any action other than the two handled ones.
                val logger = service.logger
                MeasurementService.checkInitialized(logger)
                logger.errorLog.log("App receiver called with unknown action")
            }
        }
    }
}
