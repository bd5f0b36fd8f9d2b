package app.storage.state

import ap.g_2
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlinx.coroutines.delay

object FileLocker: g_2 {

    /**
     * Exclusively locks the file.
     */
    suspend fun lockFile(lockFileStream: FileOutputStream): FileLock {
        // While locking fails with "Resource deadlock would occur", retry after a delay
        // that doubles each time. Once the delay exceeds 60 seconds, lock once more
        // and let any exception propagate.
        var fileLock: FileLock? = null
        // Waits 10, 20, …, 40960 ms. That is 13 waits, about 82 s in total, before the final
        // attempt.
        var delayMs: Long = 10
        while (fileLock == null && delayMs <= 60_000) {
            try {
                // This blocks while another process holds the lock. An overlap within this JVM
                // throws OverlappingFileLockException, which is not an IOException and is not
                // retried.
                fileLock = lockFileStream.getChannel().lock(
                    /* position = */ 0,
                    /* size = */ Long.MAX_VALUE,
                    /* shared = */ false
                )
            } catch (ex: IOException) {
                if (ex.message?.contains("Resource deadlock would occur") == true) {
                    delay(delayMs)
                    delayMs *= 2
                } else {
                    throw ex
                }
            }
        }
        if (fileLock == null) {
            fileLock = lockFileStream.getChannel().lock(
                /* position = */ 0,
                /* size = */ Long.MAX_VALUE,
                /* shared = */ false
            )
        }

        return fileLock
    }

}
