/*
 * Declares the Retrofit interface for the push service's HTTP calls. Each method is a suspending
 * POST whose full address comes from the caller through @Url, so the interface holds no fixed
 * paths. The request object is serialized as the JSON body. Replies come back wrapped in Result,
 * which Retrofit can only produce through a call adapter installed on the Retrofit instance, so
 * callers inspect that wrapper. Four calls return a typed payload, and four return Result<Unit>
 * because only the outcome matters.
 */
package com.elvevan.android.push_lite.repo.push.remote.api

import com.elvevan.android.push_lite.repo.push.arch.Result
import com.elvevan.android.push_lite.repo.push.remote.model.MarkMessageAsReadRequest
import com.elvevan.android.push_lite.repo.push.remote.model.PushReceivedRequest
import com.elvevan.android.push_lite.repo.push.remote.model.ReceivedRequest
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageRequest
import com.elvevan.android.push_lite.repo.push.remote.model.SendMessageResponse
import com.elvevan.android.push_lite.repo.push.remote.model.register.DeviceAddressResponse
import com.elvevan.android.push_lite.repo.push.remote.model.register.RegisterPushDeviceRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.ResetCounterSyncRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesResponse
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentRequest
import com.elvevan.android.push_lite.repo.push.remote.model.sync.SyncMessagesWithEnrichmentResponse

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PushLiteApi {

    /**
     * Only register sets this Accept header, so it accepts JSON, plain text or anything else; the
     * other calls send only the headers the client itself adds.
     */
    @Headers("Accept: application/json, text/plain, */*")
    @POST
    suspend fun register(
        @Url url: String,
        @Body registerPushDevice: RegisterPushDeviceRequest
    ): Result<DeviceAddressResponse>

    /**
     * Both sync calls share the shape of register: the caller passes the complete URL, and the
     * payload is whatever the sync request model serializes to.
     */
    @POST
    suspend fun getMessages(
        @Url url: String,
        @Body syncMessagesRequest: SyncMessagesRequest
    ): Result<SyncMessagesResponse>

    @POST
    suspend fun getMessagesWithEnrichment(
        @Url url: String,
        @Body syncMessagesWithEnrichmentRequest: SyncMessagesWithEnrichmentRequest
    ): Result<SyncMessagesWithEnrichmentResponse>

    @POST
    suspend fun sendMessage(
        @Url url: String,
        @Body sendMessageRequest: SendMessageRequest
    ): Result<SendMessageResponse>

    @POST
    suspend fun markMessagesAsReceived(
        @Url url: String,
        @Body receivedRequest: ReceivedRequest
    ): Result<Unit>

    /**
     * Unlike markMessagesAsReceived, this takes a PushReceivedRequest, whose body also carries a
     * lib string alongside the device address and server message ids.
     */
    @POST
    suspend fun markPushAsReceived(
        @Url url: String,
        @Body pushReceivedRequest: PushReceivedRequest
    ): Result<Unit>

    @POST
    suspend fun markMessagesAsRead(
        @Url url: String,
        @Body markMessageAsReadRequest: MarkMessageAsReadRequest
    ): Result<Unit>

    @POST
    suspend fun resetCounterSync(
        @Url url: String,
        @Body resetCounterSyncRequest: ResetCounterSyncRequest
    ): Result<Unit>
}
