/*
 * Reads and writes DeviceSettingsDto as a JSON object with the single boolean key
 * "sendRemoteEvents". A bit mask records, between the read loop and construction, whether that key
 * was supplied. If it was, the primary constructor is called directly. If it was not, Kotlin's
 * synthetic defaults constructor is found by reflection, cached, and called so that the class's
 * declared default applies.
 */
package com.elvevan.android.push_lite.analytics.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceSettingsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceSettingsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sendRemoteEvents")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "sendRemoteEvents"
    )

    override fun toJson(writer: JsonWriter, value_: DeviceSettingsDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("sendRemoteEvents")
        booleanAdapter.toJson(writer, value_.sendRemoteEvents)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DeviceSettingsDto {
        reader.beginObject()

        // This value is passed even when the key is absent; in that case the still-set mask bit
        // makes the defaults constructor ignore it.
        var booleanValue = false
        // Each set bit marks a parameter left at its default value
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    booleanValue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sendRemoteEvents",
                        "sendRemoteEvents",
                        reader
                    )
                    // Clears bit 0 to mark sendRemoteEvents as supplied. For example, -1 (all bits
                    // set) becomes 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()

        // The mask equals 0xfffffffe only if bit 0 was cleared, that is, only if the key appeared
        // with a non-null value.
        return if (mask == 0xfffffffe.toInt()) {
            // All arguments present
            DeviceSettingsDto(booleanValue)
        } else {
            // The defaults constructor takes the regular parameter, an Int mask and a marker
            // argument. It is looked up only on the first object that lacks the key and is then
            // reused.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DeviceSettingsDto> = this.constructorRef
                ?: DeviceSettingsDto::class.java.getDeclaredConstructor(
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask -1, bit 0 is still set, so the constructor uses the declared default false
            // instead of booleanValue.
            localConstructor.newInstance(
                booleanValue,
                mask,
                null
            )
        }
    }

    /**
     * Volatile lets other threads see a constructor cached by one thread. Two threads racing here
     * at worst repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceSettingsDto>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${DeviceSettingsDto::class.java.simpleName})"
}
