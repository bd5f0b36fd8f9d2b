package com.elvevan.android.push_lite.repo.config

import android.content.Context
import com.elvevan.android.push_lite.exception.MetaConfigurationException
import com.elvevan.android.push_lite.logger.Logger
import com.elvevan.android.push_lite.repo.config.crypto.IEncryptedStore
import com.elvevan.android.push_lite.utils.getMetaData
import org.json.JSONException
import org.json.JSONObject

/**
 * The push servers the SDK talks to, by server id. The app lists them in its manifest meta-data
 * under [SERVER_ID_LIST] as a JSON object from server id to base URL, the first one being the
 * primary server (registration, analytics, forced syncs). A push may carry another URL for its
 * server ([updateServerList]); that URL is kept in the encrypted store under the server id and
 * wins over the manifest's until a push from that server comes without one ([removeServerById]).
 */
class NetworkConfiguration(
    private val context: Context,
    private val encryptedStore: IEncryptedStore
) {

    /** The manifest's list, read once; empty when the app declares none or it can't be read. */
    private val manifestServers: Map<String, String> by lazy { readManifestServers() }

    /** The primary server's id: the first of the manifest's list, or null when it lists none. */
    val primaryServerId: String?
        get() = manifestServers.keys.firstOrNull()

    /** The primary server's base URL, taking a URL a push gave for it first. */
    val primaryServerUrl: String?
        get() = primaryServerId?.let { getServerUrlByCode(it) }

    /** Every known server's base URL by id, or null when the app lists no servers. */
    fun getServerList(): Map<String, String>? =
        if (manifestServers.isEmpty()) null
        else manifestServers.mapValues { (id, url) -> encryptedStore.getString(alias(id)) ?: url }

    fun isServerIdValid(serverId: String?): Boolean =
        serverId != null && manifestServers.containsKey(serverId)

    /** The base URL of the server [serverId]; null for a server the app doesn't list. */
    fun getServerUrlByCode(serverId: String?): String? {
        if (!isServerIdValid(serverId)) return null
        return encryptedStore.getString(alias(serverId!!)) ?: manifestServers[serverId]
    }

    /**
     * The id of the server a push names by [serverCode]; a push that names none, or one the app
     * doesn't list, counts as the primary server's. Throws [MetaConfigurationException] when the
     * app lists no servers at all.
     */
    fun getServerId(serverCode: String?): String =
        serverCode?.takeIf { isServerIdValid(it) } ?: primaryServerId
            ?: throw MetaConfigurationException("Primary server not found in $SERVER_ID_LIST")

    /** Keeps [url] as the base URL of the server [serverCode] from now on. */
    fun updateServerList(serverCode: String, url: String) {
        if (isServerIdValid(serverCode)) {
            encryptedStore.putString(url.trimEnd('/'), alias(serverCode))
        } else {
            Logger.d("Unknown server code %s, its url is not kept", serverCode)
        }
    }

    /** Drops the URL a push gave for the server [serverId]; the manifest's URL counts again. */
    fun removeServerById(serverId: String?) {
        if (serverId != null) encryptedStore.removeString(alias(serverId))
    }

    private fun alias(serverId: String) = URL_ALIAS_PREFIX + serverId

    private fun readManifestServers(): Map<String, String> {
        val list = try {
            context.getMetaData().getString(SERVER_ID_LIST)
        } catch (e: Exception) {
            Logger.e(e, "Can't read $SERVER_ID_LIST")
            null
        } ?: return emptyMap()
        return try {
            val json = JSONObject(list)
            val servers = LinkedHashMap<String, String>()
            json.keys().forEach { id -> servers[id] = json.getString(id).trimEnd('/') }
            servers
        } catch (e: JSONException) {
            Logger.e(e, "Malformed $SERVER_ID_LIST")
            emptyMap()
        }
    }

    companion object {
        /** The manifest meta-data key of the server list. */
        const val SERVER_ID_LIST = "com.pushserver.android.serverIdList"
        private const val URL_ALIAS_PREFIX = "serverUrl_"
    }
}
