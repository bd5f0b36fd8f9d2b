/*
 * Keeps the SDK's state in one preferences file: single values as strings under fixed keys, sync
 * tokens under a key per server, and id sets as one comma-joined string each. Every id set goes
 * through readIds, which splits and orders it, and writeIds, which joins it back, so an add or
 * remove reads the whole set, changes it and writes it again. Writes use apply(), which updates
 * the in-memory values at once and saves them to disk later.
 */
package com.elvevan.android.push_lite.repo.push.local

import android.content.Context
import com.elvevan.android.push_lite.repo.config.PreferenceConfiguration
import com.elvevan.android.push_lite.tokens.TokensData
import java.util.UUID

/**
 * The [PreferenceStore] in the SDK's preferences file ([PreferenceConfiguration]). Id sets are
 * kept in the order they were added; the sets of handled pushes and of session keys keep only
 * their newest entries, since an older push won't be delivered again.
 */
class LitePreferenceStore(
    context: Context,
    configuration: PreferenceConfiguration
) : PreferenceStore {

    /**
     * Every key below lives in this one file, so two stores built on the same configuration see
     * each other's writes.
     */
    private val preferences = configuration.sharedPreferences

    /**
     * Setting null removes the key, so the getter returns null again.
     */
    override var deviceAddress: String?
        get() = preferences.getString(KEY_DEVICE_ADDRESS, null)
        set(value) = preferences.edit().putString(KEY_DEVICE_ADDRESS, value).apply()

    /** Made on first read when none is stored yet. */
    override var deviceUuid: String
        get() = preferences.getString(KEY_DEVICE_UUID, null) ?: generateNewUuid()
        set(value) = preferences.edit().putString(KEY_DEVICE_UUID, value).apply()

    override var localPushToken: String?
        get() = preferences.getString(KEY_PUSH_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_PUSH_TOKEN, value).apply()

    override var libVersion: String?
        get() = preferences.getString(KEY_LIB_VERSION, null)
        set(value) = preferences.edit().putString(KEY_LIB_VERSION, value).apply()

    /**
     * Insertion order makes this the newest key, but re-adding a key already stored leaves it in
     * its old place.
     */
    override val lastSessionKey: String?
        get() = readIds(KEY_SESSION_KEYS).lastOrNull()

    /**
     * The value is written through the deviceUuid setter, so the next read returns this uuid and
     * not a fresh one.
     */
    override fun generateNewUuid(): String {
        val uuid = UUID.randomUUID().toString()
        deviceUuid = uuid
        return uuid
    }

    override fun getInstallationUid(): String? = preferences.getString(KEY_INSTALLATION_UID, null)

    override fun setInstallationUid(installationUid: String) {
        preferences.edit().putString(KEY_INSTALLATION_UID, installationUid).apply()
    }

    override val publicKey: String?
        get() = preferences.getString(KEY_PUBLIC_KEY, null)

    override fun setPublicKey(publicKey: String) {
        preferences.edit().putString(KEY_PUBLIC_KEY, publicKey).apply()
    }

    /**
     * Null is never counted as received. Each call parses the whole stored set.
     */
    override fun isPushReceived(serverMessageId: String?): Boolean =
        serverMessageId != null && serverMessageId in readIds(KEY_RECEIVED_PUSHES)

    override fun markPushReceived(serverMessageId: String?) {
        // With 200 ids stored, adding a new one drops the oldest.
        if (serverMessageId != null) addIds(KEY_RECEIVED_PUSHES, setOf(serverMessageId), MAX_HANDLED)
    }

    override fun isTechnicalPushReceived(serverMessageId: String?): Boolean =
        serverMessageId != null && serverMessageId in readIds(KEY_TECHNICAL_PUSHES)

    override fun markTechnicalPushReceived(serverMessageId: String?) {
        if (serverMessageId != null) addIds(KEY_TECHNICAL_PUSHES, setOf(serverMessageId), MAX_HANDLED)
    }

    override fun containsSessionKey(sessionKey: String?): Boolean =
        sessionKey != null && sessionKey in readIds(KEY_SESSION_KEYS)

    override fun addSessionKey(sessionKey: String?) {
        if (sessionKey != null) addIds(KEY_SESSION_KEYS, setOf(sessionKey), MAX_HANDLED)
    }

    override fun getUnreadMessageIds(): Set<String> = readIds(KEY_UNREAD_IDS)

    override fun addUnreadMessageIds(messageIds: Set<String>) {
        // Int.MAX_VALUE keeps every id, so this set is bounded only by the ids removed from it.
        addIds(KEY_UNREAD_IDS, messageIds, Int.MAX_VALUE)
    }

    override fun removeUnreadMessages() {
        // Removing the key makes readIds return an empty set.
        preferences.edit().remove(KEY_UNREAD_IDS).apply()
    }

    override fun getReceivedMessageIds(): Set<String> = readIds(KEY_RECEIVED_IDS)

    override fun addReceivedMessageIds(messageIds: Set<String>) {
        addIds(KEY_RECEIVED_IDS, messageIds, Int.MAX_VALUE)
    }

    /**
     * Shares the instance lock with addIds, so an add and a remove running at once can't write
     * over each other's read of the set.
     */
    @Synchronized
    override fun removeReceivedMessages(messageIds: List<String>) {
        writeIds(KEY_RECEIVED_IDS, readIds(KEY_RECEIVED_IDS) - messageIds.toSet())
    }

    override fun getSyncToken(serverId: String): String? =
        preferences.getString(KEY_SYNC_TOKEN_PREFIX + serverId, null)

    /**
     * The key is "syncToken_" plus the server id, so each server keeps its own token; null removes
     * it.
     */
    override fun setSyncToken(syncToken: String?, serverId: String) {
        preferences.edit().putString(KEY_SYNC_TOKEN_PREFIX + serverId, syncToken).apply()
    }

    /** Null until a token of any push service was stored. */
    override fun getTokensData(): TokensData? {
        val fcm = preferences.getString(KEY_TOKEN_FCM, null)
        val hcm = preferences.getString(KEY_TOKEN_HCM, null)
        val rcm = preferences.getString(KEY_TOKEN_RCM, null)
        // One stored token is enough: the other two are then null in the result.
        return if (fcm == null && hcm == null && rcm == null) null else TokensData(fcm, hcm, rcm)
    }

    override fun putTokensData(tokensData: TokensData) {
        // All three go in one edit, and a null token removes its key.
        preferences.edit()
            .putString(KEY_TOKEN_FCM, tokensData.fcm)
            .putString(KEY_TOKEN_HCM, tokensData.hcm)
            .putString(KEY_TOKEN_RCM, tokensData.rcm)
            .apply()
    }

    /**
     * Empty pieces are dropped, so the empty string written for an empty set reads back as no ids,
     * and "a,,b" reads as a then b.
     */
    private fun readIds(key: String): Set<String> =
        preferences.getString(key, null)
            ?.split(DELIMITER)
            ?.filter { it.isNotEmpty() }
            ?.toCollection(LinkedHashSet())
            ?: emptySet()

    private fun writeIds(key: String, ids: Collection<String>) {
        preferences.edit().putString(key, ids.joinToString(DELIMITER)).apply()
    }

    /** Adds [ids] after the stored ones, keeping at most the newest [max]. */
    @Synchronized
    private fun addIds(key: String, ids: Set<String>, max: Int) {
        // For stored a, b and new ids {b, c}, the union is a, b, c, and with max 2 the result is
        // b, c.
        writeIds(key, (readIds(key) + ids).toList().takeLast(max))
    }

    private companion object {
        const val DELIMITER = ","
        /**
         * One cap shared by the handled pushes, the technical pushes and the session keys.
         */
        const val MAX_HANDLED = 200
        const val KEY_DEVICE_ADDRESS = "deviceAddress"
        const val KEY_DEVICE_UUID = "deviceUuid"
        const val KEY_PUSH_TOKEN = "pushToken"
        const val KEY_LIB_VERSION = "libVersion"
        const val KEY_INSTALLATION_UID = "installationUid"
        const val KEY_PUBLIC_KEY = "publicKey"
        const val KEY_RECEIVED_PUSHES = "receivedPushes"
        const val KEY_TECHNICAL_PUSHES = "technicalPushes"
        const val KEY_SESSION_KEYS = "sessionKeys"
        const val KEY_UNREAD_IDS = "unreadMessageIds"
        const val KEY_RECEIVED_IDS = "receivedMessageIds"
        const val KEY_SYNC_TOKEN_PREFIX = "syncToken_"
        const val KEY_TOKEN_FCM = "tokenFcm"
        const val KEY_TOKEN_HCM = "tokenHcm"
        const val KEY_TOKEN_RCM = "tokenRcm"
    }
}
