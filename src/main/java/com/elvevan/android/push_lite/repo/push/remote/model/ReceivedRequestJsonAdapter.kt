/*
 * Converts ReceivedRequest to and from a JSON object through Moshi. Construction fetches one
 * delegate adapter per property type from the supplied Moshi instance, and both directions reuse
 * them. fromJson accepts the two keys in any order, ignores any other keys, and fails if either
 * value is null or either key is absent. toJson always writes deviceAddress first and
 * receivedMessageId second.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class ReceivedRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceivedRequest>() {
  /**
   * Option indexes must line up with the when branches in fromJson: 0 is deviceAddress and 1 is
   * receivedMessageId.
   */
  private val options: Options = Options.of("deviceAddress",
      "receivedMessageId")

  private val deviceAddressWrapperAdapter: JsonAdapter<DeviceAddressWrapper> =
      moshi.adapter(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "receivedMessageId")

  override fun toString(): String = "GeneratedJsonAdapter(ReceivedRequest)"

  public override fun fromJson(reader: JsonReader): ReceivedRequest {
    // These locals stay null until their key is read, so a null after the loop means the key never
    // appeared.
    var deviceAddress: DeviceAddressWrapper? = null
    var receivedMessageId: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matched key or -1. Unknown keys are skipped along with
      // their values, so {"x":1,"receivedMessageId":[]} fills only the list. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here fails at once with an unexpected-null error, rather than being
          // mistaken later for a missing key.
          deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
        }
        1 -> receivedMessageId = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("receivedMessageId", "receivedMessageId", reader)
      }
    }
    reader.endObject()
    // A key that never appeared is reported as a missing property, naming both the Kotlin property
    // and its JSON key.
    return ReceivedRequest(
        deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress",
            reader),
        receivedMessageId = receivedMessageId ?: throw
            Util.missingProperty("receivedMessageId", "receivedMessageId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReceivedRequest?) {
    // Writing a null request is refused; a caller that needs nullable output must use a nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value.deviceAddress)
    writer.name("receivedMessageId")
    listOfStringAdapter.toJson(writer, value.receivedMessageId)
    writer.endObject()
  }
}
