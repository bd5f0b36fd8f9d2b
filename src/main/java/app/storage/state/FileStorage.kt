package app.storage.state

import androidx.datastore.core.Serializer
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [Storage] that reads its value from [file] with [serializer].
 */
open class FileStorage<T>(
    private val file: File,
    private val serializer: Serializer<T>
) : Storage<T> {

    /**
     * Once close sets this, every later read throws IllegalStateException.
     */
    private val closed = AtomicBoolean(false)

    override suspend fun read(): T {
        checkClose()

        return try {
            FileInputStream(file).use {
                serializer.readFrom(it)
            }
        } catch (ex: FileNotFoundException) {
            // Read once more if the file exists by now, otherwise use the default value.
            if (file.exists()) {
                // A second FileNotFoundException here reaches the caller.
                FileInputStream(file).use {
                    serializer.readFrom(it)
                }
            } else {
                serializer.defaultValue
            }
        }
    }

    /**
     * Marked final so subclasses always set the closed flag.
     */
    final override fun close() {
        closed.set(true)
    }

    private fun checkClose() {
        check(!closed.get()) {
            "This scope has already been closed."
        }
    }
}
