/*
 * Provides an OkHttp interceptor that repeats a request while it throws or gets a non-successful
 * response, up to three attempts in all.
 */
package com.elvevan.android.push_lite.repo.push.remote

import com.elvevan.android.push_lite.logger.Logger
import okhttp3.Interceptor
import okhttp3.Response

object RequestRepeater {

    private const val MAX_RETRY_COUNT = 3

    private fun proceed(chain: Interceptor.Chain, attempt: Int): Response {
        try {
            val response = chain.proceed(chain.request())
            // Attempts 1 and 2 retry; on attempt 3 a failing response is returned as is and an
            // exception is rethrown. The response is closed before a retry to free its connection.
            if (!response.isSuccessful && attempt < MAX_RETRY_COUNT) {
                Logger.e("Attempt ${attempt} request ${chain.request().url} fail with ${response.code}")
                response.close()
                return proceed(chain = chain, attempt = attempt + 1)
            }
            return response
        } catch (e: Exception) {
            Logger.e("Attempt ${attempt} request ${chain.request().url} fail with ${e.message}")
            if (attempt < MAX_RETRY_COUNT) {
                return proceed(chain = chain, attempt = attempt + 1)
            }
            throw e
        }
    }

    fun getRetryNetworkInterceptor(): Interceptor {
        return Interceptor { chain -> proceed(chain = chain, attempt = 1) }
    }
}
