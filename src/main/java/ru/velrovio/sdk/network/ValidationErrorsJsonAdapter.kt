/*
 * Reads and writes ValidationErrors as a JSON object with a single PhoneNumber key, handing the
 * list to Moshi's List<String> adapter. fromJson goes through the object and keeps only that key.
 * toJson writes the list back under the same name.
 */
package ru.velrovio.sdk.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ValidationErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationErrors>() {

    private val options: JsonReader.Options = JsonReader.Options.of("PhoneNumber")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "PhoneNumber")

    override fun fromJson(reader: JsonReader): ValidationErrors {
        // This stays null when the key is absent or null. Both {} and {"PhoneNumber":null} give a
        // null PhoneNumber, which getErrors treats as empty.
        var phoneNumber: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phoneNumber = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Other keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidationErrors(
                PhoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidationErrors?) {
        // Null input is refused; wrap the adapter with nullSafe() to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PhoneNumber")
        nullableListOfStringAdapter.toJson(writer, value_.PhoneNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ValidationErrors)"
}
