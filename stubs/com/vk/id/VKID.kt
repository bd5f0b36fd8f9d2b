// Stand-in for the VK ID SDK (not served here): the core types of com.vk.id that the app names.
package com.vk.id

/**
 * The access token that a VK ID sign-in hands to the app (OneTap's `onAuth`).
 *
 * The stand-in's tokens have the form `vkid-<userId>-<random>`: the VK user's numeric id, then 32
 * lowercase hex digits. The backend stand-in accepts that form at POST v2/vk/auth.
 */
class AccessToken(
    /** The opaque token string that the app sends to its backend. */
    val token: String,
)

/** A VK user whose data the SDK loaded. The stand-in carries no data: no caller reads any. */
class VKIDUser

/** Why a VK ID sign-in failed. The stand-in's sign-in never fails, so nothing makes one. */
class VKIDAuthFail

/** A provider the user can sign in through. The app only passes it along. */
class OAuth

/** Handles the outcome of a sign-in inside the SDK. */
class AuthResultHandler {
    companion object {
        /** Error branch of a sign-in: the stand-in ignores the error and returns Unit. */
        fun a(handler: AuthResultHandler, provider: Any?, error: Throwable): Any = Unit
    }
}
