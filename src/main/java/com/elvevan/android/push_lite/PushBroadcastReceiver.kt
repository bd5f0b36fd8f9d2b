/*
 * Carries push events between the library and the host app through broadcasts limited to this
 * app's package and guarded by a permission. The companion's send methods build an Intent with one
 * action and its extras, and onReceive reads the action back, unpacks the same extras by key and
 * calls the matching callback. A subclass must implement the four abstract callbacks. The open
 * ones forward by default to a LiteProxyDispatcher that onReceive creates anew for each broadcast.
 * Each sender and its branch in onReceive must agree on action and key constants, so changing one
 * side needs the same change on the other.
 */
package com.elvevan.android.push_lite

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.notification.dispatcher.proxy.LiteProxyDispatcher
import com.elvevan.android.push_lite.notification.dispatcher.proxy.ProxyDispatcher
import com.elvevan.android.push_lite.notification.entity.PushAction
import com.elvevan.android.push_lite.repo.push.remote.model.PushMessage

abstract class PushBroadcastReceiver : BroadcastReceiver() {

    /**
     * Set only in onReceive. Before the first broadcast it is null, so the default open handlers
     * then do nothing but log.
     */
    private var proxyDispatcher: ProxyDispatcher? = null

    public abstract fun onStatusChanged(context: Context, registrationId: String)

    public abstract fun onDeviceAddressChanged(context: Context, newDeviceAddress: String)

    public abstract fun onError(context: Context, errorMessage: String)

    public abstract fun onDeviceAddressProblems(context: Context, errorCode: String)

    /**
     * By default this forwards the messages to the dispatcher and returns false. onReceive only
     * logs this Boolean, so an override's return value changes nothing but that log line.
     */
    public open fun onLongPushReceived(context: Context, pushMessages: List<PushMessage>): Boolean {
        proxyDispatcher?.onLongPushReceived(pushMessages)
        return false
    }

    public open fun onShortPushReceived(
        context: Context,
        messageId: String?,
        alert: String?,
        bundle: Bundle
    ) {
        Logger.d("onShortPushReceived with alert: $alert\nmessageId: $messageId\nbundle: $bundle")
        proxyDispatcher?.onShortPushReceived(context, messageId, alert, bundle)
    }

    public open fun onHideByAction(pushAction: PushAction) {
        Logger.d("onHideByAction with pushAction: $pushAction")
        proxyDispatcher?.onHideByAction(pushAction)
    }

