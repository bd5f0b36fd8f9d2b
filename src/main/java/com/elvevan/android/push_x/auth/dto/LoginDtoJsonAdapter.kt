/*
 * Converts LoginDto to and from a JSON object with Moshi. fromJson reads keys in any order into
 * local nullable slots, checks the required fields only after the object closes, and then builds
 * the DTO. toJson writes all ten properties in declaration order. Both directions share three
 * delegate adapters, fetched once from the Moshi instance when the adapter is constructed.
 */
package com.elvevan.android.push_x.auth.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [LoginDto] (generateAdapter = true).
 */
class LoginDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginDto>() {
  /**
   * A name's position in this list is the index selectName returns, so the when branches in
   * fromJson must keep the same order; for example, "locale" is index 7.
   */
  private val options: Options = Options.of(
      "subscriberId", "subscriberIdType", "appPackage", "deviceAddress", "deviceUID", "deviceName",
      "systemName", "locale", "timezone", "notificationAlertAllowed")

  /**
   * This is the same String adapter as stringAdapter, but the fields it serves accept JSON null,
   * so its result is stored without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subscriberId")

  /**
   * All five required string properties share this adapter; the caller turns a null result from it
   * into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appPackage")

  /**
   * It uses the boxed Boolean type so that a JSON null or a missing key can be held as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "notificationAlertAllowed")

  /**
   * Bad input throws instead of returning null. A required key that is present with a JSON null
   * fails at once, while an absent required key fails only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): LoginDto? {
    reader.beginObject()
    // Every slot starts as null to mean not seen yet; if a key appears twice, the later value
    // overwrites the earlier one.
    var subscriberId: String? = null
    var subscriberIdType: String? = null
    var appPackage: String? = null
    var deviceAddress: String? = null
    var deviceUID: String? = null
    var deviceName: String? = null
    var systemName: String? = null
    var locale: String? = null
    var timezone: String? = null
    var notificationAlertAllowed: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriberId = nullableStringAdapter.fromJson(reader)
        1 -> subscriberIdType = nullableStringAdapter.fromJson(reader)
        // This throws as soon as an explicit null is read, naming the property and the reader's
        // path.
        2 -> appPackage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appPackage",
            "appPackage", reader)
        3 -> deviceAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceAddress",
            "deviceAddress", reader)
        4 -> deviceUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceUID", "deviceUID",
            reader)
        5 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName", "deviceName",
            reader)
        6 -> systemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemName", "systemName",
            reader)
        7 -> locale = nullableStringAdapter.fromJson(reader)
        8 -> timezone = nullableStringAdapter.fromJson(reader)
        9 -> notificationAlertAllowed = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name must be skipped before the value, and the value is skipped whole, including
          // any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed before the DTO is built, so the missing-property checks
    // below run only on a fully read object.
    reader.endObject()
    // A required field that is still null here never appeared in the input; for example, an object
    // with no "deviceUID" key throws missingProperty, while a missing "locale" just leaves locale
    // null.
    return LoginDto(
        subscriberId = subscriberId,
        subscriberIdType = subscriberIdType,
        appPackage = appPackage ?: throw Util.missingProperty("appPackage", "appPackage", reader),
        deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress", reader),
        deviceUID = deviceUID ?: throw Util.missingProperty("deviceUID", "deviceUID", reader),
        deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
        systemName = systemName ?: throw Util.missingProperty("systemName", "systemName", reader),
        locale = locale,
        timezone = timezone,
        notificationAlertAllowed = notificationAlertAllowed
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written even for null properties; whether a null value then appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("subscriberId")
    nullableStringAdapter.toJson(writer, value_.subscriberId)
    writer.name("subscriberIdType")
    nullableStringAdapter.toJson(writer, value_.subscriberIdType)
    writer.name("appPackage")
    stringAdapter.toJson(writer, value_.appPackage)
    writer.name("deviceAddress")
    stringAdapter.toJson(writer, value_.deviceAddress)
    writer.name("deviceUID")
    stringAdapter.toJson(writer, value_.deviceUID)
    writer.name("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.name("systemName")
    stringAdapter.toJson(writer, value_.systemName)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.name("notificationAlertAllowed")
    booleanAdapter.toJson(writer, value_.notificationAlertAllowed)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact length of the result: 21 characters for the prefix, 8 for LoginDto
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(capacity = 30) {
      append("GeneratedJsonAdapter(" + "LoginDto" + ")")
  }

}
