/*
 * Okio source that reads a file handle from its own advancing offset, so each source keeps its own
 * position on a shared handle. Closing lowers the handle's open-stream count under the handle's
 * lock.
 */
package unnamed

import kotlin.concurrent.withLock

import okio.Buffer
import okio.FileHandle
import okio.Source
import okio.Timeout

class FileHandleSource(
  private val fileHandle: FileHandle,
  private var position: Long
) : Source {
  private var closed: Boolean = false

  override fun read(sink: Buffer, byteCount: Long): Long {
    check(!closed) { "closed" }

    val count = fileHandle.readNoCloseCheck(position, sink, byteCount)
    // A result of -1 means end of file and leaves the offset unchanged.
    if (count != -1L) position += count
    return count
  }

  override fun timeout() = Timeout.NONE

  override fun close() {
    if (closed) return
    closed = true

    // The handle itself is closed only after its last open stream is closed.
    fileHandle.lock.withLock {
      fileHandle.openStreamCount--
      if (fileHandle.openStreamCount != 0 || !fileHandle.closed) return
    }
    fileHandle.protectedClose()
  }
}
