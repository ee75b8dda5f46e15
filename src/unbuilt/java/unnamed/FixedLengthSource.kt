/*
 * Reads an HTTP/1 body of known length by counting down the bytes left, so reads stop at the
 * body's end. When the count reaches zero, the exchange is detached. A premature end of stream, or
 * a remainder that cannot be drained at close, bars the connection from new exchanges.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.net.ProtocolException
import java.util.concurrent.TimeUnit

import okhttp3.internal.discard
import okhttp3.internal.http1.Http1ExchangeCodec

import okio.Buffer

/** An HTTP body with a fixed length specified in advance.  */
class FixedLengthSource(
    private val codec: Http1ExchangeCodec,
    private var bytesRemaining: Long,
) : AbstractHttp1Source(codec) {
    init {
        // An empty body releases the exchange at construction, before any read.
        if (bytesRemaining == 0L) {
            detachAndClose()
        }
    }

    override fun read(
        sink: Buffer,
        byteCount: Long,
    ): Long {
        if (byteCount < 0L) throw IllegalArgumentException("byteCount < 0: $byteCount")
        check(!this.closed) { "closed" }
        if (this.bytesRemaining == 0L) return -1L

        // Caps the read at what remains, so with 10 bytes left and a byteCount of 8192, at most 10
        // bytes are read.
        val read = super.read(sink, bytesRemaining.coerceAtMost(byteCount))
        if (read == -1L) {
            codec.connection.noNewExchanges()
            this.detachAndClose()
            throw ProtocolException("unexpected end of stream")
        }

        this.bytesRemaining -= read
        if (bytesRemaining == 0L) {
            detachAndClose()
        }
        return read
    }

    override fun close() {
        if (this.closed) {
            return
        }

        // Tries to drain the rest within 100 ms, and bars reuse only when that fails.
        if (this.bytesRemaining != 0L && !discard(100, TimeUnit.MILLISECONDS)) {
            codec.connection.noNewExchanges()
            detachAndClose()
        }
        this.closed = true
    }
}
