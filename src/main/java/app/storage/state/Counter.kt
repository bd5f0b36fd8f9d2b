package app.storage.state

import kotlinx.coroutines.flow.Flow

/**
 * Guards one storage file and counts its versions: [withScope] runs a block under the file's lock,
 * waiting for it; [withPermit] tries the lock without waiting and tells the block whether it got
 * it; [get] and [increment] read and bump the version; [flow] emits when another writer changed
 * the file.
 */
interface Counter {

    suspend fun <T> withPermit(block: suspend (acquired: Boolean) -> T): T

    suspend fun <T> withScope(block: suspend () -> T): T

    fun flow(): Flow<Int>

    suspend fun get(): Int

    suspend fun increment(): Int
}
