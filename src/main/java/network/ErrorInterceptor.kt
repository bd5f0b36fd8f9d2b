/*
 * Maps each HTTP exchange to app errors. A call that cannot proceed becomes NoNetworkException,
 * and an unsuccessful response is sorted by its status code. A 401 publishes an unauthorized event
 * and restarts the launch screen. Codes in errorCodes throw a server-unavailable error, and other
 * failures throw what the JSON error body says.
 */
package network

import android.content.Intent
import location.callback.ContextHolder
import com.google.gson.Gson
import app.device.ConverterHolder
import app.device.StringResolver
import java.nio.charset.Charset
import ru.lanlalix.domain.exceptions.NoNetworkException
import ru.lanlalix.features.launch.AppActivity
import ru.lanlalix.network.ErrorNetworkException
import ru.lanlalix.network.model.ErrorDto
import ru.lanlalix.recipient.R
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor(
    private val gson: Gson,
    private val resources: ContextHolder,
    private val unauthorizedEvents: ConverterHolder,
    private val resourceProvider: StringResolver,
) : Interceptor {
    /**
     * Any exception while proceeding becomes NoNetworkException. (The first commit also raised a
     * network-status flag here for real network errors; nothing reads that flag, so it is left out.)
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        runCatching {
            val request = chain.request()
            chain.proceed(request)
        }.getOrElse {
            throw NoNetworkException(resourceProvider.resolve(R.string.no_internet_alert_text), null)
        }.apply {
            // Successful responses pass through untouched; since apply returns the response,
            // branches that do not throw also hand it back.
            if (isSuccessful) return@apply

            when (code) {
                401 -> {
                    unauthorizedEvents.converter.onNext(true)

                    // Restart the app in a fresh task
                    resources.context.startActivity(
                        Intent(resources.context, AppActivity::class.java).apply {
                            // NEW_TASK allows starting the activity from a non-activity context,
                            // and CLEAR_TASK drops the existing back stack.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                    )
                }

                in errorCodes -> {
                    throw ErrorNetworkException(
                        code.toString(),
                        resourceProvider.resolve(R.string.server_unavailable_error)
                    )
                }

                else -> {
                    body?.source()?.run {
                        // If the body is missing, is not valid JSON or parses to null, nothing is
                        // thrown and the response passes through.
                        runCatching {
                            // Loads the whole body, then reads from a clone so that the body
                            // itself stays unread for later consumers.
                            request(Long.MAX_VALUE)
                            gson.fromJson(buffer.clone().readString(UTF_8), ErrorDto::class.java)
                        }.getOrNull()?.run {
                            throw ErrorNetworkException(code, message)
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Holds 500 to 503 and 404; for example, a 502 throws with the code "502".
         */
        private val errorCodes = (500..503) + 404
        private val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
