/*
 * Converts PushDeviceInfoDto to and from JSON with Moshi, mapping 26 wire names to its properties,
 * some of which differ, such as notificationAlertAllowed to areNotificationsEnabled and
 * launcherBundle to launcherName. fromJson reads keys in any order by matching each one against a
 * fixed Options table. It stores the values in locals and records in a bitmask which defaulted
 * properties were seen. When all of them were seen it calls the constructor directly; otherwise it
 * calls the Kotlin defaults constructor, found by reflection and cached, passing the mask so that
 * missing values take their defaults. toJson writes all 26 values back under the same names.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.legacy.DictEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The sub-adapters are fetched from the given Moshi once, at construction, and reused for every
 * read and write, so a Moshi that cannot adapt PnsPushAddressDto or DictEntry fails when this
 * adapter is created rather than on first use.
 */
@OptIn(ExperimentalStdlibApi::class)
class PushDeviceInfoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushDeviceInfoDto>() {
  /**
   * selectName returns the index of the matched name in this list, and both the when branches in
   * fromJson and the mask bits are keyed by that index, so reordering or inserting a name shifts
   * every case. Index 5 (osName) and index 18 (pnsPushAddresses) carry no mask bit because they
   * have no default.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appPackage",
      "appVersion", "providerUid", "deviceUid", "installationUid", "osName", "locale",
      "deviceModel", "deviceName", "version", "memorySize", "apiLevel",
      "timeZoneUTCOffsetSecond", "osVersionMajor", "osVersionMinor", "osVersionPatch",
      "notificationAlertAllowed", "isPowerSaveModeOn", "pnsPushAddresses", "permissions", "platform", "launcherBundle", "launcherVersion",
      "gmsVersion", "hmsVersion", "rmsVersion")

  /**
   * One instance is shared by every nullable String property; a JSON null comes back as null and
   * is stored as it is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "appPackage")

  /**
   * This is the same String lookup as above; for osName, non-null is enforced by the explicit
   * check after reading, not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "osName")

  /**
   * The primitive Int adapter is shared by the five required Int properties, and each read is
   * followed by a null check that throws with both the property name and the JSON key.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "apiLevel")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "areNotificationsEnabled")

  private val listOfPnsPushAddressDtoAdapter: JsonAdapter<List<PnsPushAddressDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PnsPushAddressDto::class.java), emptySet(),
      "pnsPushAddresses")

  /**
   * Elements are read as nullable, and fromJson then drops null entries with filterNotNull, so [a,
   * null, b] becomes [a, b], while a null list stays null.
   */
  private val nullableListOfNullableDictEntryAdapter: JsonAdapter<List<DictEntry?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DictEntry::class.java), emptySet(), "permissions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "platform")

  /**
   * Holds the reflective defaults constructor after the first partial object is read, so later
   * reads skip getDeclaredConstructor. Volatile makes the stored reference visible across threads;
   * concurrent first reads may each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PushDeviceInfoDto>? = null

  /**
   * The capacity of 39 is the exact length of GeneratedJsonAdapter(PushDeviceInfoDto): 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PushDeviceInfoDto").append(')')
  }


  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value. A JSON null for
   * a required or primitive property throws at once, while a missing osName or pnsPushAddresses
   * throws only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): PushDeviceInfoDto {
    // Bit i stands for option index i and starts set, meaning not seen, and each branch clears its
    // bit after reading; for example, appVersion at index 1 clears 2. For nullable properties, a
    // key present with a null value still clears its bit.
    var mask0 = -1
    var appPackage: String? = null
    var appVersion: String? = null
    var providerUid: String? = null
    var deviceUid: String? = null
    var installationUid: String? = null
    var osName: String? = null
    var locale: String? = null
    var deviceModel: String? = null
    var deviceName: String? = null
    var version: String? = null
    var memorySize: String? = null
    // These 0 and false values are placeholders: they reach a constructor only on the defaults
    // path, where their still-set mask bits make it substitute the declared defaults.
    var apiLevel: Int? = 0
    var timeZoneUTCOffsetSecond: Int? = 0
    var osVersionMajor: Int? = 0
    var osVersionMinor: Int? = 0
    var osVersionPatch: Int? = 0
    var areNotificationsEnabled: Boolean? = false
    var isPowerSaveModeOn: Boolean? = false
    var pnsPushAddresses: List<PnsPushAddressDto>? = null
    var permissions: List<DictEntry?>? = null
    var platform: Int? = null
    var launcherName: String? = null
    var launcherVersion: String? = null
    var googlePlayVersion: String? = null
    var huaweiApiVersion: String? = null
    var rustoreVersion: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appPackage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          appVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          providerUid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          deviceUid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          installationUid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          osName = stringAdapter.fromJson(reader)
          // osName has no default, so it clears no mask bit; a JSON null throws here, and an
          // absent key is caught when the object is built.
          if (osName == null) {
            throw Util.unexpectedNull("osName", "osName", reader)
          }
        }
        6 -> {
          locale = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          deviceModel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
        8 -> {
          deviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }
        9 -> {
          version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }
        10 -> {
          memorySize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1024.inv())
        }
        11 -> {
          apiLevel = intAdapter.fromJson(reader)
          // The bit is cleared only after the null check passes, which is why the direct path can
          // cast apiLevel and the other primitives to non-null types.
          if (apiLevel == null) {
            throw Util.unexpectedNull("apiLevel", "apiLevel", reader)
          }
          mask0 = mask0 and (2048.inv())
        }
        12 -> {
          timeZoneUTCOffsetSecond = intAdapter.fromJson(reader)
          if (timeZoneUTCOffsetSecond == null) {
            throw Util.unexpectedNull("timeZoneUTCOffsetSecond", "timeZoneUTCOffsetSecond", reader)
          }
          mask0 = mask0 and (4096.inv())
        }
        13 -> {
          osVersionMajor = intAdapter.fromJson(reader)
          if (osVersionMajor == null) {
            throw Util.unexpectedNull("osVersionMajor", "osVersionMajor", reader)
          }
          mask0 = mask0 and (8192.inv())
        }
        14 -> {
          osVersionMinor = intAdapter.fromJson(reader)
          if (osVersionMinor == null) {
            throw Util.unexpectedNull("osVersionMinor", "osVersionMinor", reader)
          }
          mask0 = mask0 and (16384.inv())
        }
        15 -> {
          osVersionPatch = intAdapter.fromJson(reader)
          if (osVersionPatch == null) {
            throw Util.unexpectedNull("osVersionPatch", "osVersionPatch", reader)
          }
          mask0 = mask0 and (32768.inv())
        }
        16 -> {
          areNotificationsEnabled = booleanAdapter.fromJson(reader)
          if (areNotificationsEnabled == null) {
            // The error reports the property name first and the JSON key notificationAlertAllowed
            // second, because the two differ.
            throw Util.unexpectedNull("areNotificationsEnabled", "notificationAlertAllowed",
                reader)
          }
          mask0 = mask0 and (65536.inv())
        }
        17 -> {
          isPowerSaveModeOn = booleanAdapter.fromJson(reader)
          if (isPowerSaveModeOn == null) {
            throw Util.unexpectedNull("isPowerSaveModeOn", "isPowerSaveModeOn", reader)
          }
          mask0 = mask0 and (131072.inv())
        }
        18 -> {
          pnsPushAddresses = listOfPnsPushAddressDtoAdapter.fromJson(reader)
          // Like osName, this property is required and has no mask bit; an empty list is accepted,
          // and only null is rejected.
          if (pnsPushAddresses == null) {
            throw Util.unexpectedNull("pnsPushAddresses", "pnsPushAddresses", reader)
          }
        }
        19 -> {
          permissions = nullableListOfNullableDictEntryAdapter.fromJson(reader)
          mask0 = mask0 and (524288.inv())
        }
        20 -> {
          platform = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1048576.inv())
        }
        21 -> {
          launcherName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2097152.inv())
        }
        22 -> {
          launcherVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4194304.inv())
        }
        23 -> {
          googlePlayVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8388608.inv())
        }
        24 -> {
          huaweiApiVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16777216.inv())
        }

        25 -> {
          rustoreVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (33554432.inv())
        }
      }
    }
    reader.endObject()
    // Every property that has a default value was present in the JSON
    if (mask0 == -66846688) {
      // The arguments are positional, so their order must match PushDeviceInfoDto's primary
      // constructor; the as casts hold because each bit was cleared only after a non-null read.
      @Suppress("UNCHECKED_CAST")
      return PushDeviceInfoDto(
          appPackage,
          appVersion,
          providerUid,
          deviceUid,
          installationUid,
          osName ?: throw Util.missingProperty("osName", "osName", reader),
          locale,
          deviceModel,
          deviceName,
          version,
          memorySize,
          apiLevel as Int,
          timeZoneUTCOffsetSecond as Int,
          osVersionMajor as Int,
          osVersionMinor as Int,
          osVersionPatch as Int,
          areNotificationsEnabled as Boolean,
          isPowerSaveModeOn as Boolean,
          pnsPushAddresses ?: throw Util.missingProperty("pnsPushAddresses",
              "pnsPushAddresses", reader),
          permissions?.filterNotNull(),
          platform,
          launcherName,
          launcherVersion,
          googlePlayVersion,
          huaweiApiVersion,
          rustoreVersion)
    } else {
      // The parameter types mirror the 26 properties, followed by one Int for the default mask and
      // Kotlin's DefaultConstructorMarker, which is the shape of the synthetic constructor Kotlin
      // emits for default arguments. Adding, removing or retyping a property means changing this
      // list and both argument lists, or the lookup throws NoSuchMethodException.
      val localConstructor = constructorRef ?: PushDeviceInfoDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
          List::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // Set bits in mask0 tell the constructor which arguments to replace with their defaults, so
      // the placeholder values are ignored; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          appPackage,
          appVersion,
          providerUid,
          deviceUid,
          installationUid,
          osName ?: throw Util.missingProperty("osName", "osName", reader),
          locale,
          deviceModel,
          deviceName,
          version,
          memorySize,
          apiLevel,
          timeZoneUTCOffsetSecond,
          osVersionMajor,
          osVersionMinor,
          osVersionPatch,
          areNotificationsEnabled,
          isPowerSaveModeOn,
          pnsPushAddresses ?: throw Util.missingProperty("pnsPushAddresses",
              "pnsPushAddresses", reader),
          permissions?.filterNotNull(),
          platform,
          launcherName,
          launcherVersion,
         googlePlayVersion,
          huaweiApiVersion,
          rustoreVersion,
          mask0,
          null)
    }
  }

  /**
   * Writes all 26 keys in Options order, using the same JSON names fromJson accepts. How the nulls
   * of nullable properties appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PushDeviceInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appPackage")
    nullableStringAdapter.toJson(writer, value_.appPackage)
    writer.name("appVersion")
    nullableStringAdapter.toJson(writer, value_.appVersion)
    writer.name("providerUid")
    nullableStringAdapter.toJson(writer, value_.providerUid)
    writer.name("deviceUid")
    nullableStringAdapter.toJson(writer, value_.deviceUid)
    writer.name("installationUid")
    nullableStringAdapter.toJson(writer, value_.installationUid)
    writer.name("osName")
    stringAdapter.toJson(writer, value_.osName)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("deviceModel")
    nullableStringAdapter.toJson(writer, value_.deviceModel)
    writer.name("deviceName")
    nullableStringAdapter.toJson(writer, value_.deviceName)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("memorySize")
    nullableStringAdapter.toJson(writer, value_.memorySize)
    writer.name("apiLevel")
    intAdapter.toJson(writer, value_.apiLevel)
    writer.name("timeZoneUTCOffsetSecond")
    intAdapter.toJson(writer, value_.timeZoneUTCOffsetSecond)
    writer.name("osVersionMajor")
    intAdapter.toJson(writer, value_.osVersionMajor)
    writer.name("osVersionMinor")
    intAdapter.toJson(writer, value_.osVersionMinor)
    writer.name("osVersionPatch")
    intAdapter.toJson(writer, value_.osVersionPatch)
    writer.name("notificationAlertAllowed")
    booleanAdapter.toJson(writer, value_.areNotificationsEnabled)
    writer.name("isPowerSaveModeOn")
    booleanAdapter.toJson(writer, value_.isPowerSaveModeOn)
    writer.name("pnsPushAddresses")
    listOfPnsPushAddressDtoAdapter.toJson(writer, value_.pnsPushAddresses)
    writer.name("permissions")
    nullableListOfNullableDictEntryAdapter.toJson(writer, value_.permissions)
    writer.name("platform")
    nullableIntAdapter.toJson(writer, value_.platform)
    writer.name("launcherBundle")
    nullableStringAdapter.toJson(writer, value_.launcherName)
    writer.name("launcherVersion")
    nullableStringAdapter.toJson(writer, value_.launcherVersion)
    writer.name("gmsVersion")
    nullableStringAdapter.toJson(writer, value_.googlePlayVersion)
    writer.name("hmsVersion")
    nullableStringAdapter.toJson(writer, value_.huaweiApiVersion)
    writer.name("rmsVersion")
    nullableStringAdapter.toJson(writer, value_.rustoreVersion)
    writer.endObject()
  }

}
