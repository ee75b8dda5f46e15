// Reads through okio's module-internal segment API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException
import java.io.InputStream
import okio.Buffer
import okio.Segment
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.isAndroidGetsocknameError


/**
 * Okio Source that reads an InputStream directly into the sink's tail segment and checks the
 * timeout before each read.
 */
class InputStreamSource(input:InputStream, timeout: Timeout) : Source
{
	private val input: InputStream
	private val timeout: Timeout
	

	init
	{
		this.input = input
		this.timeout = timeout
	}


	@Throws(IOException::class)
	override fun read(sink: Buffer, byteCount: Long): Long
	{
		// A zero-byte request returns 0 before the timeout is checked or any segment is taken.
		if (byteCount == 0L)
		{
			return 0L
		}
		if (byteCount < 0L)
		{
			throw IllegalArgumentException("byteCount < 0: $byteCount")
		}
		try
		{
			timeout.throwIfReached()
			val tail = sink.writableSegment(1)
			// Reads at most what fits in the tail segment. For example, a request for 1000 bytes
			// with only 192 bytes free reads up to 192, so a single call never spans two segments.
			val maxToCopy = Math.min(byteCount, (Segment.SIZE - tail.limit).toLong()).toInt()
			val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
			if (bytesRead == -1)
			{
				// A tail with no data was taken just for this read, so it is unlinked and returned
				// to the pool rather than left empty in the sink.
				if (tail.pos == tail.limit)
				{
					sink.head = tail.pop()
					SegmentPool.recycle(tail)
				}
				return -1L
			}
			// limit and size grow together, so the buffer's size always matches the bytes held in
			// its segments.
			tail.limit += bytesRead
			sink.size += bytesRead.toLong()
			return bytesRead.toLong()
		}
		catch (e: AssertionError)
		{
			// This Android getsockname AssertionError is rethrown as an IOException; any other
			// AssertionError propagates unchanged.
			if (e.isAndroidGetsocknameError())
			{
				throw IOException(e)
			}
			throw e
		}
	}

	override fun close()
	{
		input.close()
	}

	override fun timeout():Timeout
	{
		return timeout
	}

	override fun toString():String
	{
		return "source($input)"
	}
}
