package com.elvevan.android.push_lite.repo.push.remote.model.errors

import gl.d0_2
import gl.k
import gl.n_2
import gl.p_2
import gl.v_2
import hl.f_2

class SystemErrorDtoJsonAdapter(
  moshi: d0_2
) : k<SystemErrorDto>() {
  private val options: n_2 = n_2.a("errorCode", "errorDescription")

  /**
   * One adapter serves both fields, since both are non-null strings.
   */
  private val stringAdapter: k<String> = moshi.a(String::class.java, emptySet(),
      "errorCode")

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(SystemErrorDto)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SystemErrorDto").append(')')
    }

  override fun fromJson(reader: p_2): SystemErrorDto {
    var errorCode: String? = null
    var errorDescription: String? = null
    reader.c()
    while (reader.o()) {
      when (reader.f0(options)) {
        0 -> {
          errorCode = stringAdapter.fromJson(reader) ?: throw f_2.l("errorCode",
              "errorCode", reader)
        }
        1 -> {
          // A null description throws here, just as a null code does above.
          errorDescription = stringAdapter.fromJson(reader) ?: throw f_2.l("errorDescription", "errorDescription", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.h()
    // errorCode is checked first, so when both keys are missing the error names errorCode.
    return SystemErrorDto(
        errorCode = errorCode ?: throw f_2.g("errorCode", "errorCode", reader),
        errorDescription = errorDescription ?: throw f_2.g("errorDescription",
          "errorDescription", reader)
    )
  }

  override fun toJson(writer: v_2, value_: SystemErrorDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("errorCode")
    stringAdapter.toJson(writer, value_.errorCode)
    writer.q("errorDescription")
    stringAdapter.toJson(writer, value_.errorDescription)
    writer.j()
  }
}
