package com.elvevan.android.push_lite.repo.push.remote.model.errors

import gl.d0_2
import gl.k
import gl.n_2
import gl.p_2
import gl.v_2

class ServerErrorDtoJsonAdapter(
  moshi: d0_2
) : k<ServerErrorDto>() {
  /**
   * The order of these names fixes the indices 0 and 1 matched in fromJson; reordering them needs
   * the branches changed too.
   */
  private val options: n_2 = n_2.a("serviceError", "systemError")

  private val nullableStringAdapter: k<String?> =
      moshi.a(String::class.java, emptySet(), "serviceError")

  private val nullableSystemErrorDtoAdapter: k<SystemErrorDto?> =
      moshi.a(SystemErrorDto::class.java, emptySet(), "systemError")

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(ServerErrorDto)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ServerErrorDto").append(')')
    }

  override fun fromJson(reader: p_2): ServerErrorDto {
    // Absent keys stay null, so an empty object yields ServerErrorDto(null, null) and never
    // throws.
    var serviceError: String? = null
    var systemError: SystemErrorDto? = null

    reader.c()
    while (reader.o()) {
      when (reader.f0(options)) {
        // A repeated key overwrites the earlier value, even with null.
        0 -> serviceError = nullableStringAdapter.fromJson(reader)
        1 -> systemError = nullableSystemErrorDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.h0()
          reader.i0()
        }
      }
    }
    reader.h()
    return ServerErrorDto(
        serviceError = serviceError,
        systemError = systemError
    )
  }

  override fun toJson(writer: v_2, value_: ServerErrorDto?) {
    // Only a non-null value can be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("serviceError")
    nullableStringAdapter.toJson(writer, value_.serviceError)
    writer.q("systemError")
    nullableSystemErrorDtoAdapter.toJson(writer, value_.systemError)
    writer.j()
  }
}
