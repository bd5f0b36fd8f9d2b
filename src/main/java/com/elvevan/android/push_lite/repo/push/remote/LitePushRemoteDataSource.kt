/*
 * Declares the server operations used for push messaging: syncing message batches, optionally with
 * location data, reporting messages as read or received, acknowledging one push, registering the
 * device, resetting the new-message counter and sending an inbox message. Each suspends and
 * reports its outcome as a Result.
 */
package com.elvevan.android.push_lite.repo.push.remote

import android.content.Context
import com.elvevan.android.push_lite.exception.PushServerErrorException
import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageResponse
import com.elvevan.android.push_lite.repo.push.remote.model.register.DeviceAddressResponse
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesResponse
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentResponse

interface LitePushRemoteDataSource {

    /**
     * Failure may surface as a thrown PushServerErrorException rather than a Result.Fail; the
     * implementation throws it when no device address is stored.
     */
    @Throws(PushServerErrorException::class)
    suspend fun getMessages(sessionKey: String?, syncToken: String?, serverId: String): Result<SyncMessagesResponse>

    suspend fun getMessagesWithEnrichment(
        sessionKey: String?,
        syncToken: String?,
        serverId: String,
        geoMessageId: String?,
        latitude: String?,
        longitude: String?,
    ): Result<SyncMessagesWithEnrichmentResponse>

    suspend fun markMessagesAsRead(readMessages: Set<String>): List<Result<List<String>>>

    suspend fun markMessagesAsReceived(receivedMessages: Set<String>): List<Result<List<String>>>

    suspend fun markPushAsReceived(
        serverMessageId: String,
        serverId: String,
        pnsName: String,
    ): Result<Unit>

    suspend fun register(context: Context, pushToken: String): Result<DeviceAddressResponse>

    suspend fun resetCounterSync(deviceAddress: String?): Result<Unit>

    @Throws(PushServerErrorException::class)
    suspend fun sendMessage(content: String, isSystem: Boolean): Result<SendMessageResponse>
}