    /**
     * The default only logs; unlike the other open handlers it does not touch the dispatcher.
     */
    public open fun messagesWereRead(messageIds: List<String>) {
        Logger.d("messagesWereRead: $messageIds")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A new dispatcher is built on every broadcast before any callback runs, so overrides that
        // call super always get one bound to this call's context.
        proxyDispatcher = LiteProxyDispatcher(context)
        val action = intent.action
        Logger.d("onReceive: %s", action)
        // Actions are compared constant first, so a null intent action matches no branch and the
        // broadcast is ignored.
        if (ACTION_NEW_PUSH_MESSAGE == action) {
            val parameters = intent.getBundleExtra(KEY_NEW_PUSH_PARAMETERS)
            // A push without its parameters Bundle is dropped entirely, even when alert text or an
            // id is present; those two may still be null when it is delivered.
            if (parameters != null) {
                onShortPushReceived(
                    context,
                    intent.getStringExtra(KEY_MESSAGE_ID),
                    intent.getStringExtra(KEY_NEW_PUSH_MESSAGE),
                    parameters
                )
            }
        } else if (ACTION_RECEIVER_CHANGED == action) {
            Logger.d("onStatusChanged")
            val newId = intent.getStringExtra(KEY_RECEIVER_ID)
            if (newId != null) {
                onStatusChanged(context, newId)
            }
        } else if (ACTION_DEVICE_ADDRESS_CHANGED == action) {
            val newDeviceAddress = intent.getStringExtra(KEY_NEW_DEVICE_ADDRESS)
            // The flag defaults to false when absent, so only an intent from
            // sendDeviceAddressUpdateFailed, which sets it to true, reaches the else branch.
            if (!intent.getBooleanExtra(KEY_FAILED_TOKEN, false)) {
                Logger.d("onDeviceAddressChanged")
                if (newDeviceAddress != null) {
                    onDeviceAddressChanged(context, newDeviceAddress)
                }
            } else {
                Logger.d("onDeviceAddressProblems")
                if (newDeviceAddress != null) {
                    // On failure the same extra holds the error code rather than an address, as
                    // sendDeviceAddressUpdateFailed writes it; a null code skips the callback.
                    onDeviceAddressProblems(context, newDeviceAddress)
                }
            }
        } else if (ACTION_ERROR == action) {
            val errorMessage = intent.getStringExtra(KEY_ERROR)
            Logger.d("onError: $errorMessage")
            // Unlike the other branches, this one fires even without the extra, and a null message
            // becomes a fixed text.
            onError(context, errorMessage ?: "undefined error")
        } else if (ACTION_LONG_MESSAGES_RECEIVED == action) {
            // Starts empty, so the callback still runs with an empty list when the extra is
            // missing or cannot be read.
            var pushMessages = emptyList<PushMessage>()
            try {
                val messages =
                    intent.getParcelableArrayListExtra<PushMessage>(KEY_MESSAGES)
                if (messages != null) {
                    pushMessages = messages
                }
            } catch (e: Exception) {
                Logger.d(e, "ParcelableArrayList data caused exception:")
            }
            Logger.d("saveMessages result: %s", onLongPushReceived(context, pushMessages))
        } else if (ACTION_MESSAGES_WERE_READ == action) {
            val messageIds = intent.getStringArrayListExtra(KEY_MESSAGE_WERE_READ)
            if (messageIds != null) {
                messagesWereRead(messageIds)
            }
        } else if (ACTION_HIDE_PUSH_MESSAGE == action) {
            // A missing PushAction skips the callback, so nothing is hidden.
            val pushAction = intent.getParcelableExtra<PushAction>(KEY_PUSH_ACTION)
            if (pushAction != null) {
                onHideByAction(pushAction)
            }
        }
    }

    companion object {

        /**
         * BASE_NAMESPACE comes first: a constant may only read constants declared above it. For
         * example, ACTION_ERROR is "com.pushserver.android.ERROR_EVENT".
         */
        protected const val BASE_NAMESPACE = "com.pushserver.android."
        protected const val ACTION_NEW_PUSH_MESSAGE =
            BASE_NAMESPACE + "NEW_PUSH_MESSAGE_EVENT"
        protected const val ACTION_RECEIVER_CHANGED =
            BASE_NAMESPACE + "RECEIVER_CHANGED_EVENT"
        protected const val ACTION_DEVICE_ADDRESS_CHANGED =
            BASE_NAMESPACE + "DEVICE_ADDRESS_CHANGED_EVENT"
        protected const val ACTION_ERROR = BASE_NAMESPACE + "ERROR_EVENT"
        protected const val ACTION_LONG_MESSAGES_RECEIVED =
            "$BASE_NAMESPACE" + "LONG_MESSAGES_RECEIVED"
        protected const val ACTION_MESSAGES_WERE_READ =
            BASE_NAMESPACE + "MESSAGES_WERE_READ"
        protected const val ACTION_HIDE_PUSH_MESSAGE =
            BASE_NAMESPACE + "HIDE_PUSH_MESSAGE_EVENT"
        protected const val PERMISSION_POSTFIX = ".permission.pushserver.RECEIVE"
        protected const val KEY_MESSAGE_ID = "key.message.id"
        protected const val KEY_NEW_PUSH_PARAMETERS = "key.new.push.parameters"
        protected const val KEY_NEW_PUSH_MESSAGE = "key.new.push.message"
        protected const val KEY_MESSAGES = "key.messages"
        protected const val KEY_MESSAGE_WERE_READ = "key.messages.were.read"
        protected const val KEY_PUSH_ACTION = "key.push.action"
        protected const val KEY_RECEIVER_ID = "key.receiver.id"
        protected const val KEY_NEW_DEVICE_ADDRESS = "key.new.device.address"
        protected const val KEY_FAILED_TOKEN = "key.failed.token"
        protected const val KEY_ERROR = "key.error"

        /**
         * Each sender below limits its Intent to this app's own package and requires receivers to
         * hold permissionPrefix + PERMISSION_POSTFIX. For the prefix my.app that is
         * my.app.permission.pushserver.RECEIVE. A null id is still sent, but onReceive then skips
         * onStatusChanged.
         */
        fun sendNewReceiverId(context: Context, permissionPrefix: String, id: String?) {
            val intent = Intent(ACTION_RECEIVER_CHANGED)
            intent.putExtra(KEY_RECEIVER_ID, id)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent, permissionPrefix + PERMISSION_POSTFIX)
        }

