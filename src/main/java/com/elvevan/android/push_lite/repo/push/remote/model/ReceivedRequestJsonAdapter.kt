package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.DeviceAddressWrapper
import gl.d0_2
import gl.i0_2
import gl.k
import gl.n_2
import gl.p_2
import gl.v_2
import hl.f_2

internal class ReceivedRequestJsonAdapter(
  moshi: d0_2
) : k<ReceivedRequest>() {
  /**
   * The position of each name here is the branch number matched in fromJson. If the names are
   * reordered, the when branches must be renumbered to match.
   */
  private val options: n_2 = n_2.a("deviceAddress",
      "receivedMessageId")

  private val deviceAddressWrapperAdapter: k<DeviceAddressWrapper> =
      moshi.a(DeviceAddressWrapper::class.java, emptySet(), "deviceAddress")

  private val listOfStringAdapter: k<List<String>> =
      moshi.a(i0_2.f(List::class.java, String::class.java), emptySet(), "receivedMessageId")

  override fun toString(): String = "GeneratedJsonAdapter(ReceivedRequest)"

  public override fun fromJson(reader: p_2): ReceivedRequest {
    var deviceAddress: DeviceAddressWrapper? = null
    var receivedMessageId: List<String>? = null
    reader.c()
    while (reader.o()) {
      // -1 means a name outside options. The name and its value are both skipped, so extra fields
      // are ignored.
      when (reader.f0(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          // An explicit JSON null is rejected here, before the missing-field check.
          deviceAddress = deviceAddressWrapperAdapter.fromJson(reader) ?: throw
              f_2.l("deviceAddress", "deviceAddress", reader)
        }
        1 -> receivedMessageId = listOfStringAdapter.fromJson(reader) ?: throw
            f_2.l("receivedMessageId", "receivedMessageId", reader)
      }
    }
    reader.h()
    // A field that never appeared is still null and fails here. If a key repeats, its last value
    // wins.
    return ReceivedRequest(
        deviceAddress = deviceAddress ?: throw f_2.g("deviceAddress", "deviceAddress",
            reader),
        receivedMessageId = receivedMessageId ?: throw
            f_2.g("receivedMessageId", "receivedMessageId", reader)
    )
  }

  public override fun toJson(writer: v_2, value: ReceivedRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("deviceAddress")
    deviceAddressWrapperAdapter.toJson(writer, value.deviceAddress)
    writer.q("receivedMessageId")
    listOfStringAdapter.toJson(writer, value.receivedMessageId)
    writer.j()
  }
}
