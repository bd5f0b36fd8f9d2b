/*
 * Retrofit declarations of the authentication endpoints: VK token exchange, two versions of phone
 * code sending, code verification, the public country code list and account deletion. Every call
 * is a suspend function, so callers must run them inside a coroutine. The repository sends the
 * phone and code requests here and pulls the confirmation id and token out of the responses.
 */
package auth.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import ru.lanlalix.features.auth.data.dto.AuthConfirmationResponse
import ru.lanlalix.features.auth.data.dto.AuthTokenResponse
import ru.lanlalix.features.auth.data.dto.CountryCodeDtoNew
import ru.lanlalix.features.auth.data.dto.DeleteAccountRequest
import ru.lanlalix.features.auth.data.dto.PhoneCodeRequest
import ru.lanlalix.features.auth.data.dto.VerifyCodeRequest
import ru.lanlalix.features.auth.data.dto.vk.VkAuthRequest
import ru.lanlalix.features.auth.data.dto.vk.VkAuthResponse

interface AuthApiService {
    @POST(value = "v2/vk/auth")
    suspend fun vkAuth(@Body request: VkAuthRequest): VkAuthResponse

    /**
     * Same request and response types as sendCodeV2; only the path differs.
     */
    @POST("v3/send-code")
    suspend fun sendCodeV3(@Body request: PhoneCodeRequest): AuthConfirmationResponse

    @POST(value = "v2/send-code")
    suspend fun sendCodeV2(@Body request: PhoneCodeRequest): AuthConfirmationResponse

    @POST(value = "v1/verify-code")
    suspend fun verifyCode(@Body request: VerifyCodeRequest): AuthTokenResponse

    @GET(value = "v2/public/country-code")
    suspend fun getCountryCodes(): List<CountryCodeDtoNew>

    @HTTP(method = "DELETE", path = "v1/profile/delete", hasBody = true)
    suspend fun deleteAccount(@Body request: DeleteAccountRequest)
}
