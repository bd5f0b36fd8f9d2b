package ru.velrovio.sdk

/**
 * What the tips SDK opens: the tips page of the layout [layoutId] (the receiver's page on the
 * SDK's payment server, which the app gets for an order's courier from its own backend). Made by
 * [Builder], as the app does: `Config.Builder(layoutId).build()`.
 */
class Config private constructor(val layoutId: String) {

    /** Builds the [Config] of the layout [layoutId]. */
    class Builder(private val layoutId: String) {
        fun build(): Config = Config(layoutId)
    }
}
