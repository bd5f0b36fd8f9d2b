/*
 * Pairs a key with an optional value; success defaults to non-null value.
 */
package com.elvevan.android.push_lite.tokens

data class SelectedToken(
  val key: String,
  val value: String?,
  val isSuccess: Boolean = value != null
)
