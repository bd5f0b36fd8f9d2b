/*
 * Pairs a message id with the time it was sent.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.domain

data class SendMessage(
    val messageId: String,
    val sentAt: SentAt
)
