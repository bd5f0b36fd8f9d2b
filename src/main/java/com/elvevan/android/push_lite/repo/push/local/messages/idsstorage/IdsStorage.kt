package com.elvevan.android.push_lite.repo.push.local.messages.idsstorage

import android.content.SharedPreferences

/**
 * A set of push message ids kept in [sharedPreferences] under the key [type], in the order they
 * were added: the pushes waiting for a sync, or the ones already handled. Every change is written
 * at once.
 */
abstract class IdsStorage(
    private val sharedPreferences: SharedPreferences,
    private val type: String
) {

    /** Every stored id, oldest first. */
    @Synchronized
    open fun getAllIds(): Set<String> =
        sharedPreferences.getString(type, null)
            ?.split(DELIMITER)
            ?.filter { it.isNotEmpty() }
            ?.toCollection(LinkedHashSet())
            ?: emptySet()

    open fun addId(id: String) {
        addIdsSet(setOf(id))
    }

    @Synchronized
    open fun addIdsSet(ids: Set<String>) {
        save(getAllIds() + ids)
    }

    @Synchronized
    open fun removeId(id: String) {
        save(getAllIds() - id)
    }

    @Synchronized
    open fun removeIds(ids: Set<String>) {
        save(getAllIds() - ids)
    }

    /** The oldest stored id, or an empty string when none is stored. */
    open fun getNextId(): String = getAllIds().firstOrNull() ?: ""

    protected fun save(ids: Collection<String>) {
        sharedPreferences.edit().putString(type, ids.joinToString(DELIMITER)).apply()
    }

    private companion object {
        const val DELIMITER = ","
    }
}
