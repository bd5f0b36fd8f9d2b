package com.elvevan.android.push_lite.repo.push.local

import com.elvevan.android.push_lite.tokens.TokensData

/**
 * What the push SDK keeps on the device between runs: the device's address and uid at the push
 * server, its push token and the SDK version it registered with, the ids of pushes and messages
 * already handled (so a push delivered twice is handled once), the ids still to be reported as
 * received or read, the session keys of the syncs already started, the sync token of each server
 * and the tokens of each push service.
 */
interface PreferenceStore {
    /** The device's address at the push server, null until the device has registered. */
    var deviceAddress: String?

    /** The device's uid, made once ([generateNewUuid]) and kept. */
    var deviceUuid: String

    /** The push token the device last registered with. */
    var localPushToken: String?

    /** The SDK version the device last registered with. */
    var libVersion: String?

    /** The session key added last, or null when there is none. */
    val lastSessionKey: String?

    /** Makes and keeps a fresh device uid and returns it. */
    fun generateNewUuid(): String

    fun getInstallationUid(): String?

    fun setInstallationUid(installationUid: String)

    /** The push server's public key from the device registration, null before it. */
    val publicKey: String?

    fun setPublicKey(publicKey: String)

    fun isPushReceived(serverMessageId: String?): Boolean

    fun markPushReceived(serverMessageId: String?)

    fun isTechnicalPushReceived(serverMessageId: String?): Boolean

    fun markTechnicalPushReceived(serverMessageId: String?)

    fun containsSessionKey(sessionKey: String?): Boolean

    fun addSessionKey(sessionKey: String?)

    fun getUnreadMessageIds(): Set<String>

    fun addUnreadMessageIds(messageIds: Set<String>)

    /** Forgets every id waiting to be reported as read. */
    fun removeUnreadMessages()

    fun getReceivedMessageIds(): Set<String>

    fun addReceivedMessageIds(messageIds: Set<String>)

    /** Forgets [messageIds], which the server confirmed as received. */
    fun removeReceivedMessages(messageIds: List<String>)

    /** The token the server [serverId] gave at the last sync step, or null before the first. */
    fun getSyncToken(serverId: String): String?

    fun setSyncToken(syncToken: String?, serverId: String)

    fun getTokensData(): TokensData?

    fun putTokensData(tokensData: TokensData)
}
