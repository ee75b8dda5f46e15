/*
 * Turns a (result, error) callback of the kind given to CompletionStage.handle into resuming a
 * Kotlin continuation. A null error resumes it with the result, and any other error resumes it
 * with a failure. The continuation sits in a volatile nullable field, and when that field is null
 * nothing is resumed. Unit is returned in every case.
 */
package unnamed;

import java.util.concurrent.CompletionException;
import java.util.function.BiFunction;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class ContinuationResumer implements BiFunction {
    @JvmField
    @Nullable
    public volatile Continuation<Object> cont;

    public ContinuationResumer(@Nullable Continuation<Object> cont) {
        this.cont = cont;
    }

    @Override
    public final Object apply(Object t, Object u) {
        Throwable error = (Throwable) u;
        // Reading the volatile field once makes the null check and the resume act on the same
        // continuation.
        Continuation<Object> current = this.cont;
        if (current != null) {
            if (error == null) {
                current.resumeWith(Result.constructor_impl(t));
            } else {
                // Unwrap CompletionException so the continuation sees the original failure.
                CompletionException completionException = error instanceof CompletionException ? (CompletionException) error : null;
                if (completionException != null) {
                    Throwable cause = completionException.getCause();
                    // A CompletionException that has no cause is passed on as itself.
                    if (cause != null) {
                        error = cause;
                    }
                }
                Result.Companion companion = Result.Companion;
                current.resumeWith(Result.constructor_impl(ResultKt.createFailure(error)));
            }
        }
        return Unit.INSTANCE;
    }
}
