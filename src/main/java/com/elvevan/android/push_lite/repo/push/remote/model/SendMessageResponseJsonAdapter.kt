package com.elvevan.android.push_lite.repo.push.remote.model

import com.elvevan.android.push_lite.repo.push.remote.model.common.dto.SentAtDto
import gl.d0_2
import gl.k
import gl.n_2
import gl.p_2
import gl.v_2
import hl.f_2

internal class SendMessageResponseJsonAdapter(
  moshi: d0_2
) : k<SendMessageResponse>() {
  private val options: n_2 = n_2.a("messageId", "sentAt")

  private val stringAdapter: k<String> = moshi.a(String::class.java, emptySet(),
      "messageId")

  private val sentAtDtoAdapter: k<SentAtDto> = moshi.a(SentAtDto::class.java, emptySet(),
      "sentAt")

  override fun toString(): String = "GeneratedJsonAdapter(SendMessageResponse)"

  public override fun fromJson(reader: p_2): SendMessageResponse {
    var messageId: String? = null
    var sentAt: SentAtDto? = null
    reader.c()
    while (reader.o()) {
      // Unknown names come back as -1 and are skipped with their values. 0 and 1 follow the order
      // in options.
      when (reader.f0(options)) {
        -1 -> {
          reader.h0()
          reader.i0()
        }
        0 -> {
          // A null messageId fails at once rather than at the final missing-field check.
          messageId = stringAdapter.fromJson(reader) ?: throw
              f_2.l("messageId", "messageId", reader)
        }
        1 -> {
          sentAt = sentAtDtoAdapter.fromJson(reader) ?: throw
              f_2.l("sentAt", "sentAt", reader)
        }
      }
    }
    reader.h()
    // Repeated keys overwrite earlier values. Only presence is checked, not content.
    return SendMessageResponse(
        messageId = messageId ?: throw f_2.g("messageId", "messageId", reader),
        sentAt = sentAt ?: throw f_2.g("sentAt", "sentAt", reader)
    )
  }

  /**
   * Both keys are written in a fixed order, and a null response object is rejected.
   */
  public override fun toJson(writer: v_2, value: SendMessageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("messageId")
    stringAdapter.toJson(writer, value.messageId)
    writer.q("sentAt")
    sentAtDtoAdapter.toJson(writer, value.sentAt)
    writer.j()
  }
}