        /**
         * A null parameters Bundle makes onReceive drop this message, since that branch needs the
         * Bundle to be present.
         */
        fun sendNewPushMessage(
            context: Context,
            permissionPrefix: String,
            messageId: String?,
            alertText: String?,
            parameters: Bundle?
        ) {
            val intent = Intent(ACTION_NEW_PUSH_MESSAGE)
            intent.putExtra(KEY_MESSAGE_ID, messageId)
            intent.putExtra(KEY_NEW_PUSH_MESSAGE, alertText)
            intent.putExtra(KEY_NEW_PUSH_PARAMETERS, parameters)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent, permissionPrefix + PERMISSION_POSTFIX)
        }

        /**
         * Pairs with the ACTION_ERROR branch, which turns a null error into its fallback text.
         */
        fun sendError(context: Context, permissionPrefix: String?, error: String?) {
            val intent = Intent(ACTION_ERROR)
            intent.putExtra(KEY_ERROR, error)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent, permissionPrefix + PERMISSION_POSTFIX)
        }

        fun sendDeviceAddressUpdated(context: Context, permissionPrefix: String, token: String?) {
            val intent = Intent(ACTION_DEVICE_ADDRESS_CHANGED)
            intent.putExtra(KEY_NEW_DEVICE_ADDRESS, token)
            // With the flag false, the receiver treats this as success and passes the token to
            // onDeviceAddressChanged.
            intent.putExtra(KEY_FAILED_TOKEN, false)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent, permissionPrefix + PERMISSION_POSTFIX)
        }

        fun sendDeviceAddressUpdateFailed(context: Context, permissionPrefix: String, code: String?) {
            val intent = Intent(ACTION_DEVICE_ADDRESS_CHANGED)
            // The error code travels in the address key; the true flag below is what tells
            // onReceive to call onDeviceAddressProblems instead.
            intent.putExtra(KEY_NEW_DEVICE_ADDRESS, code)
            intent.putExtra(KEY_FAILED_TOKEN, true)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent, permissionPrefix + PERMISSION_POSTFIX)
        }

        fun saveMessages(
            context: Context,
            permissionPrefix: String,
            pushMessages: ArrayList<PushMessage>?
        ) {
            val intent = Intent(ACTION_LONG_MESSAGES_RECEIVED)
            // A null list arrives as a missing extra, and onReceive then falls back to an empty
            // one.
            intent.putParcelableArrayListExtra(KEY_MESSAGES, pushMessages)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent, permissionPrefix + PERMISSION_POSTFIX)
        }

        fun messagesWereRead(context: Context, permissionPrefix: String, messageIds: List<String>) {
            val intent = Intent(ACTION_MESSAGES_WERE_READ)
            // putStringArrayListExtra needs an ArrayList, so the List is copied into one first.
            intent.putStringArrayListExtra(KEY_MESSAGE_WERE_READ, ArrayList(messageIds))
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent, permissionPrefix + PERMISSION_POSTFIX)
        }

        fun hideMessage(context: Context, permissionPrefix: String, pushAction: PushAction?) {
            val intent = Intent(ACTION_HIDE_PUSH_MESSAGE)
            // A null action is put as null, and the receiver then skips onHideByAction.
            intent.putExtra(KEY_PUSH_ACTION, pushAction)
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent, permissionPrefix + PERMISSION_POSTFIX)
        }
    }
}
