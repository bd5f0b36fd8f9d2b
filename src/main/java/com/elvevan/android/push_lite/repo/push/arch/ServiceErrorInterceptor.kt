/*
 * Marks responses whose JSON body holds a service or system error as status 400, while the body
 * stays the same. Retrofit then treats them as unsuccessful, so ResultCall hands the body to the
 * error parser.
 */
package com.elvevan.android.push_lite.repo.push.arch

import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.push.remote.model.errors.ServerErrorDto
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.StandardCharsets

class ServiceErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        // A new Moshi instance is built for every intercepted response.
        val moshi = Moshi.Builder().build()

        val source = originalResponse.body?.source()
        // Buffers the whole body. Reading from a clone of the buffer leaves the original unread,
        // so the response can still be consumed downstream.
        source?.request(Long.MAX_VALUE)
        val content = source?.buffer?.clone()?.readString(StandardCharsets.UTF_8)

        try {
            val serverError = moshi.adapter(ServerErrorDto::class.java).fromJson(content.orEmpty())
            // A body carrying a service or system error is turned into a 400 response
            if (serverError?.serviceError != null || serverError?.systemError != null) {
                return originalResponse.newBuilder()
                    .code(400)
                    .build()
            }
        } catch (e: Exception) {
            // A body that is not valid JSON for this shape is only logged, and the response passes
            // through unchanged.
            Logger.d("ServiceErrorInterceptor", e)
        }
        return originalResponse
    }
}
