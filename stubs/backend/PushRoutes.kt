// Stand-in for the push server that the push SDK (com/elvevan) talks to, which can't be had
// here, and for the app backend's push-token registration: routes of the backend stand-in (see
// StandInBackend.kt). The SDK finds the push server through its server list, the manifest
// meta-data com.pushserver.android.serverIdList, whose primary server runs point at
// pushServerUrl. Devices, their subscribers and their messages are kept in the stand-in's data,
// each answer computed from them.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher

/** The push server's base URL, below the stand-in's: the value of the app's server list. */
val StandInBackend.pushServerUrl: String get() = baseUrl + "push"

/** The push server's key pair: the SDK encrypts the subscriber's id with its public half. */
private val keys = HashMap<StandInBackend, KeyPair>()

private fun StandInBackend.keyPair(): KeyPair = synchronized(keys) {
    keys.getOrPut(this) { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }
}

/** The stand-in's [key] array, made empty on first use. */
private fun StandInBackend.array(key: String): JsonArray =
    data.getAsJsonArray(key) ?: JsonArray().also { data.add(key, it) }

/** The registered device whose address the request's body names (as `deviceAddress.deviceAddress`). */
private fun StandInBackend.deviceOf(request: StandInBackend.Request): JsonObject? {
    val address = request.body?.asJsonObject?.get("deviceAddress")?.let {
        if (it.isJsonObject) it.asJsonObject["deviceAddress"]?.asString else it.asString
    } ?: return null
    return array("pushDevices").map { it.asJsonObject }.firstOrNull { it["deviceAddress"].asString == address }
}

/** The device [address]'s messages whose ids the body's [key] array lists. */
private fun StandInBackend.messagesNamed(request: StandInBackend.Request, address: String, key: String): List<JsonObject> {
    val ids = request.body!!.asJsonObject.getAsJsonArray(key).map { it.asString }.toSet()
    return array("pushMessages").map { it.asJsonObject }
        .filter { it["deviceAddress"].asString == address && it["messageId"].asString in ids }
}

/** 400 in the push server's error form, which the SDK reads as a service error. */
private fun serviceError(code: String) = StandInBackend.Response(400, mapOf("serviceError" to mapOf("code" to code)))

/**
 * Registers the push routes: `POST v1/push-register` of the app's backend (the user's FCM token,
 * stored per user and replacing `oldPushId`) and, below `push/`, the push server's device
 * registration, subscriber log-in and log-out, message sync, the marks of received, pushed and
 * read messages and the SDK's analytics settings and events, as `PushLiteApi`, `AnalyticsApi` and
 * `app.auth2.AuthApi` declare them.
 */
