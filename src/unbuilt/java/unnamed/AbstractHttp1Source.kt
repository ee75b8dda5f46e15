/*
 * Base HTTP/1 body source that reads through the codec's source under a forwarding timeout
 * wrapping that source's timeout. An IOException during a read blocks new exchanges on the
 * connection and detaches the body before it is rethrown.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

abstract class AbstractHttp1Source(val codec: Http1ExchangeCodec) : Source {
    var closed: Boolean = false
    val timeout: ForwardingTimeout = ForwardingTimeout(codec.source.timeout())

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return codec.source.read(sink, byteCount)
        } catch (e: IOException) {
            codec.connection.noNewExchanges()
            detachAndClose()
            throw e
        }
    }

    final override fun timeout(): Timeout = timeout

    /**
     * Returns at once if the state is already 6, throws unless it is 5, then detaches the timeout
     * and sets the state to 6.
     */
    fun detachAndClose() {
        if (codec.state == 6) return
        if (codec.state != 5) {
            throw IllegalStateException("state: " + codec.state)
        }
        codec.detachTimeout(this.timeout)
        codec.state = 6
    }
}
