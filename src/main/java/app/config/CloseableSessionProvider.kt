package app.config

import app.image.ImageUtils

/**
 * Session provider that remembers whether it has been closed and guards access accordingly.
 */
class CloseableSessionProvider(
    private val sessionInput: SessionInput?,
    sessionRequestFactory: Factory,
    private val config: AppConfig
) : AutoCloseProvider() {

    private var closed = false

    @Synchronized
    override fun hasSessionInput(): SessionInput {
        // Fails with IllegalStateException after close.
        check(!closed) { "closed" }
        return sessionInput!!
    }

    override fun getAppConfig(): AppConfig = config

    @Synchronized
    override fun close() {
        // Shares the getter's lock, so no caller receives an input being closed.
        closed = true
        sessionInput?.let { ImageUtils.closeQuietly(it) }
    }
}
