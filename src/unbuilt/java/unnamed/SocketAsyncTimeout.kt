/*
 * An okio timeout that closes the watched socket when time runs out and reports timeouts as
 * SocketTimeoutException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout
import okio.isAndroidGetsocknameError

/**
 * Closes the socket when the timeout elapses.
 */
class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    public override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            // The original cause, if any, is chained so the root failure stays visible.
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            // A failed close is logged at WARNING instead of being thrown.
            AppLogger.logger.log(
                Level.WARNING,
                "Failed to close timed out socket $socket",
                e
            )
        } catch (e: AssertionError) {
            // Only the Android getsockname AssertionError is logged and swallowed; any other
            // AssertionError is rethrown.
            if (e.isAndroidGetsocknameError) {
                AppLogger.logger.log(
                    Level.WARNING,
                    "Failed to close timed out socket $socket",
                    e
                )
            } else {
                throw e
            }
        }
    }
}
