// Stand-in for the log-in endpoints of the app's backend server (auth/remote/AuthApiService):
// the country codes, sending an SMS code (no SMS is sent: the code is printed in the log), checking
// it, and exchanging a VK ID access token, all computed from the data in memory.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

/**
 * Registers the log-in endpoints:
 * - GET v2/public/country-code: the seed's `countryCodes` (name, codes, formats, imageUrl);
 * - POST v3/send-code and v2/send-code: issues a six-digit code for the body's `phone` (the code
 *   screen reads six digits), prints it where an SMS would arrive and answers a fresh
 *   `confirmationId`;
 * - POST v1/verify-code: accepts only the code issued for the body's `confirmationId` and answers
 *   the phone's user's token: the seeded user's for its phone, else a new user's, added to `users`
 *   with a minimal profile; a wrong or unknown code is a 400 with the error body the app parses;
 * - POST v2/vk/auth: takes a VK ID stand-in access token (`vkid-<userId>-<32 hex digits>`) and
 *   answers the token of the user with that VK id (`vkId`), else a new user's, added to `users`.
 * Issued codes are kept in `data` under `smsCodes` (confirmation id to phone and code).
 */
internal fun StandInBackend.authRoutes() {
    route("GET", "v2/public/country-code") {
        StandInBackend.Response(200, data.getAsJsonArray("countryCodes"))
    }
    val sendCode = { request: StandInBackend.Request ->
        val phone = request.body?.asJsonObject?.get("phone")?.takeIf { !it.isJsonNull }?.asString
        if (phone.isNullOrEmpty()) {
            StandInBackend.Response(400, mapOf("code" to "BAD_REQUEST", "message" to "Не указан телефон"))
        } else {
            val code = (1..6).joinToString("") { Random.nextInt(10).toString() }
            val confirmationId = UUID.randomUUID().toString()
            smsCodes().add(confirmationId, JsonObject().apply {
                addProperty("phone", phone)
                addProperty("code", code)
            })
            println("stand-in backend: SMS code for $phone: $code")
            StandInBackend.Response(200, mapOf("confirmationId" to confirmationId))
        }
    }
    route("POST", "v3/send-code", sendCode)
    route("POST", "v2/send-code", sendCode)
    route("POST", "v1/verify-code") { request ->
        val body = request.body?.asJsonObject
        val confirmationId = body?.get("confirmationId")?.takeIf { !it.isJsonNull }?.asString
        val sent = confirmationId?.let { smsCodes().getAsJsonObject(it) }
        val code = body?.get("verificationCode")?.takeIf { !it.isJsonNull }?.asString
        if (sent == null || sent["code"].asString != code) {
            return@route StandInBackend.Response(400, mapOf("code" to "INVALID_CODE", "message" to "Неверный код"))
        }
        smsCodes().remove(confirmationId)
        StandInBackend.Response(200, mapOf("token" to userForPhone(sent["phone"].asString)["token"].asString))
    }
    route("POST", "v2/vk/auth") { request ->
        val vkToken = request.body?.asJsonObject?.get("vkToken")?.takeIf { !it.isJsonNull }?.asString
        if (vkToken == null || !Regex("vkid-\\d+-[0-9a-f]{32}").matches(vkToken)) {
            return@route StandInBackend.Response(400, mapOf("code" to "VK_AUTH_FAILED", "message" to "Неверный токен VK ID"))
        }
        val vkId = vkToken.split("-")[1].toLong()
        val user = data.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["vkId"]?.asLong == vkId }
            ?: newUser(null).apply { addProperty("vkId", vkId) }
        StandInBackend.Response(200, mapOf("token" to user["token"].asString))
    }
}

/** The codes issued so far, by confirmation id: `{ "phone": ..., "code": ... }`. */
private fun StandInBackend.smsCodes(): JsonObject =
    data.getAsJsonObject("smsCodes") ?: JsonObject().also { data.add("smsCodes", it) }

/** The last code issued for [phone] and not yet used, or null: where a test reads the "SMS". */
fun StandInBackend.lastSmsCode(phone: String): String? = synchronized(data) {
    smsCodes().entrySet().lastOrNull { it.value.asJsonObject["phone"].asString == phone }
        ?.value?.asJsonObject?.get("code")?.asString
}

/** The user whose profile has [phone]; a new one ([newUser]) when no user has it yet. */
private fun StandInBackend.userForPhone(phone: String): JsonObject =
    data.getAsJsonArray("users").map { it.asJsonObject }
        .firstOrNull { it.getAsJsonObject("profile").text("phone") == phone } ?: newUser(phone)

/**
 * A new user, added to `users`, with a fresh token and a minimal profile holding [phone] (none for
 * one who signed in with VK ID).
 */
private fun StandInBackend.newUser(phone: String?): JsonObject {
    val users: JsonArray = data.getAsJsonArray("users")
    val user = JsonObject().apply {
        addProperty("token", "user-token-" + UUID.randomUUID().toString().replace("-", ""))
        add("profile", JsonObject().apply {
            addProperty("id", users.size() + 1)
            addProperty("phone", phone)
            add("addresses", JsonArray())
            addProperty("receivePushEnabled", true)
            addProperty("isNeedSignAgreementAndProcessing", false)
        })
        add("searchHistory", JsonArray())
    }
    users.add(user)
    return user
}
