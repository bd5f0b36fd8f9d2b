package com.elvevan.android.push_x.auth.dto

import gl.JsonAdapter
import gl.JsonReader
import gl.JsonWriter
import gl.Moshi
import gl.Options

import hl.Util

/**
 * Generated Moshi adapter for [LogoutDto] (generateAdapter = true).
 */
class LogoutDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutDto>() {
  /**
   * Branch indexes 0 to 4 below depend on this order.
   */
  private val options: Options = Options.of("appPackage", "deviceAddress",
      "deviceUID", "subscriberId", "subscriberIdType")

  /**
   * Shared by all five fields, since every one is a required String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appPackage")

  override fun fromJson(reader: JsonReader): LogoutDto? {
    reader.c()
    var appPackage: String? = null
    var deviceAddress: String? = null
    var deviceUID: String? = null
    var subscriberId: String? = null
    var subscriberIdType: String? = null
    while (reader.o()) {
      // A repeated key keeps its last value.
      when (reader.selectName(options)) {
        // A JSON null for any field throws here, before the missing-field checks.
        0 -> appPackage = stringAdapter.fromJson(reader) ?: throw Util.l("appPackage",
            "appPackage", reader)
        1 -> deviceAddress = stringAdapter.fromJson(reader) ?: throw Util.l("deviceAddress",
            "deviceAddress", reader)
        2 -> deviceUID = stringAdapter.fromJson(reader) ?: throw Util.l("deviceUID", "deviceUID",
            reader)
        3 -> subscriberId = stringAdapter.fromJson(reader) ?: throw Util.l("subscriberId",
            "subscriberId", reader)
        4 -> subscriberIdType = stringAdapter.fromJson(reader) ?: throw Util.l("subscriberIdType",
            "subscriberIdType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.h()
    // Fields absent from the input throw here; there are no optional fields.
    return LogoutDto(
        appPackage = appPackage ?: throw Util.g("appPackage", "appPackage", reader),
        deviceAddress = deviceAddress ?: throw Util.g("deviceAddress", "deviceAddress", reader),
        deviceUID = deviceUID ?: throw Util.g("deviceUID", "deviceUID", reader),
        subscriberId = subscriberId ?: throw Util.g("subscriberId", "subscriberId", reader),
        subscriberIdType = subscriberIdType ?: throw Util.g("subscriberIdType", "subscriberIdType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LogoutDto?) {
    // A null DTO is rejected; wrap with nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("appPackage")
    stringAdapter.toJson(writer, value_.appPackage)
    writer.q("deviceAddress")
    stringAdapter.toJson(writer, value_.deviceAddress)
    writer.q("deviceUID")
    stringAdapter.toJson(writer, value_.deviceUID)
    writer.q("subscriberId")
    stringAdapter.toJson(writer, value_.subscriberId)
    writer.q("subscriberIdType")
    stringAdapter.toJson(writer, value_.subscriberIdType)
    writer.j()
  }

  /**
   * Capacity 31: 21 chars of prefix, 9 of LogoutDto, 1 closing parenthesis.
   */
  override fun toString(): String = buildString(capacity = 31) {
      append("GeneratedJsonAdapter(" + "LogoutDto" + ")")
  }

}
