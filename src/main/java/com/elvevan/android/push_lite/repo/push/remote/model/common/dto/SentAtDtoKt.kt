/*
 * Copies the millisecond timestamp from the wire type into the domain SentAt.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.domain.SentAt

internal fun SentAtDto.toSentAt(): SentAt {
    return SentAt(
        millis = this.millis
    )
}
