package com.elvevan.android.push_lite.repo.push.remote.model.errors

import gl.d0_2
import gl.k
import gl.n_2
import gl.p_2
import gl.v_2
import hl.f_2

class ServiceErrorWrapperJsonAdapter(
  moshi: d0_2
) : k<ServiceErrorWrapper>() {
  private val options: n_2 = n_2.a("serviceError")

  private val stringAdapter: k<String> = moshi.a(String::class.java, emptySet(),
      "serviceError")

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(ServiceErrorWrapper)".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ServiceErrorWrapper").append(')')
    }

  override fun fromJson(reader: p_2): ServiceErrorWrapper {
    var serviceError: String? = null
    reader.c()
    while (reader.o()) {
      when (reader.f0(options)) {
        0 -> {
          // An explicit JSON null throws here, at the key; if a key repeats, the last non-null
          // value wins.
          serviceError = stringAdapter.fromJson(reader) ?: throw f_2.l("serviceError",
              "serviceError", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.h()
    // A missing key passes the loop and throws only here, after the whole object is read.
    return ServiceErrorWrapper(
        serviceError = serviceError ?: throw f_2.g("serviceError", "serviceError",
          reader)
    )
  }

  override fun toJson(writer: v_2, value_: ServiceErrorWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("serviceError")
    stringAdapter.toJson(writer, value_.serviceError)
    writer.j()
  }
}
