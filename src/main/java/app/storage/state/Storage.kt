package app.storage.state

/**
 * A stored value that can be read until it is closed: [read] returns the value (or the
 * serializer's default when nothing is stored yet), [close] ends the storage's use.
 */
interface Storage<T> {

    suspend fun read(): T

    fun close()
}
