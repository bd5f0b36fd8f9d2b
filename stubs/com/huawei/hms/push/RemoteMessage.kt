// Stand-in for Huawei HMS Push Kit (not served here): a push message, down- or upstream.
package com.huawei.hms.push

import org.json.JSONObject

/**
 * A push message: its data as a JSON object text, and the notification part that a downstream
 * message may carry.
 *
 * @property data the message's key-value data as JSON object text
 */
class RemoteMessage private constructor(
    private val to: String,
    private val messageId: String?,
    val data: String,
) {
    /** The notification part; messages made here have none. */
    val notification: Notification? = null

    /** The title and body that a push shows. */
    class Notification(val title: String?, val body: String?)

    /**
     * Builds an upstream message to [to].
     */
    class Builder(private val to: String) {
        private var messageId: String? = null
        private val data = LinkedHashMap<String, String>()

        /** Sets the message id and returns this builder. */
        fun setMessageId(messageId: String?): Builder {
            this.messageId = messageId
            return this
        }

        /** Adds one key-value pair to the data and returns this builder. */
        fun addData(key: String, value: String): Builder {
            data[key] = value
            return this
        }

        /** Makes the message, with its data turned into JSON object text. */
        fun build(): RemoteMessage = RemoteMessage(to, messageId, JSONObject(data).toString())
    }
}
