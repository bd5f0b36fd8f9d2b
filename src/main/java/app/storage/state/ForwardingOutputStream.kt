/*
 * Adapts either a FileOutputStream (kind 0) or an okio BufferedSink (kind 1) to OutputStream, and
 * each override uses kind to pick the target it casts to. Because close does nothing, the owner of
 * the target must close it.
 */
package app.storage.state

import okio.BufferedSink as g_2
import java.io.FileOutputStream
import java.io.OutputStream

class ForwardingOutputStream : OutputStream {

    private val target:Any
    private val kind: Int

    constructor(fileStream: FileOutputStream) : super() {
        this.kind = 0
        this.target = fileStream
    }

    constructor(sink: g_2) : super() {
        this.kind = 1
        this.target = sink
    }

    override fun close() {
        // Closing leaves the wrapped target open.
    }

    /**
     * Only the file stream is flushed; with a sink, flush does nothing and buffered bytes stay in
     * the sink.
     */
    override fun flush() {
        when (kind) {
            0 -> (target as FileOutputStream).flush()
        }
    }

    override fun toString(): String =
        when(kind) {
            1 -> (target as g_2).toString() + ".outputStream()"
            else -> super.toString()
        }

    /**
     * For a sink, the base write(bytes) passes the whole array to write(bytes, 0, size), which
     * forwards it to the sink.
     */
    override fun write(bytes: ByteArray) {
        when (kind) {
            0 -> (target as FileOutputStream).write(bytes)
            else -> super.write(bytes)
        }
    }

    /**
     * As in OutputStream, only the low eight bits of b are written.
     */
    override fun write(b: Int) {
        when(kind) {
            0 -> (target as FileOutputStream).write(b)
            else -> (target as g_2).writeByte(b)
        }
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        when(kind) {
            0 -> (target as FileOutputStream).write(bytes, off, len)
            else -> (target as g_2).write(bytes, off, len)
        }
    }
}
