// Stand-in for the VK ID SDK (not served here): the silent sign-in helpers of com.vk.id.internal.auth.app.
package com.vk.id.internal.auth.app

import android.content.pm.ResolveInfo

/** An app on the device that can sign the user in to VK. The callers only pass it along. */
class VkAuthProviderInfo

/** Finds the apps that offer silent sign-in. The stand-in finds none. */
class SilentAuthServicesProvider {
    companion object {
        /** Checks [info]: the stand-in checks nothing and returns Unit. */
        fun a(info: VkAuthProviderInfo): Any = Unit

        /** Looks at one resolved [service] against [resolvers]: the stand-in returns Unit. */
        fun c(provider: SilentAuthServicesProvider, resolvers: List<*>, service: ResolveInfo): Any = Unit
    }
}

/** Helpers for an app's signature bytes. */
object SilentAuthInfoUtils {
    /** Reads [bytes]: the stand-in reads nothing and returns Unit. */
    fun a(bytes: ByteArray): Any = Unit

    /** Reads [bytes]: the stand-in reads nothing and returns Unit. */
    fun b(bytes: ByteArray): Any = Unit
}
