package app.environment

/**
 * The backend environments that the base-URL setting can name. EnvironmentStore picks the host by
 * the ordinal, so the order is stage, release candidate, production.
 */
enum class ServerEnvironment {
    STAGE,
    RC,
    PROD,
}
