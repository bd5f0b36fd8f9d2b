// Stand-in for the VK ID SDK (not served here): the OAuth list widget's callbacks of com.vk.id.multibranding.
package com.vk.id.multibranding

import com.vk.id.OAuth
import com.vk.id.auth.AuthCodeData

/** Callbacks of the OAuth list widget. */
object OAuthListWidgetKt {
    /** Auth-code callback: the stand-in ignores it and returns Unit. */
    fun a(authCodeData: AuthCodeData, isAuthorized: Boolean): Any = Unit
}

/** Analytics of the OAuth list widget. The stand-in sends and records nothing. */
class OAuthListWidgetAnalytics {
    companion object {
        /** Reports the providers shown; returns Unit. */
        fun d(analytics: OAuthListWidgetAnalytics, providers: Set<*>): Any = Unit

        /** Reports a tap on [oAuth]; returns Unit. */
        fun j(oAuth: OAuth, analytics: OAuthListWidgetAnalytics, flag: Boolean, text: String): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun c(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun f(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun g(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun k(error: Throwable): Any = Unit
    }
}
