// Stand-in for the VK SDK's common types (not served here): the user id of com.vk.dto.common.id.
package com.vk.dto.common.id

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A VK user's numeric id, made from an Int; it travels in parcels. */
@Parcelize
class UserId(val value: Int) : Parcelable
