@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil.decode.BitmapFactoryDecoder

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.sync.Semaphore

// Holds the suspended state of BitmapFactoryDecoder.decode and re-enters it on resume.
class BitmapDecodeContinuation(val decoder: BitmapFactoryDecoder, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * These values survive while decode is suspended; label records where it stopped.
     */
    var decodeResult: Any? = null
    var semaphore: Semaphore? = null
    var resultValue: Any? = null
    var label = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        resultValue = o.value
        // the sign bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        // Passes itself so the resumed call continues with this saved state.
        return decoder.decode(this)
    }
}
