/*
 * Reads an HTTP/1 chunked body: read serves bytes only from the current chunk and calls
 * readChunkSize when that chunk is used up. A zero-size chunk ends the body by reading trailers,
 * passing them to the cookie jar and detaching. bytesLeftInChunk and hasMoreChunks carry this
 * state between calls.
 */
package unnamed

import java.net.ProtocolException
import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl
import okhttp3.internal.discard
import okhttp3.internal.http.receiveHeaders
import okhttp3.internal.http1.Http1ExchangeCodec

import okio.Buffer

/** An HTTP body with alternating chunk sizes and chunk bodies. */
class ChunkedSource(
  val codec2: Http1ExchangeCodec,
  val url: HttpUrl
) : AbstractHttp1Source(codec2) {
  // -1 until the first chunk size has been read.
  var bytesLeftInChunk = -1L
  var hasMoreChunks = true

  override fun read(
    sink: Buffer,
    byteCount: Long
  ): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    if (!hasMoreChunks) return -1
    if (bytesLeftInChunk == 0L || bytesLeftInChunk == -1L) {
      readChunkSize()
      if (!hasMoreChunks) return -1L
    }
    // Caps the read at the chunk's remaining bytes so chunk framing is never copied into the sink.
    val read = super.read(sink, minOf(byteCount, bytesLeftInChunk))
    if (read == -1L) {
      codec2.connection.noNewExchanges() // The server sent a premature EOF.
      val e = ProtocolException("unexpected end of stream")
      detachAndClose()
      throw e
    }
    bytesLeftInChunk -= read
    return read
  }

  private fun readChunkSize() {
    // Read the suffix of the previous chunk.
    if (bytesLeftInChunk != -1L) {
      // Consumes the line ending after the previous chunk's data; this is skipped before the first
      // chunk.
      codec2.source.readUtf8LineStrict()
    }
    try {
      bytesLeftInChunk = codec2.source.readHexadecimalUnsignedLong()
      val extensions = codec2.source.readUtf8LineStrict().trim()
      // A size line like "1a;name=value" gives 26 with extensions kept; text after the size that
      // does not start with ';' is rejected.
      if (bytesLeftInChunk < 0L || extensions.isNotEmpty() && !extensions.startsWith(";")) {
        throw ProtocolException(
          "expected chunk size and optional extensions" +
              " but was \"$bytesLeftInChunk$extensions\""
        )
      }
    } catch (e: NumberFormatException) {
      throw ProtocolException(e.message)
    }

    if (bytesLeftInChunk == 0L) {
      hasMoreChunks = false
      codec2.trailers = codec2.headersReader.readHeaders()
      codec2.client!!.cookieJar.receiveHeaders(url, codec2.trailers!!)
      detachAndClose()
    }
  }

  override fun close() {
    if (closed) return
    // If the body was not fully read, tries briefly to drain it; failing that, the connection
    // takes no new exchanges.
    if (hasMoreChunks &&
      !discard(100, TimeUnit.MILLISECONDS)
    ) {
      codec2.connection.noNewExchanges() // Unread bytes remain on the stream.
      detachAndClose()
    }
    closed = true
  }
}
