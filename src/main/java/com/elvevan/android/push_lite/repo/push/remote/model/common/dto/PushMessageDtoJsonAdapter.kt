/*
 * Reads and writes PushMessageDto as a JSON object with eight keys. fromJson puts each key's value
 * into a local nullable variable, chosen by the index selectName returns from options, and builds
 * the DTO only after the object closes. toJson writes the same keys in the same order. The
 * adapters for nested values are taken from the Moshi instance once, at construction, and sentAt
 * goes through the SentAtDto adapter. Fields whose type is non-nullable reject both a JSON null
 * and an absent key.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PushMessageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PushMessageDto>() {
  /**
   * The order of these names fixes the indices matched in fromJson, from 0 for fullMessage to 7
   * for pushAttributes, so reordering them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullMessage", "messageId",
      "read", "secured", "sentAt", "sessionKey", "shortMessage", "pushAttributes")

  /**
   * Shared by fullMessage and sessionKey, the two string fields that may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullMessage")

  /**
   * Shared by messageId and shortMessage; a null result is rejected at each call site.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "read")

  private val sentAtDtoAdapter: JsonAdapter<SentAtDto> = moshi.adapter(SentAtDto::class.java,
      emptySet(), "sentAt")

  private val nullableMapOfStringStringAdapter:
      JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "pushAttributes")

  /**
   * Capacity 36 is the exact length of the returned label: 21 for the prefix, 14 for
   * PushMessageDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PushMessageDto").append(')') }

  override fun  fromJson(reader: JsonReader): PushMessageDto {
    var fullMessage: String? = null
    var messageId: String? = null
    var read: Boolean? = null
    var secured: Boolean? = null
    var sentAt: SentAtDto? = null
    var sessionKey: String? = null
    var shortMessage: String? = null
    var pushAttributes: Map<String, String>? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fullMessage = nullableStringAdapter.fromJson(reader)
        1 -> {
          // A key that is present with JSON null fails here as an unexpected null; a key that
          // never appears fails later, with a missing-property error after the loop.
          messageId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("messageId", "messageId", reader)
        }
        2 -> {
          read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
        }
        3 -> {
          secured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secured", "secured",
              reader)
        }
        4 -> {
          sentAt = sentAtDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sentAt", "sentAt",
              reader)
        }
        5 -> sessionKey = nullableStringAdapter.fromJson(reader)
        6 -> {
          shortMessage = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("shortMessage", "shortMessage", reader)
        }
        7 -> pushAttributes = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader ends up at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked left to right, so an object holding only messageId fails on read, the
    // first required key that is absent.
    return PushMessageDto(
        fullMessage = fullMessage,
        messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        read = read ?: throw Util.missingProperty("read", "read", reader),
        secured = secured ?: throw Util.missingProperty("secured", "secured", reader),
        sentAt = sentAt ?: throw Util.missingProperty("sentAt", "sentAt", reader),
        sessionKey = sessionKey,
        shortMessage = shortMessage ?: throw Util.missingProperty("shortMessage", "shortMessage",
            reader),
        pushAttributes = pushAttributes
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushMessageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in options order, whatever the field values are.
    writer.beginObject()
    writer.name("fullMessage")
    nullableStringAdapter.toJson(writer, value_.fullMessage)
    writer.name("messageId")
    stringAdapter.toJson(writer, value_.messageId)
    writer.name("read")
    booleanAdapter.toJson(writer, value_.read)
    writer.name("secured")
    booleanAdapter.toJson(writer, value_.secured)
    writer.name("sentAt")
    sentAtDtoAdapter.toJson(writer, value_.sentAt)
    writer.name("sessionKey")
    nullableStringAdapter.toJson(writer, value_.sessionKey)
    writer.name("shortMessage")
    stringAdapter.toJson(writer, value_.shortMessage)
    writer.name("pushAttributes")
    nullableMapOfStringStringAdapter.toJson(writer, value_.pushAttributes)
    writer.endObject()
  }
}
