// Stand-in for the VK ID SDK (not served here): the sign-in parameters of com.vk.id.auth.
package com.vk.id.auth

/** The result of a sign-in that asked for an auth code. The app only passes it along. */
class AuthCodeData

/**
 * Parameters of a sign-in started from a VK ID widget, made by [Builder] from the access scopes
 * to ask for. The stand-in's sign-in asks for nothing, so it keeps none of them.
 */
class VKIDAuthUiParams private constructor(scopes: Set<String>) {
    /** Collects the parameters and [build]s them. */
    class Builder {
        /** The access scopes to ask for; none unless set. */
        var scopes: Set<String> = emptySet()

        /** Makes the parameters from what was set. */
        fun build(): VKIDAuthUiParams = VKIDAuthUiParams(scopes)
    }
}

/** Parameters of a sign-in inside the SDK. Only its [Builder] is named by the callers. */
class VKIDAuthParams {
    /** Builder of the parameters; the callers only pass it along. */
    class Builder
}
