/*
 * Fetches push tokens from the push clients configured under "gcm", "hcm" and "rcm", merges them
 * over the previously saved tokens, stores the result and returns it as JSON. getPushToken loads
 * the saved tokens, then getTokenMap starts one coroutine per source and waits for them: first up
 * to TIMEOUT for all of them, then, if none has a token by then, for the first successful one.
 * Failing sources and sources still running are written to tokensStatus and reported to analytics.
 * If no token can be found at all, the collected statuses are attached to an error event.
 */
package com.elvevan.android.push_lite.tokens

import android.content.Context
import com.elvevan.android.push_lite.analytics.data.events.EventLevel
import com.elvevan.android.push_lite.analytics.data.events.ExceptionEvent
import com.elvevan.android.push_lite.analytics.data.events.Mechanism
import com.elvevan.android.push_lite.analytics.manager.EventManager
import com.elvevan.android.push_lite.exception.InvalidTokenException
import com.elvevan.android.push_lite.exception.NonCriticalTokenException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.Configuration
import com.elvevan.android.push_lite.repo.push.PushRepo
import com.elvevan.android.push_lite.utils.pushAddressToJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentHashMap

class TokenController(
    private val context: Context,
    private val configuration: Configuration,
    private val pushRepo: PushRepo,
    private val analyticsEventManager: EventManager
) {
    /**
     * Per-source failure text, keyed by source name. It is written from coroutines on
     * Dispatchers.Default, which is why it is a concurrent map. Nothing in this class clears it,
     * so entries from earlier calls are still present in later reports.
     */
    private val tokensStatus = ConcurrentHashMap<String, String>()


    /**
     * Reports to analytics that no source could provide a push token,
     * together with the collected status of every source.
     */
    private fun anySourceCantProvidePushToken(exception: Exception) {
        val exceptionEvent = ExceptionEvent(exception).apply {
            this.level = EventLevel.Error
            this.mechanism = Mechanism(
                handled = true,
                type = "getTokenCatchingAsync()",
                description = "description",
                data = mapOf(
                    "class" to "TokenController",
                    "function" to "getPushToken(context: Context)"
                )
            )
            // Each status becomes an extra entry keyed by its source, e.g. "hcm" to "Failed get
            // token from hcm: ...". The cast requires extra to be a MutableMap at runtime.
            tokensStatus.entries.forEach {
                (this.extra as MutableMap).put(it.key, it.value)
            }
        }
        TokenControllerAnalytics.prepAnalyticsAndSend(
            analyticsEventManager = analyticsEventManager,
            event = exceptionEvent,
            configuration = configuration,
            pushRepo = pushRepo,
            context = context
        )
    }

    /**
     * exceptionToAnalytics will be used to create analytics event and log it in analytics
     */
    private fun exceptionToAnalytics(
        e: Exception,
        function: String = "getTokenCatchingAsync(context: Context)"
    ) {
        // Sends at Warning level, while transferExceptionEventUnderRegistration defaults to Error.
        transferExceptionEventUnderRegistration(
            e,
            function,
            level = EventLevel.Warning
        )
    }

    private fun exceptionToAnalyticsFcm(
        e: Exception
    ) {
        transferExceptionEventUnderRegistration(
            e,
            "getPushToken(context: Context)"
        )
    }

    /**
     * Returns null when no client is configured for the key or when either token exception is
     * caught. Any other exception is not caught here; as a child of the withContext scope in
     * getTokenMap, it fails that scope.
     */
    private fun CoroutineScope.getTokenCatchingAsync(
        from: String,
        context: Context
    ): Deferred<String?> = async {
        try {
            configuration.pushClients[from]?.getToken(context)
        } catch (nonCriticalTokenException: NonCriticalTokenException) {
            // Uses the cause's message when there is one, otherwise the exception's own message.
            val message = nonCriticalTokenException.cause?.message ?: nonCriticalTokenException.message
            val status = "Failed get token from $from: $message"
            tokensStatus[from] = status

            // send analytics event
            exceptionToAnalytics(nonCriticalTokenException)
            Logger.e(status)
            // getTokenMap treats this null the same as an unconfigured source: no entry is added
            // for that key.
            null
        } catch (invalidTokenException: InvalidTokenException) {
            val message = invalidTokenException.cause?.message ?: invalidTokenException.message
            val status = "Failed get token from $from: $message"
            tokensStatus[from] = status

            // send analytics event
            exceptionToAnalytics(invalidTokenException)
            Logger.e(status)
            null
        }
    }

    private suspend fun getTokenMap(context: Context): Map<String, String> =
        withContext(Dispatchers.Default) {

            // All three requests start here at once and run in parallel.
            val deffered = mutableMapOf<String, Deferred<String?>>()
            deffered["gcm"] = getTokenCatchingAsync("gcm", context)
            deffered["hcm"] = getTokenCatchingAsync("hcm", context)
            deffered["rcm"] = getTokenCatchingAsync("rcm", context)

            val tokenMap = mutableMapOf<String, String>()

            //  If no one result comes in this time, we'll go through all deferred under select
            withTimeoutOrNull(TIMEOUT) {
                // Results are awaited in map order within 3000 ms, so a slow "gcm" holds up
                // reading an "hcm" that is already done. On timeout, any tokens already put stay
                // in tokenMap.
                deffered.forEach { (key, deferred) ->
                    val token = deferred.await()
                    token?.let { tokenMap[key] = it }
                }
            }

            // With at least one token in hand, sources still running are reported and cancelled
            // instead of waited for.
            if (tokenMap.isNotEmpty()) {
                sendAnalyticsIfActive(deffered)
                deffered.values.forEach { it.cancel() }
                return@withContext tokenMap
            }

            // Fallback path, reached only when no token arrived in time. Each select takes
            // whichever remaining Deferred completes first. A null result removes that source, so
            // the next round races the others. Three attempts match the three entries, so select
            // always has at least one clause.
            var attempts = 0

            // try to get any result from all Deferred, at most three times
            while (attempts < 3) {
                attempts++

                val result = select<SelectedToken> {
                    deffered.forEach { (key, deferred) ->
                        deferred.onAwait { result -> SelectedToken(key, result) }
                    }
                }

                if (result.isSuccess) {
                    // The !! throws unless a successful SelectedToken carries a non-null value.
                    tokenMap[result.key] = result.value!!
                    break
                } else {
                    deffered.remove(result.key)?.cancel()
                }

            }

            // Sources that are still running when the loop ends are reported, then cancelled.
            sendAnalyticsIfActive(deffered, true)
            //  However, when we finished, we will cancel everything
            deffered.values.forEach { it.cancel() }

            return@withContext tokenMap
        }

    /**
     * Only a Deferred that is still active is reported. One that has finished, with a token or
     * with null, is skipped.
     */
    private fun sendAnalyticsIfActive(
        deffered: MutableMap<String, Deferred<String?>>,
        saveToMap: Boolean = false
    ) {
        //  here we report every source that is still waiting for a token
        deffered.forEach {
            if (it.value.isActive) {
                val exception = NonCriticalTokenException("${it.key} did not provide a result before the timeout expired")
                tokensStatus[it.key] = "${it.key} did not provide a result before the timeout expired"
                //  exceptionToAnalytics will be used to create analytics event and log it in analytics
                exceptionToAnalytics(exception, "getTokenMap(context: Context)")
            }
        }
    }

    /**
     * Wraps the exception in a handled ExceptionEvent that names this class and the given
     * function, then sends it through TokenControllerAnalytics.
     */
    private fun transferExceptionEventUnderRegistration(
        exception: Exception,
        function: String,
        description: String = "Potential problem with PNS",
        level: EventLevel = EventLevel.Error
    ) {
        val exceptionEvent = ExceptionEvent(exception).apply {
            this.level = level
            this.mechanism = Mechanism(
                handled = true,
                type = "getTokenCatchingAsync()",
                description = description,
                data = mapOf(
                    "class" to "TokenController",
                    "function" to function
                )
            )
        }
        TokenControllerAnalytics.prepAnalyticsAndSend(
            analyticsEventManager = analyticsEventManager,
            event = exceptionEvent,
            configuration = configuration,
            pushRepo = pushRepo,
            context = context
        )
    }

    /**
     * Collects push tokens from GCM, HMS and RMS, saves them and returns them as JSON,
     * or null when no source can provide a token.
     */
    suspend fun getPushToken(context: Context): String? {

        // Saved tokens form the base, so a source that fails now keeps its last known token.
        val tokensMap = loadSavedTokens()

        val syncedTokens = getTokenMap(context)
        // Fresh tokens overwrite saved ones key by key; keys that got no token keep their saved
        // values.
        syncedTokens.forEach {
            if (it.value != null) tokensMap[it.key] = it.value!!
        }

        saveTokens(tokensMap)

        val pushAddress = tokensMap.pushAddressToJson()
        // An empty string and "{}" both mean no source has a token, now or from earlier saves.
        return if (pushAddress.isEmpty() || pushAddress == "{}") {
            anySourceCantProvidePushToken(InvalidTokenException("Any source cant provide push token"))
            null
        } else {
            pushAddress
        }
    }

    fun loadSavedTokens(): MutableMap<String, String> {

        val tokensMap = mutableMapOf<String, String>()

        val tokensData = pushRepo.localPreferences.getTokensData()

        // A stored field that is null leaves its key out of the map.
        tokensData?.fcm?.let { tokensMap["gcm"] = it }
        tokensData?.hcm?.let { tokensMap["hcm"] = it }
        tokensData?.rcm?.let { tokensMap["rcm"] = it }

        return tokensMap
    }

    fun saveTokens(map: MutableMap<String, String>) {
        // A key missing from map is stored as null, overwriting any earlier value for that source.
        val tokensData = TokensData(
            fcm = map["gcm"],
            hcm = map["hcm"],
            rcm = map["rcm"]
        )
        pushRepo.localPreferences.putTokensData(tokensData)
    }

    private companion object {
        /**
         * Milliseconds, as taken by withTimeoutOrNull.
         */
        const val TIMEOUT = 3000L
    }
}
