// Stand-in for the VK ID SDK (not served here): the TLS set-up of com.vk.id.network.http.ssl; it calls no network.
package com.vk.id.network.http.ssl

/** Sets up TLS for the SDK's HTTP client. */
class SSLConfigurator {
    companion object {
        /** Lazy set-up step of [configurator]: the stand-in sets up nothing and returns Unit. */
        fun a(configurator: SSLConfigurator): Any = Unit
    }
}
