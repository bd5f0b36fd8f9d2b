/*
 * Converts ValueDto to and from a JSON object with keys "mechanism", "type" and "value". Nested
 * mechanism objects are delegated to the MechanismDto adapter that Moshi provides, so parsing
 * recurses into it. As in MechanismDto's adapter, a bit mask records whether the optional
 * "mechanism" key appeared. The mask picks either the plain constructor or a cached reflective
 * defaults constructor. toJson writes the three keys in a fixed order.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValueDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ValueDto>() {
    /**
     * The order here fixes the indices 0 to 2 that selectName returns.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mechanism", "type", "value")

    /**
     * Obtained from Moshi by class, so nested "mechanism" objects go through whatever MechanismDto
     * adapter Moshi resolves.
     */
    private val nullableMechanismDtoAdapter: JsonAdapter<MechanismDto?> = moshi.adapter(
        MechanismDto::class.java,
        emptySet(),
        "mechanism",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    @Volatile
    private var constructorRef: Constructor<ValueDto>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("ValueDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ValueDto {
        var mechanism: MechanismDto? = null
        var type: String? = null
        var value_: String? = null
        // Bit 0 stands for "mechanism"; it is cleared when that key is read, even if its value is
        // null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check follows, so the returned value is kept as is, null included.
                    mechanism = nullableMechanismDtoAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                2 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        // "value__" is the property name shown in the error and "value" is the
                        // JSON key.
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0x1.inv()) {
            ValueDto(
                mechanism = mechanism,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader),
            )
        } else {
            // The parameters are the three fields, the int mask and a marker; the set bit 0 tells
            // Kotlin to apply the default for mechanism. The result is cached in the volatile
            // constructorRef for later calls.
            val constructorRef = constructorRef ?: ValueDto::class.java.getDeclaredConstructor(
                MechanismDto::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // Required fields are checked before the reflective call, so a missing "type" or
            // "value" throws missingProperty instead of reaching the constructor.
            constructorRef.newInstance(
                mechanism,
                type ?: throw Util.missingProperty("type", "type", reader),
                value_ ?: throw Util.missingProperty("value__", "value", reader),
                mask,
                null,
            )
        }
    }

    /**
     * A null value_ throws at once instead of writing anything; the nested mechanism is written
     * through its own adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ValueDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mechanism")
        nullableMechanismDtoAdapter.toJson(writer, value_.mechanism)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
