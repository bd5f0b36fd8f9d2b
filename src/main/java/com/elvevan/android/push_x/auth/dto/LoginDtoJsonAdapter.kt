package com.elvevan.android.push_x.auth.dto

import gl.JsonAdapter
import gl.JsonReader
import gl.JsonWriter
import gl.Moshi
import gl.Options

import hl.Util

/**
 * Generated Moshi adapter for [LoginDto] (generateAdapter = true).
 */
class LoginDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LoginDto>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 9 must follow this exact
   * order.
   */
  private val options: Options = Options.of(
      "subscriberId", "subscriberIdType", "appPackage", "deviceAddress", "deviceUID", "deviceName",
      "systemName", "locale", "timezone", "notificationAlertAllowed")

  /**
   * One instance serves subscriberId, subscriberIdType, locale and timezone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subscriberId")

  /**
   * One instance serves the five required String fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appPackage")

  /**
   * Boxed Boolean type so a missing or null value stays null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "notificationAlertAllowed")

  override fun fromJson(reader: JsonReader): LoginDto? {
    reader.c()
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
    while (reader.o()) {
      // A key seen twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> subscriberId = nullableStringAdapter.fromJson(reader)
        1 -> subscriberIdType = nullableStringAdapter.fromJson(reader)
        // A JSON null for a required field throws here, before the missing-field checks below.
        2 -> appPackage = stringAdapter.fromJson(reader) ?: throw Util.l("appPackage",
            "appPackage", reader)
        3 -> deviceAddress = stringAdapter.fromJson(reader) ?: throw Util.l("deviceAddress",
            "deviceAddress", reader)
        4 -> deviceUID = stringAdapter.fromJson(reader) ?: throw Util.l("deviceUID", "deviceUID",
            reader)
        5 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.l("deviceName", "deviceName",
            reader)
        6 -> systemName = stringAdapter.fromJson(reader) ?: throw Util.l("systemName", "systemName",
            reader)
        7 -> locale = nullableStringAdapter.fromJson(reader)
        8 -> timezone = nullableStringAdapter.fromJson(reader)
        9 -> notificationAlertAllowed = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.h()
    // Required fields absent from the input throw here; optional ones stay null.
    return LoginDto(
        subscriberId = subscriberId,
        subscriberIdType = subscriberIdType,
        appPackage = appPackage ?: throw Util.g("appPackage", "appPackage", reader),
        deviceAddress = deviceAddress ?: throw Util.g("deviceAddress", "deviceAddress", reader),
        deviceUID = deviceUID ?: throw Util.g("deviceUID", "deviceUID", reader),
        deviceName = deviceName ?: throw Util.g("deviceName", "deviceName", reader),
        systemName = systemName ?: throw Util.g("systemName", "systemName", reader),
        locale = locale,
        timezone = timezone,
        notificationAlertAllowed = notificationAlertAllowed
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginDto?) {
    // Writing a null DTO throws; callers with nullable values need nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("subscriberId")
    nullableStringAdapter.toJson(writer, value_.subscriberId)
    writer.q("subscriberIdType")
    nullableStringAdapter.toJson(writer, value_.subscriberIdType)
    writer.q("appPackage")
    stringAdapter.toJson(writer, value_.appPackage)
    writer.q("deviceAddress")
    stringAdapter.toJson(writer, value_.deviceAddress)
    writer.q("deviceUID")
    stringAdapter.toJson(writer, value_.deviceUID)
    writer.q("deviceName")
    stringAdapter.toJson(writer, value_.deviceName)
    writer.q("systemName")
    stringAdapter.toJson(writer, value_.systemName)
    writer.q("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.q("timezone")
    nullableStringAdapter.toJson(writer, value_.timezone)
    writer.q("notificationAlertAllowed")
    booleanAdapter.toJson(writer, value_.notificationAlertAllowed)
    writer.j()
  }

  /**
   * Capacity 30 fits the result exactly: 21 chars of prefix, 8 of LoginDto, 1 closing parenthesis.
   */
  override fun toString(): String = buildString(capacity = 30) {
      append("GeneratedJsonAdapter(" + "LoginDto" + ")")
  }

}
