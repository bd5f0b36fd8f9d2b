/*
 * Holds one push action's fields as a Moshi-serialized record; only actionTitle is optional and
 * defaults to null.
 */
package com.elvevan.android.push_x.notification.action.call

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushActionDto(
  val action: String,
  val deviceAddress: String,
  val serverMessageId: String,
  val actionTitle: String? = null
)
