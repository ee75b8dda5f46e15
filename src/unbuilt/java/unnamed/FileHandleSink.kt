/*
 * Okio Sink that writes into a FileHandle starting at the given position, which advances after
 * each write. Write and flush throw once the sink is closed. Close gives back this stream's count
 * on the handle.
 */
package unnamed

import kotlin.concurrent.withLock
import okio.Buffer
import okio.FileHandle
import okio.Sink
import okio.Timeout

class FileHandleSink(

    val fileHandle: FileHandle,
    var position: Long

) : Sink {

    var closed = false

    override fun write(source: Buffer, byteCount: Long) {

        check(!this.closed) { "closed" }

        fileHandle.b(position, source, byteCount)

        // Advancing by byteCount makes the next write land right after this one; for example,
        // position 10 plus a 5-byte write becomes 15.
        position += byteCount
    }

    override fun flush() {

        check(!this.closed) { "closed" }

        fileHandle.protectedFlush()
    }

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {

        // Repeated close calls return early, so the open-stream count is decremented only once per
        // sink.
        if (this.closed) return

        this.closed = true

        fileHandle.lock.withLock {
            fileHandle.openStreamCount--
            // The handle is only closed once it was closed itself and no stream is left open.
            if (fileHandle.openStreamCount != 0 || !fileHandle.closed) return
        }

        fileHandle.protectedClose()
    }
}
