package unnamed

import okhttp3.internal.http1.Http1ExchangeCodec

import okio.Buffer

/**
 * A body source that reads until the parent reports end of stream and then calls detachAndClose;
 * closing before that point calls it instead.
 */
class Http1BodySource(codec: Http1ExchangeCodec) : AbstractHttp1Source(codec) {
    private var endOfStream = false
    
    override fun close() {
        if (closed) return
        if (!endOfStream) {
            detachAndClose()
        }
        // closed is set even after end of stream, so later reads fail the check.
        closed = true
    }
    
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        // After end of stream, reads return -1 without calling the parent again.
        if (endOfStream) return -1L
        val result = super.read(sink, byteCount)
        return if (result == -1L) {
            endOfStream = true
            detachAndClose()
            -1L
        } else {
            result
        }
    }
}
