/*
 * Converts MechanismDto to and from a JSON object with keys "data", "handled", "synthetic" and
 * "type". fromJson gathers each key into a nullable local and records in a bit mask whether "data"
 * appeared. It then builds the object either through the plain constructor or, when "data" was
 * absent, through a reflective defaults constructor that lets the class supply its own default.
 * That constructor is looked up once and cached in constructorRef, which all calls on the instance
 * share. toJson writes the four keys in a fixed order.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MechanismDtoJsonAdapter(
    moshi: Moshi,
) :
    JsonAdapter<MechanismDto>() {
    /**
     * The order here fixes the indices 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "handled", "synthetic", "type")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "data",
        )

    /**
     * One primitive Boolean adapter serves both handled and synthetic.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "handled",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * Volatile, so a constructor cached by one thread is seen by others; threads that race may
     * each look it up, which repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MechanismDto>? = null

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(")
            append("MechanismDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MechanismDto {
        var data: Map<String, String>? = null
        var handled: Boolean? = null
        var synthetic: Boolean? = null
        var type: String? = null
        // All bits start set; bit 0 stands for "data" and is cleared once that key is read, so
        // after the loop -2 (0x1.inv()) means data was given and -1 means it was not.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // No null check follows, so JSON null is kept as a null map, unlike the three
                    // required keys.
                    data = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> handled =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handled", "handled", reader)

                2 -> synthetic =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("synthetic", "synthetic", reader)

                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0x1.inv()) {
            MechanismDto(
                data = data,
                handled = handled ?: throw Util.missingProperty("handled", "handled", reader),
                synthetic = synthetic ?: throw Util.missingProperty("synthetic", "synthetic", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
            )
        } else {
            // This constructor takes the four fields plus the int mask and a marker; a set bit in
            // the mask makes Kotlin use the declared default for that parameter, so the null
            // passed for data is replaced by the default.
            val constructorRef = constructorRef ?: MechanismDto::class.java.getDeclaredConstructor(
                Map::class.java,
                Boolean::class.javaPrimitiveType!!,
                Boolean::class.javaPrimitiveType!!,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // The required fields are still checked for null before the reflective call, and the
            // marker argument is passed as null.
            constructorRef.newInstance(
                data,
                handled ?: throw Util.missingProperty("handled", "handled", reader),
                synthetic ?: throw Util.missingProperty("synthetic", "synthetic", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MechanismDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMapOfStringStringAdapter.toJson(writer, value_.data)
        writer.name("handled")
        booleanAdapter.toJson(writer, value_.handled)
        writer.name("synthetic")
        booleanAdapter.toJson(writer, value_.synthetic)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
