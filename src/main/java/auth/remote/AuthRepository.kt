/*
 * Wraps the auth API calls and turns their responses into plain values for the UI layer: a token
 * string, a confirmation id or a country list. Phone code requests carry the phone, a seconds
 * timestamp and a SHA-256 hex signature built by the companion helper from those two values.
 * Loading country codes falls back to a single local entry when the request fails.
 */
package auth.remote

import app.device.StringResolver
import app.di2.EnvironmentStore
import app.logging.Logger2
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import ru.lanlalix.features.auth.data.dto.CountryCodeDtoNew
import ru.lanlalix.features.auth.data.dto.PhoneCodeRequest
import ru.lanlalix.features.auth.data.dto.VerifyCodeRequest
import ru.lanlalix.features.auth.data.dto.vk.VkAuthRequest
import ru.lanlalix.features.auth.phone.model.CountryCode
import ru.lanlalix.recipient.R

class AuthRepository(private val api: AuthApiService, private val resourceProvider: StringResolver, private val dispatcher: EnvironmentStore) {
    suspend fun exchangeVkToken(token: String): String {
        // A null token becomes an empty string, so callers must treat "" as a failed exchange
        // rather than expect an exception.
        return api.vkAuth(VkAuthRequest(token)).getToken() ?: ""
    }

    suspend fun loadCountryCodes(): List<CountryCode> {
        // Any exception, network or parsing, is logged and replaced by one locally built entry.
        // The caller therefore gets a usable list instead of an error.
        return try {
            val response: List<CountryCodeDtoNew> = api.getCountryCodes()
            response.map { it.toCountryCode(dispatcher) } }
        catch (e: Exception) {
            Logger2.instance.logError(e)
            val resString = resourceProvider.resolve(R.string.country_name_russia)
            val phoneCode: List<String> =  listOf("+7")
            val pattern: List<String> =  listOf("+7([000])[000]-[00]-[00]")
            listOf(CountryCode(resString, phoneCode, pattern, "file:///android_asset/ic_rus_phone_code_flag.png"))
        }
    }

    suspend fun sendPhoneCodeV3(phone: String, codeType: String?): String {
        // getTime() is in milliseconds. For a 13-digit value, keeping the first 10 digits leaves
        // whole seconds; for example 1234567890123 becomes "1234567890".
        val time = Date().getTime().toString().substring(0, 10)
        // Signs phone plus the same time string.
        return api.sendCodeV3(PhoneCodeRequest(phone, time, sha256Hex(phone + time), codeType)).getConfirmationId()
    }

    suspend fun sendPhoneCodeV2(phone: String): String {
        val time = Date().getTime().toString().substring(0, 10)
        // Same signing as V3, but the code type is always sent as null.
        return api.sendCodeV2(PhoneCodeRequest(phone, time, sha256Hex(phone + time), null)).getConfirmationId()
    }

    suspend fun verifyPhoneCode(phone: String, code: String): String {
        return api.verifyCode(VerifyCodeRequest(phone, code)).getToken()
    }

    companion object {
        @JvmStatic
        fun sha256Hex(password: String): String {
            var result = ""
            try {
                val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                val salt = "SALT_PLACEHOLDER"
                val bytes = digest.digest((password + salt).toByteArray(Charsets.UTF_8))
                for (b in bytes) {
                    // For a Byte argument, %02x yields two unsigned hex digits, so -1 prints as
                    // "ff".
                    result += String.format("%02x", b)
                }
            } catch (e: NoSuchAlgorithmException) {
                // do nothing
            }
            return result
        }
    }
}
