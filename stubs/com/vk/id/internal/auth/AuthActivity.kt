// Stand-in for the VK ID SDK (not served here): the sign-in activity of com.vk.id.internal.auth; it draws nothing.
package com.vk.id.internal.auth

import android.content.Intent

/** The SDK's sign-in screen. The stand-in's sign-in happens in OneTap, so nothing starts this. */
class AuthActivity {
    companion object {
        /** Handles [intent] for [activity]: the stand-in ignores it and returns Unit. */
        fun e(activity: AuthActivity, intent: Intent): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun c(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun d(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun i(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun j(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun k(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun l(error: Throwable): Any = Unit

        /** Error handler: ignores [error] and returns Unit. */
        fun n(error: Throwable): Any = Unit
    }
}
