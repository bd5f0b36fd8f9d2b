/*
 * Reads and writes BasicError as a JSON object with the keys succeed, errors, validationErrors and
 * code, handing each value to a Moshi adapter for its type. NetworkClient uses fromJson to parse
 * the raw error body of an HTTP failure. fromJson goes through the object key by key and then
 * builds one BasicError, so keys that are absent keep the class defaults.
 */
package ru.velrovio.sdk.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BasicErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasicError>() {

    /**
     * selectName returns a position in this list, so the when branches 0 to 3 must keep this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("succeed", "errors",
            "validationErrors", "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "succeed")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "errors")

    private val nullableValidationErrorsAdapter: JsonAdapter<ValidationErrors?> =
            moshi.adapter(ValidationErrors::class.java, emptySet(), "validationErrors")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "code")

    override fun fromJson(reader: JsonReader): BasicError {
        var succeed: Boolean? = null
        var errors: List<String>? = null
        var validationErrors: ValidationErrors? = null
        var code: Int? = null
        // These flags tell an absent key apart from a key with an explicit null, since both leave
        // the local null.
        var errors_set = false
        var validationErrors_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a primitive field throws instead of falling back to the default.
                0 -> succeed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("succeed",
                        "succeed", reader)
                1 -> {
                    errors = nullableListOfStringAdapter.fromJson(reader)
                    errors_set = true
                }
                2 -> {
                    validationErrors = nullableValidationErrorsAdapter.fromJson(reader)
                    validationErrors_set = true
                }
                3 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // body do not break the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent succeed or code keeps false and 0. For example, {"errors":null} sets errors to
        // null, while {} keeps emptyList().
        return BasicError().apply { this.succeed = succeed ?: this.succeed
            if (errors_set) {
                this.errors = errors
            }
            if (validationErrors_set) {
                this.validationErrors = validationErrors
            }
            this.code = code ?: this.code }
    }

    override fun toJson(writer: JsonWriter, value_: BasicError?) {
        // Null is refused rather than written out; wrapping the adapter with nullSafe() allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("succeed")
        booleanAdapter.toJson(writer, value_.succeed)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value_.errors)
        writer.name("validationErrors")
        nullableValidationErrorsAdapter.toJson(writer, value_.validationErrors)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BasicError)"
}
