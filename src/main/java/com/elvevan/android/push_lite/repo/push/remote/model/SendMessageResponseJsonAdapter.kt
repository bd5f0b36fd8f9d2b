/*
 * Converts SendMessageResponse to and from a JSON object through Moshi. It uses a String delegate
 * for messageId and a SentAtDto delegate for sentAt, both taken from Moshi at construction.
 * Reading tolerates any key order and any extra keys, but rejects a null or a missing value for
 * either property. Writing emits messageId then sentAt.
 */
package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.SentAtDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class SendMessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendMessageResponse>() {
  /**
   * Index 0 is messageId and index 1 is sentAt, matching the when branches in fromJson.
   */
  private val options: Options = Options.of("messageId", "sentAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val sentAtDtoAdapter: JsonAdapter<SentAtDto> = moshi.adapter(SentAtDto::class.java, emptySet(),
      "sentAt")

  override fun toString(): String = "GeneratedJsonAdapter(SendMessageResponse)"

  public override fun fromJson(reader: JsonReader): SendMessageResponse {
    var messageId: String? = null
    var sentAt: SentAtDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 marks a key outside the options; its name and value are both skipped so the reader
      // stays aligned on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          messageId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("messageId", "messageId", reader)
        }
        1 -> {
          // Parsing of the nested sentAt object is left entirely to the SentAtDto delegate; only a
          // null result is checked here.
          sentAt = sentAtDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sentAt", "sentAt", reader)
        }
      }
    }
    reader.endObject()
    // A response whose JSON lacks sentAt fails here, even when messageId was read.
    return SendMessageResponse(
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        sentAt = sentAt ?: throw Util.missingProperty("sentAt", "sentAt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SendMessageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messageId")
    stringAdapter.toJson(writer, value.messageId)
    writer.name("sentAt")
    sentAtDtoAdapter.toJson(writer, value.sentAt)
    writer.endObject()
  }
}
