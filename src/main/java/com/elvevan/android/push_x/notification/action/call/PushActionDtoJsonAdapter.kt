/*
 * Reads a JSON object into PushActionDto and writes one back with the same four keys in a fixed
 * order. Each value goes through a string adapter obtained from the supplied Moshi. The three
 * required strings must be present and non-null. When actionTitle is absent, a bitmask sends
 * construction through Kotlin's defaults constructor, which is found by reflection once and then
 * cached.
 */
package com.elvevan.android.push_x.notification.action.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushActionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushActionDto>() {
  /**
   * Key order here fixes the indexes that selectName returns in fromJson: 0 is action and 3 is
   * actionTitle.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "deviceAddress",
      "serverMessageId", "actionTitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * Separate nullable adapter so a JSON null for actionTitle is accepted instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionTitle")

  /**
   * Cached after the first reflective lookup; volatile so a reference assigned on one thread is
   * visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<PushActionDto>? = null

  override fun fromJson(reader: JsonReader): PushActionDto {
    var action: String? = null
    var deviceAddress: String? = null
    var serverMessageId: String? = null
    var actionTitle: String? = null
    // Defaults mask with all bits set; bit i stands for constructor parameter i and means "use the
    // Kotlin default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped with their values, so extra fields are ignored; a
          // repeated known key simply overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> action = stringAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("action", "action", reader)
        1 -> deviceAddress = stringAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("deviceAddress", "deviceAddress", reader)
        2 -> serverMessageId = stringAdapter.fromJson(reader)
        ?: throw Util.unexpectedNull("serverMessageId", "serverMessageId", reader)
        3 -> {
          actionTitle = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 (value 8), marking actionTitle as supplied even when its JSON value is
          // null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals this only when actionTitle was read, e.g. -1 with bit 3 cleared gives -9, so
    // the plain constructor can take every argument directly.
    if (mask0 == 0xfffffff7.toInt()) {
      return PushActionDto(
          action = action ?: throw
              Util.missingProperty("action", "action", reader),
          deviceAddress = deviceAddress ?: throw
              Util.missingProperty("deviceAddress", "deviceAddress", reader),
          serverMessageId = serverMessageId ?: throw
              Util.missingProperty("serverMessageId", "serverMessageId", reader),
          actionTitle = actionTitle
      )
    } else {
      // actionTitle never appeared, so the synthetic constructor takes the extra mask and marker
      // parameters and fills in the declared default for it.
      val localConstructor = constructorRef ?:
          PushActionDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // Required fields still missing at this point fail with missingProperty, not unexpectedNull,
      // which is kept for explicit nulls.
      return localConstructor.newInstance(
          action ?: throw Util.missingProperty("action", "action", reader),
              deviceAddress ?: throw Util.missingProperty("deviceAddress", "deviceAddress", reader),
              serverMessageId ?: throw Util.missingProperty("serverMessageId", "serverMessageId",
              reader),
              actionTitle,
              mask0,
              /*DefaultConstructorMarker*/ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PushActionDto?) {
    // A null DTO can't be written directly; callers need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("deviceAddress")
    stringAdapter.toJson(writer, value_.deviceAddress)
    writer.name("serverMessageId")
    stringAdapter.toJson(writer, value_.serverMessageId)
    writer.name("actionTitle")
    // actionTitle is always passed to the writer, as null when it has no value.
    nullableStringAdapter.toJson(writer, value_.actionTitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PushActionDto").append(')') }
}
