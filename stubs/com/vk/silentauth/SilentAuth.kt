// Stand-in for the VK silent-auth SDK (not served here): the silent sign-in data of com.vk.silentauth.
package com.vk.silentauth

import android.os.Bundle
import com.vk.dto.common.id.UserId

/**
 * What a VK app on the device offers for a silent sign-in, as its parcel carries it, in order.
 * The stand-in keeps none of it: no caller reads it.
 */
class SilentAuthInfo(
    userId: UserId,
    string1: String,
    string2: String,
    long1: Long,
    string3: String,
    string4: String?,
    string5: String?,
    string6: String?,
    string7: String,
    string8: String?,
    string9: String?,
    bundle: Bundle?,
    int1: Int,
    string10: String,
    string11: String?,
    providers: List<SilentTokenProviderInfo>,
    int2: Int,
)

/**
 * A token provider of a silent sign-in, as its parcel carries it, in order. The stand-in keeps
 * none of it: no caller reads it.
 */
class SilentTokenProviderInfo(
    userId: UserId,
    string1: String,
    string2: String,
    long1: Long,
    int1: Int,
    string3: String?,
)
