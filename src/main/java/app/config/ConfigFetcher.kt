/*
 * Fetches the config from the provider only while holding a permit of the shared semaphore.
 */
package app.config

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

class ConfigFetcher(
    private val configState: AutoCloseProvider,
    private val prefs: Preferences,
    private val lock: Semaphore,
    private val provider: ConfigProvider
) {

    suspend fun loadConfig(): Config = lock.withPermit {
        // An empty context keeps the caller's dispatcher, and withPermit frees the permit even if
        // getConfig throws.
        withContext(EmptyCoroutineContext) {
            this@ConfigFetcher.provider.getConfig()
        }
    }
}