internal fun StandInBackend.pushRoutes() {
    route("POST", "v1/push-register") { request ->
        val user = userFor(request) ?: return@route unauthorized()
        val body = request.body?.asJsonObject ?: return@route StandInBackend.Response(400, null)
        val tokens = user.getAsJsonArray("pushTokens") ?: JsonArray().also { user.add("pushTokens", it) }
        body["oldPushId"]?.takeIf { !it.isJsonNull }?.let { tokens.remove(it) }
        if (body["pushId"] !in tokens) tokens.add(body["pushId"])
        StandInBackend.Response(200, null)
    }

    // A device comes with its tokens per push service ("gcm", "hcm") and, once registered, its
    // address; a new one gets the next address. The answer carries the server's public key.
    route("POST", "push/service/device/registerPushDevice") { request ->
        val body = request.body?.asJsonObject ?: return@route StandInBackend.Response(400, null)
        val info = body.getAsJsonObject("pushDeviceInfo")
        val devices = array("pushDevices")
        val device = deviceOf(request) ?: JsonObject().also {
            it.addProperty("deviceAddress", "device-${devices.size() + 1}")
            devices.add(it)
        }
        device.add("deviceUid", info["deviceUid"])
        device.add("installationUid", info["installationUid"])
        device.add("pnsPushAddresses", info["pnsPushAddresses"])
        StandInBackend.Response(200, mapOf(
            "deviceAddress" to mapOf("deviceAddress" to device["deviceAddress"].asString),
            "devicePubKey" to Base64.getEncoder().encodeToString(keyPair().public.encoded)
        ))
    }

    // The subscriber's id and id type come RSA-encrypted under the public key; the device keeps
    // them decrypted. Log-out forgets them.
    route("POST", "push/device/registration") { request ->
        val body = request.body?.asJsonObject ?: return@route StandInBackend.Response(400, null)
        val device = array("pushDevices").map { it.asJsonObject }
            .firstOrNull { it["deviceAddress"].asString == body["deviceAddress"].asString }
            ?: return@route serviceError("DEVICE_ADDRESS_INVALID")
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keyPair().private) }
        fun decrypt(key: String) = String(cipher.doFinal(Base64.getDecoder().decode(body[key].asString)), Charsets.UTF_8)
        device.addProperty("subscriberId", decrypt("subscriberId"))
        device.addProperty("subscriberIdType", decrypt("subscriberIdType"))
        StandInBackend.Response(200, null)
    }
    route("POST", "push/device/logout") { request ->
        val body = request.body?.asJsonObject ?: return@route StandInBackend.Response(400, null)
        array("pushDevices").map { it.asJsonObject }
            .firstOrNull { it["deviceAddress"].asString == body["deviceAddress"].asString }
            ?.apply { remove("subscriberId"); remove("subscriberIdType") }
        StandInBackend.Response(200, null)
    }

    // The device's messages not yet handed over, and the ids of those read; the sync token is
    // how many messages the device had at the last sync.
    route("POST", "push/service/messages/sync") { request ->
        val device = deviceOf(request) ?: return@route serviceError("DEVICE_ADDRESS_INVALID")
        val address = device["deviceAddress"].asString
        val messages = array("pushMessages").map { it.asJsonObject }.filter { it["deviceAddress"].asString == address }
        val from = request.body!!.asJsonObject["syncToken"]?.takeIf { !it.isJsonNull }?.asString?.toIntOrNull() ?: 0
        StandInBackend.Response(200, mapOf(
            "pushMessage" to messages.drop(from).map { message ->
                mapOf(
                    "messageId" to message["messageId"].asString,
                    "shortMessage" to message["text"].asString,
                    "fullMessage" to message["text"].asString,
                    "read" to message["read"].asBoolean,
                    "secured" to false,
                    "sentAt" to mapOf("millis" to message["sentAt"].asLong),
                    "sessionKey" to message["sessionKey"].asString,
                    "pushAttributes" to mapOf("title" to message["title"].asString, "deeplink" to message["deeplink"].asString)
                )
            },
            "readMessageId" to messages.filter { it["read"].asBoolean }.map { it["messageId"].asString },
            "nextSyncToken" to messages.size.toString(),
            "needYetAnotherRequest" to false,
            "needSessionKey" to false
        ))
    }

    // The SDK's analytics: the server's settings for devices, the seed's `pushDeviceSettings`
    // (whether the SDK sends its events), and the events it sends, kept with the device's info
    // in `pushEvents`.
    route("POST", "push/device-analytic/manageSettings") { _ ->
        StandInBackend.Response(200, mapOf("deviceSettings" to data.getAsJsonObject("pushDeviceSettings")))
    }
    route("POST", "push/device-analytic/acceptEvent") { request ->
        val body = request.body?.asJsonObject ?: return@route StandInBackend.Response(400, null)
        array("pushEvents").add(body)
        StandInBackend.Response(200, null)
    }

    // Each mark sets its flag on the device's messages that the body names.
    for ((path, key, flag) in listOf(
        Triple("push/service/messages/received", "receivedMessageId", "received"),
        Triple("push/service/messages/pushReceived", "serverMessageId", "pushReceived"),
        Triple("push/service/messages/read", "readMessageId", "read"),
    )) {
        route("POST", path) { request ->
            val device = deviceOf(request) ?: return@route serviceError("DEVICE_ADDRESS_INVALID")
            messagesNamed(request, device["deviceAddress"].asString, key).forEach { it.addProperty(flag, true) }
            StandInBackend.Response(200, null)
        }
    }
}

/**
 * What the push server does to send a message: keeps it for the device [deviceAddress] and hands
 * back the data that FCM delivers to the device, as the SDK reads it (the SDK draws it itself:
 * `forceDrawNotification`). Tests play FCM with it.
 */
fun StandInBackend.sendPush(deviceAddress: String, title: String, text: String, deeplink: String): Map<String, String> =
    synchronized(data) {
        val messages = array("pushMessages")
        val id = (1000 + messages.size() + 1).toString()
        val sentAt = System.currentTimeMillis()
        messages.add(JsonObject().apply {
            addProperty("messageId", id)
            addProperty("deviceAddress", deviceAddress)
            addProperty("title", title)
            addProperty("text", text)
            addProperty("deeplink", deeplink)
            addProperty("sessionKey", "session-$id")
            addProperty("sentAt", sentAt)
            addProperty("received", false)
            addProperty("pushReceived", false)
            addProperty("read", false)
        })
        mapOf(
            "messageId" to "fcm-$id", "serverMessageId" to id, "chlSentAt" to sentAt.toString(),
            "sessionKey" to "session-$id", "alert" to text, "title" to title, "deeplink" to deeplink,
            "forceDrawNotification" to "true"
        )
    }

/** The stand-in's record of the device [deviceAddress] (its tokens, subscriber), or null. */
fun StandInBackend.pushDevice(deviceAddress: String): JsonObject? =
    data.getAsJsonArray("pushDevices")?.map { it.asJsonObject }?.firstOrNull { it["deviceAddress"].asString == deviceAddress }

/** The stand-in's record of the push message [messageId] (received, pushReceived, read), or null. */
fun StandInBackend.pushMessage(messageId: String): JsonObject? =
    data.getAsJsonArray("pushMessages")?.map { it.asJsonObject }?.firstOrNull { it["messageId"].asString == messageId }
