/*
 * Okio source that reads one part of a multipart body through the reader. It works only while the
 * reader's h field points at it, and close clears that field. Each read narrows the underlying
 * timeout and deadline to the tighter of the underlying source's and this source's values, then
 * restores them.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.MultipartReader
import okio.Buffer
import okio.Source
import okio.Timeout

class MultipartSource(private val reader: MultipartReader) : Source
{
    private val timeout = Timeout()

    override fun close()
    {
        // The field is cleared only if this part is still current, so closing a stale part leaves
        // a newer one open.
        if (reader.h == this)
            reader.h = null
    }

    override fun read(sink: Buffer, byteCount: Long): Long
    {
        require(byteCount >= 0L)
        {
            "byteCount < 0: $byteCount"
        }

        // Reading after close, or after the reader has moved on, throws IllegalStateException.
        check(reader.h == this)
        {
            "closed"
        }

        val sourceTimeout = reader.a.timeout()
        val originalTimeout = sourceTimeout.timeoutNanos()
        // minTimeout treats zero as no timeout, so 0 and 5 s give 5 s.
        val combinedTimeout = Timeout.minTimeout(timeout.timeoutNanos(), sourceTimeout.timeoutNanos())
        sourceTimeout.timeout(combinedTimeout, TimeUnit.NANOSECONDS)
        if (sourceTimeout.hasDeadline())
        {
            // The deadline is saved here so it can be put back after the read.
            val previousDeadline = sourceTimeout.deadlineNanoTime()
            if (timeout.hasDeadline())
                sourceTimeout.deadlineNanoTime(Math.min(sourceTimeout.deadlineNanoTime(), timeout.deadlineNanoTime())) // minimum deadline
            try
            {
                // A zero count result ends the stream with -1. Any other count is passed as the
                // byte limit to the read.
                return reader.a(byteCount).takeIf { it != 0L }?.let { reader.a.read(sink, it) } ?: -1L
            }
            finally
            {
                // The finally block restores the original timeout even if the read throws.
                sourceTimeout.timeout(originalTimeout, TimeUnit.NANOSECONDS)
                if (timeout.hasDeadline())
                    sourceTimeout.deadlineNanoTime(previousDeadline)
            }
        }
        else
        {
            // With no underlying deadline, this source's deadline, if it has one, is applied
            // directly.
            if (timeout.hasDeadline())
                sourceTimeout.deadlineNanoTime(timeout.deadlineNanoTime())
            try
            {
                return reader.a(byteCount).takeIf { it != 0L }?.let { reader.a.read(sink, it) } ?: -1L
            }
            finally
            {
                sourceTimeout.timeout(originalTimeout, TimeUnit.NANOSECONDS)
                if (timeout.hasDeadline())
                    // Clearing the deadline puts the underlying source back to having none, as
                    // before the read.
                    sourceTimeout.clearDeadline()
            }
        }
    }

    override fun timeout(): Timeout = timeout
}
