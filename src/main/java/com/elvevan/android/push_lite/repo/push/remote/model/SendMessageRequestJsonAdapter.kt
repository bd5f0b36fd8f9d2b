/*
 * Converts SendMessageRequest to and from a JSON object through Moshi. Each property type gets its
 * own delegate adapter from the Moshi instance when the adapter is built. fromJson gathers the
 * values into nullable locals while matching keys by index. It then builds the request only once
 * all three keys have been seen with non-null values. toJson writes deviceAddress, content and
 * systemType in that fixed order.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class SendMessageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendMessageRequest>() {
  /**
   * The positions 0, 1 and 2 match the when branches below. The third entry is the JSON key
   * systemType, not the property name.
   */
  private val options: Options = Options.of("deviceAddress", "content",
      "systemType")

  private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

  /**
   * Reads and writes the isSystemMessage property under the JSON key systemType.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isSystemMessage")

  override fun toString(): String = "GeneratedJsonAdapter(SendMessageRequest)"

  public override fun fromJson(reader: JsonReader): SendMessageRequest {
    var deviceAddress: DeviceAddressWrapper? = null
    var content: String? = null
    var isSystemMessage: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched keys yield -1 and are skipped along with their values. A duplicated key keeps
      // its last value, so {"content":"a","content":"b"} ends with content "b".
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
        }
        1 -> {
          content = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("content", "content", reader)
        }
        2 -> {
          // The error names both the property isSystemMessage and the JSON key systemType, because
          // the two differ.
          isSystemMessage = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSystemMessage", "systemType", reader)
        }
      }
    }
    reader.endObject()
    // Each elvis throw reports which required key was absent; nothing falls back to a default, not
    // even false for the flag.
    return SendMessageRequest(
        deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress",
            reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        isSystemMessage = isSystemMessage ?: throw Util.missingProperty("isSystemMessage",
            "systemType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SendMessageRequest?) {
    // A null value is rejected with NullPointerException instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value.deviceAddress)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("systemType")
    booleanAdapter.toJson(writer, value.isSystemMessage)
    writer.endObject()
  }
}
