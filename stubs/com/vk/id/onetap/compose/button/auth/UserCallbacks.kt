// Stand-in for the VK ID OneTap SDK (not served here): the user callbacks of com.vk.id.onetap.compose.button.auth.
package com.vk.id.onetap.compose.button.auth

import com.vk.id.VKIDUser

/** Callback for a loaded [user]: the stand-in ignores it and returns Unit. */
fun b(user: VKIDUser): Any = Unit

/** Callback for a loaded [user]: the stand-in ignores it and returns Unit. */
fun g(user: VKIDUser): Any = Unit
