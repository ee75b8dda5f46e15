/*
 * An OkHttp ResponseBody that reports a fixed content type and length but has no readable bytes,
 * so only its type and length can be used.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {

    public final MediaType mediaType;

    public final long length;

    public ConvertedResponseBody(MediaType mediaType, long j) {
        this.mediaType = mediaType;
        this.length = j;
    }

    @Override // okhttp3.ResponseBody
    public final long contentLength() {
        return this.length;
    }

    @Override // okhttp3.ResponseBody
    public final MediaType contentType() {
        return this.mediaType;
    }

    /**
     * Always throws, so any read that goes through source() fails here; only contentType() and
     * contentLength() answer.
     */
    @Override // okhttp3.ResponseBody
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
