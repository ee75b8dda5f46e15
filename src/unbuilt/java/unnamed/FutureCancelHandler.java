/*
 * A coroutine cancellation handler that cancels a Future when it is invoked with a non-null cause.
 */
package unnamed;

import java.util.concurrent.Future;

import kotlin.Unit;

import kotlinx.coroutines.CancelHandler;

import org.jetbrains.annotations.NotNull;

public final class FutureCancelHandler extends CancelHandler {

    public final Future future;

    public FutureCancelHandler(@NotNull Future<?> future) {
        this.future = future;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void invoke(Throwable th) {
        if (th != null) {
            // Passing false means a task that is already running is not interrupted; a null cause
            // leaves the future untouched.
            this.future.cancel(false);
        }
    }

    @Override
    public final String toString() {
        return "CancelFutureOnCancel[" + this.future + ']';
    }
}
