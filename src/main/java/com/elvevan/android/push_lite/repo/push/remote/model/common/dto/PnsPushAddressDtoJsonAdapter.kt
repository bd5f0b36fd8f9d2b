/*
 * Converts PnsPushAddressDto to and from a JSON object whose two string fields, "pns" and
 * "pnsPushAddress", are both required. The fields are written in that order, and one string
 * adapter serves both.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

internal class PnsPushAddressDtoJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PnsPushAddressDto>() {
    /**
     * The order of names here drives the when branches: 0 is "pns", 1 is "pnsPushAddress", and -1
     * is any other name.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("pns", "pnsPushAddress")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "pns"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PnsPushAddressDto").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PnsPushAddressDto {
        reader.beginObject()
        var pns: String? = null
        var pnsPushAddress: String? = null
        // Keys may arrive in any order. Unknown keys are skipped with their values, and a repeated
        // key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present but null fails at once with unexpectedNull, which names
                // the field.
                0 -> pns = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "pns",
                    "pns", reader
                )

                1 -> pnsPushAddress = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "pnsPushAddress",
                        "pnsPushAddress", reader
                    )
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been read. If both fields are
        // missing, the error names pns because pns is evaluated first.
        return com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PnsPushAddressDto(
            pns = pns ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "pns",
                "pns", reader
            ),
            pnsPushAddress = pnsPushAddress ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "pnsPushAddress",
                "pnsPushAddress", reader
            ),
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value_: com.elvevan.android.push_lite.repo.push.remote.model.common.dto.PnsPushAddressDto?
    ) {
        // A null DTO throws; wrap the adapter with nullSafe() to allow writing JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pns")
        stringAdapter.toJson(writer, value_.pns)
        writer.name("pnsPushAddress")
        stringAdapter.toJson(writer, value_.pnsPushAddress)
        writer.endObject()
    }
}
