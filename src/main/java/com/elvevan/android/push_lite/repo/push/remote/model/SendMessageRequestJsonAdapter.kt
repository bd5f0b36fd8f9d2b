package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import gl.d0_2
import gl.k
import gl.n_2
import gl.p_2
import gl.v_2
import hl.f_2

internal class SendMessageRequestJsonAdapter(
  moshi: d0_2
) : k<SendMessageRequest>() {
  /**
   * Branches in fromJson follow this order: 0 is deviceAddress, 1 is content, 2 is systemType.
   */
  private val options: n_2 = n_2.a("deviceAddress", "content",
      "systemType")

  private val deviceAddressWrapperAdapter: k<DeviceAddressWrapper> =
      moshi.a(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  private val stringAdapter: k<String> = moshi.a(String::class.java, emptySet(), "content")

  private val booleanAdapter: k<Boolean> =
      moshi.a(Boolean::class.java, emptySet(), "isSystemMessage")

  override fun toString(): String = "GeneratedJsonAdapter(SendMessageRequest)"

  public override fun fromJson(reader: p_2): SendMessageRequest {
    var deviceAddress: DeviceAddressWrapper? = null
    var content: String? = null
    var isSystemMessage: Boolean? = null
    reader.c()
    while (reader.o()) {
      when (reader.f0(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?: throw
              f_2.l("deviceAddress", "deviceAddress", reader)
        }
        1 -> {
          content = stringAdapter.fromJson(reader) ?: throw
              f_2.l("content", "content", reader)
        }
        2 -> {
          // The error names both the property and the JSON key, so a null systemType is reported
          // as isSystemMessage.
          isSystemMessage = booleanAdapter.fromJson(reader) ?: throw
              f_2.l("isSystemMessage", "systemType", reader)
        }
      }
    }
    reader.h()
    // Absent keys fail here, even though unknown keys were skipped. content may be an empty string
    // but not missing.
    return SendMessageRequest(
        deviceAddress = deviceAddress ?: throw f_2.g("deviceAddress", "deviceAddress",
            reader),
        content = content ?: throw f_2.g("content", "content", reader),
        isSystemMessage = isSystemMessage ?: throw f_2.g("isSystemMessage",
            "systemType", reader)
    )
  }

  /**
   * A null value is refused. The three keys are always written in the same order as options.
   */
  public override fun toJson(writer: v_2, value: SendMessageRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value.deviceAddress)
    writer.q("content")
    stringAdapter.toJson(writer, value.content)
    writer.q("systemType")
    booleanAdapter.toJson(writer, value.isSystemMessage)
    writer.j()
  }
}
