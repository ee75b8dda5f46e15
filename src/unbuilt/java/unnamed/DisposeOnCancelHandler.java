/*
 * Cancellation handler that disposes the wrapped DisposableHandle each time it is invoked and
 * ignores the cancellation cause.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.DisposableHandle;

import org.jetbrains.annotations.NotNull;

public final class DisposeOnCancelHandler extends CancelHandler {
    public final DisposableHandle handle;

    public DisposeOnCancelHandler(@NotNull DisposableHandle disposableHandle) {
        this.handle = disposableHandle;
    }

    @Override
    public final Object invoke(Object cause) {
        // The generic entry casts its argument, so a non-Throwable throws ClassCastException,
        // while null passes through.
        invoke((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + this.handle + "]";
    }

    @Override
    public final void invoke(Throwable cause) {
        // The cause is unused, and each call disposes the handle again.
        this.handle.dispose();
    }
}
