package auth

import com.vk.id.AccessToken

/**
 * The token is forwarded unchanged inside an OpenVkAuth effect.
 */
data class VkAuth(val accessToken: AccessToken) : PhoneAuthAction
