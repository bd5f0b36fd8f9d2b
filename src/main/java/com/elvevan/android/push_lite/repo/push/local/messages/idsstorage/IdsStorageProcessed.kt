package com.elvevan.android.push_lite.repo.push.local.messages.idsstorage

import android.content.SharedPreferences

/**
 * The ids of the pushes already handled. Unlike the waiting set it only grows, so it keeps the
 * newest [MAX_IDS] ids and drops the oldest; a push that old won't be delivered again.
 */
class IdsStorageProcessed(
    sharedPreferences: SharedPreferences,
    type: String
) : IdsStorage(sharedPreferences, type) {

    @Synchronized
    override fun addIdsSet(ids: Set<String>) {
        save((getAllIds() + ids).toList().takeLast(MAX_IDS))
    }

    private companion object {
        const val MAX_IDS = 500
    }
}
