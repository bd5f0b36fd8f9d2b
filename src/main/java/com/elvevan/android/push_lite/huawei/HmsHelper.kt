package com.elvevan.android.push_lite.huawei

import android.content.Context
import com.elvevan.android.push_lite.RegistrationWorker
import com.elvevan.android.push_lite.logger.Logger
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException

internal object HmsHelper {
    /**
     * The same scope is used for getToken and deleteToken, so both calls address the same token.
     */
    const val TOKEN_SCOPE = "HCM"

    @JvmStatic
    @Throws(ApiException::class)
    fun requestTokenFromHcm(context: Context): String? {
        val appId = getHcmAppId(context)
        val hmsInstanceId = HmsInstanceId.getInstance(context)
        Logger.d("Current HCM HmsInstanceId: %s", hmsInstanceId)
        return hmsInstanceId.getToken(appId, TOKEN_SCOPE)
    }

    /**
     * get app id from the AGConnect options
     * @param context context
     * @return app id
     */
    fun getHcmAppId(context: Context) = try {
        // Any failure reading the AGConnect options yields an empty app id instead of throwing.
        AGConnectOptionsBuilder().build(context).getString("client/app_id")
    } catch (e: Exception) {
        Logger.d("getHcmAppId problem with exception e", e)
        ""
    }

    fun getHcmSenderId(context: Context): String {
        return try {
            // Same fallback as getHcmAppId: errors give an empty sender id.
            AGConnectOptionsBuilder().build(context).getString("client/client_id")
        } catch (e: Exception) {
            Logger.d("getHcmSenderId problem with exception e", e)
            ""
        }
    }

    /**
     * Delete token from HCM server.
     *
     * @throws ApiException HMS exception
     */
    @JvmStatic
    @Throws(ApiException::class)
    fun deleteToken(context: Context) {
        // get App ID
        val appId = getHcmAppId(context)
        // get instance
        val hmsInstanceId: HmsInstanceId = HmsInstanceId.getInstance(context)
        Logger.d("Current HCM HmsInstanceId: %s", hmsInstanceId)
        // delete token from HCM server
        Logger.d("Delete hcm token")
        hmsInstanceId.deleteToken(appId, TOKEN_SCOPE)
    }

    /**
     * recreate the device HCM token and register again
     */
    @JvmStatic
    @Throws(ApiException::class)
    fun updateTokenFromHcm(context: Context) {
        // get App ID
        val appId = getHcmAppId(context)
        // get instance
        val hmsInstanceId: HmsInstanceId = HmsInstanceId.getInstance(context)
        Logger.d("Current HCM HmsInstanceId: %s", hmsInstanceId)
        // The old token is deleted and the cache cleared before the new request. A later
        // onNewToken carrying the new token then differs from the cache and gets registered.
        hmsInstanceId.deleteToken(appId, TOKEN_SCOPE)
        HcmPushService.newPushToken = null
        // get HCM token
        hmsInstanceId.getToken(appId, TOKEN_SCOPE)

        // The token returned above is not kept. Registration is started without a token pair.
        RegistrationWorker.register(context)
    }
}
