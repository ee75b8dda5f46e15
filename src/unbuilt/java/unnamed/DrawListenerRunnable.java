/*
 * Runnable with two uses chosen by constructor: kind 0 tears down a draw listener after unblocking
 * hardware bitmaps, and kind 1 resumes a suspended coroutine with a failure. Both Object fields
 * are reused, so each holds a different type depending on which constructor ran, and run casts
 * them by kind.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DrawListenerRunnable implements Runnable {
    public final int kind;
    public final Object listenerOrContinuation;
    public final Object holderOrFailure;

    public DrawListenerRunnable(final DrawListenerHolder holder, final ViewTreeObserver.OnDrawListener listener) {
        // For kind 0, holderOrFailure is the DrawListenerHolder and listenerOrContinuation the
        // OnDrawListener to remove.
        kind = 0;
        holderOrFailure = holder;
        listenerOrContinuation = listener;
    }

    public DrawListenerRunnable(final SuspendAndThrowContinuation continuation, final Throwable failure) {
        // For kind 1, listenerOrContinuation is the continuation and holderOrFailure the Throwable
        // to resume it with.
        kind = 1;
        listenerOrContinuation = continuation;
        holderOrFailure = failure;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Hardware bitmaps are unblocked process-wide before the holder's state is marked,
                // the listener detached from the view's tree observer and the stored listeners
                // cleared.
                HardwareConfigState.getInstance().unblockHardwareBitmaps();
                ((DrawListenerHolder) holderOrFailure).listenerState.unblocked = true;
                ((DrawListenerHolder) holderOrFailure).view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) listenerOrContinuation);
                ((DrawListenerHolder) holderOrFailure).listenerState.listeners.clear();
                break;
            default:
                // Resume the continuation with the stored failure.
                Continuation continuation = IntrinsicsKt.intercepted((Continuation) listenerOrContinuation);
                Result.Companion companion = Result.Companion;
                // createFailure turns the throwable into a failed Result, so the suspended caller
                // sees it thrown at its suspension point.
                continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure((Throwable) holderOrFailure)));
                break;
        }
    }
}
