/*
 * Reads and writes EventDto JSON objects through Moshi, delegating each property to an adapter
 * resolved once at construction. fromJson collects values into locals and records in a bit mask
 * which optional keys appeared. When all nine appeared, it calls the primary constructor directly.
 * Otherwise it calls the Kotlin default-argument constructor, found by reflection and cached in
 * constructorRef. toJson passes all ten key names to the writer in a fixed order.
 */
package com.elvevan.android.push_lite.analytics.dto.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EventDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "environment",
        "exception",
        "extra",
        "level",
        "logger",
        "sdk",
        "tags",
        "user",
        "message",
        "params"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(),
        "environment"
    )

    private val nullableExceptionDtoAdapter: JsonAdapter<ExceptionDto?> = moshi.adapter(
        ExceptionDto::class.java, kotlin.collections.emptySet(), "exception")

    /**
     * One adapter serves both extra and tags, since they share the same map type.
     */
    private val nullableMutableMapOfStringStringAdapter: JsonAdapter<MutableMap<String,
        String>?> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), kotlin.collections.emptySet(), "extra")

    /**
     * Reused for level, logger and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "level")

    private val nullableSdkDtoAdapter: JsonAdapter<SdkDto?> = moshi.adapter(SdkDto::class.java,
        kotlin.collections.emptySet(), "sdk")

    private val nullableUserDtoAdapter: JsonAdapter<UserDto?> = moshi.adapter(
        UserDto::class.java, kotlin.collections.emptySet(), "user")

    /**
     * Typed as MutableList, which is why toJson copies params before writing.
     */
    private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        kotlin.collections.emptySet(), "params")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("EventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): EventDto {
        var environment: String? = null
        var exception: ExceptionDto? = null
        var extra: MutableMap<String, String>? = null
        var level: String? = null
        var logger: String? = null
        var sdk: SdkDto? = null
        var tags: MutableMap<String, String>? = null
        var user: UserDto? = null
        var message: String? = null
        var params: MutableList<String>? = null
        // Starts with every bit set; bit n for option n (1 to 9) is cleared when that key is read,
        // even if its value is JSON null. Bit 0, for environment, is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // environment must be non-null; a JSON null fails immediately.
                0 -> environment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("environment", "environment", reader)
                1 -> {
                    exception = nullableExceptionDtoAdapter.fromJson(reader)
                    // 0xfffffffd is all ones except bit 1, matching option index 1; each later
                    // branch clears the next bit, up to bit 9 with 0xfffffdff.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    extra = nullableMutableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    logger = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    sdk = nullableSdkDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    tags = nullableMutableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    user = nullableUserDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    params = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all nine optional keys were read, the mask equals 0xfffffc01, with only bit 0 and
        // bits 10 and above still set, so the primary constructor can take every value as read.
        // For example, an object with only environment and level leaves mask 0xfffffff7, which
        // takes the reflective branch.
        return if (mask0 == 0xfffffc01.toInt()) {
            EventDto(environment ?: throw Util.missingProperty("environment", "environment",
                reader), exception, extra, level, logger, sdk, tags, user, message, params)
        } else {
            // The constructor taking an extra Int mask and a DefaultConstructorMarker is the one
            // Kotlin generates for default arguments; each set bit in the mask makes it use that
            // parameter's default instead of the passed value.
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            constructorRef ?: EventDto::class.java.getDeclaredConstructor(String::class.java,
                    ExceptionDto::class.java, MutableMap::class.java, String::class.java,
                    String::class.java, SdkDto::class.java, MutableMap::class.java,
                    UserDto::class.java, String::class.java, MutableList::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The trailing null fills the marker parameter; environment is checked first, so a
            // missing environment fails before any instance is built.
            constructorRef!!.newInstance(
                environment ?: throw Util.missingProperty("environment", "environment", reader),
                exception,
                extra,
                level,
                logger,
                sdk,
                tags,
                user,
                message,
                params,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name is passed to the writer; whether a null optional value appears as JSON
        // null or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("environment")
        stringAdapter.toJson(writer, value_.environment)
        writer.name("exception")
        nullableExceptionDtoAdapter.toJson(writer, value_.exception)
        writer.name("extra")
        nullableMutableMapOfStringStringAdapter.toJson(writer, value_.extra)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.name("logger")
        nullableStringAdapter.toJson(writer, value_.logger)
        writer.name("sdk")
        nullableSdkDtoAdapter.toJson(writer, value_.sdk)
        writer.name("tags")
        nullableMutableMapOfStringStringAdapter.toJson(writer, value_.tags)
        writer.name("user")
        nullableUserDtoAdapter.toJson(writer, value_.user)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("params")
        // toMutableList copies params into a new list to match the MutableList adapter type; a
        // null list stays null.
        nullableListOfStringAdapter.toJson(writer, value_.params?.toMutableList())
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<EventDto>? = null
}
