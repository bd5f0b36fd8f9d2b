package auth

import com.vk.id.AccessToken

/**
 * Effect of the phone screen: VK ID signed the user in with [accessToken], which the screen
 * exchanges for the app's own token (POST v2/vk/auth).
 */
data class OpenVkAuth(val accessToken: AccessToken)
