/*
 * Declares suspending sync operations for the push client, and each one is annotated as able to
 * throw PushServerInteractionException.
 */
package com.elvevan.android.push_lite.sync

import com.elvevan.android.push_lite.exception.PushServerInteractionException

interface ISyncController {
    @Throws(PushServerInteractionException::class)
    suspend fun doSync(sessionKey: String?, serverIdData: String?, geoMessageId: String?)

    @Throws(PushServerInteractionException::class)
    suspend fun doForceSync()

    @Throws(PushServerInteractionException::class)
    suspend fun sync(sessionKey: String?, serverId: String)

    /**
     * Takes the same non-null serverId as sync, plus a geoMessageId that may be null.
     */
    @Throws(PushServerInteractionException::class)
    suspend fun syncWithEnrichment(sessionKey: String?, serverId: String, geoMessageId: String?)
}
