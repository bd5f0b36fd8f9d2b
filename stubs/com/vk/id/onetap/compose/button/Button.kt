// Stand-in for the VK ID OneTap SDK (not served here): the button progress parts of com.vk.id.onetap.compose.button; it draws nothing.
package com.vk.id.onetap.compose.button

/** What a OneTap button shows while it fetches the user. The callers only pass it along. */
class OnFetchingProgress

/** A step of the button's progress animation: the stand-in does nothing and returns Unit. */
fun c(state: Any?, value: Any?, progress: OnFetchingProgress, scope: Any?): Any = Unit
