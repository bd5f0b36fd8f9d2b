/*
 * Converts PushDeviceAnalyticsInfoDto to and from JSON objects with Moshi. The constructor gets
 * one String adapter and one Int adapter from the given Moshi instance. fromJson reads keys in any
 * order into nullable locals and builds the DTO only after the object closes. toJson writes all
 * five keys in a fixed order. A JSON null for any property, or a missing key, ends parsing with an
 * exception from Moshi's Util helpers.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushDeviceAnalyticsInfoDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PushDeviceAnalyticsInfoDto>() {

    /**
     * Option indexes 0 to 4 are the case labels in fromJson, so reordering these names means
     * reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appPackage",
        "deviceUid",
        "platform",
        "providerUid",
        "deviceAddress"
    )

    /**
     * Shared by all four String properties, not only appPackage.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "appPackage"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(),
        "platform"
    )

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PushDeviceAnalyticsInfoDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PushDeviceAnalyticsInfoDto {
        // Each local stays null until its key is read; a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var appPackage: String? = null
        var deviceUid: String? = null
        var platform: Int? = null
        var providerUid: String? = null
        var deviceAddress: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key fails here, before the rest of the object is read.
                0 -> appPackage = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appPackage", "appPackage", reader)
                1 -> deviceUid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceUid", "deviceUid", reader)
                2 -> platform = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("platform", "platform", reader)
                3 -> providerUid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("providerUid", "providerUid", reader)
                4 -> deviceAddress = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and fails here; for example, an object lacking
        // providerUid reports it missing even if the other four parsed.
        return PushDeviceAnalyticsInfoDto(
            appPackage = appPackage ?: throw Util.missingProperty("appPackage",
                "appPackage", reader),
            deviceUid = deviceUid ?: throw Util.missingProperty("deviceUid", "deviceUid",
                reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            providerUid = providerUid ?: throw Util.missingProperty("providerUid",
                "providerUid", reader),
            deviceAddress = deviceAddress ?: throw Util.missingProperty("deviceAddress",
                "deviceAddress", reader)
        )
    }

    /**
     * Keys are written in declaration order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: PushDeviceAnalyticsInfoDto?) {
        if (value_ == null) {
            // A null DTO is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() is the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appPackage")
        stringAdapter.toJson(writer, value_.appPackage)
        writer.name("deviceUid")
        stringAdapter.toJson(writer, value_.deviceUid)
        writer.name("platform")
        intAdapter.toJson(writer, value_.platform)
        writer.name("providerUid")
        stringAdapter.toJson(writer, value_.providerUid)
        writer.name("deviceAddress")
        stringAdapter.toJson(writer, value_.deviceAddress)
        writer.endObject()
    }
}
