/*
 * Reads and writes a DeviceAddressWrapper as a JSON object with one required string field,
 * "deviceAddress", and reuses Moshi's String adapter for its value.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

internal class DeviceAddressWrapperJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper>() {
    /**
     * selectName returns the index of a matched name in this list, so 0 means "deviceAddress" and
     * -1 means any other key.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("deviceAddress")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "deviceAddress"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DeviceAddressWrapper").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper {
        reader.beginObject()
        var deviceAddress: String? = null
        // Unknown keys are skipped together with their values. If the key appears twice, the last
        // value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws unexpectedNull here. An absent key is caught only
                // after endObject, by missingProperty below.
                0 -> deviceAddress = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "deviceAddress",
                    "deviceAddress", reader
                )
            }
        }
        reader.endObject()
        return com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper(
            deviceAddress = deviceAddress ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "deviceAddress",
                "deviceAddress", reader
            ),
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper?
    ) {
        // A null wrapper is rejected; callers that need nullable output must use nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("deviceAddress")
        stringAdapter.toJson(writer, value_.deviceAddress)
        writer.endObject()
    }
}
