// Stand-in for Huawei HMS Core instance id (not served here): getting and deleting push tokens.
package com.huawei.hms.aaid

import android.content.Context
import com.huawei.hms.common.ApiException

/**
 * Gets and deletes the app's push token. Without HMS Core there is no token: both calls fail
 * with an [ApiException], which the app catches.
 */
class HmsInstanceId private constructor() {

    /** Fails with an [ApiException]: no token can be had. */
    @Throws(ApiException::class)
    fun getToken(appId: String, scope: String): String? {
        throw ApiException.serviceMissing()
    }

    /** Fails with an [ApiException]: there is no token to delete. */
    @Throws(ApiException::class)
    fun deleteToken(appId: String, scope: String) {
        throw ApiException.serviceMissing()
    }

    companion object {
        private val instance = HmsInstanceId()

        /** Returns the one shared instance; [context] is not used. */
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = instance
    }
}
