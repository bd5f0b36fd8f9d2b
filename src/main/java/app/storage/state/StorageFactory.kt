/*
 * Maps a file to a new SynchronizedCounter keyed by its canonical absolute path, so different
 * paths to one file give the same key.
 */
package app.storage.state

import java.io.File

class StorageFactory: (File) -> Counter {

    companion object {
        val instance = StorageFactory()
    }

    override operator fun invoke(file: File): Counter {
        return SynchronizedCounter(file.canonicalFile.absolutePath)
    }

}
