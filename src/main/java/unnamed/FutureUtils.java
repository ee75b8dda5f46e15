/*
 * Static wrappers over CompletableFuture, CompletionStage, StringJoiner, Function and a MediaCodec
 * crypto pattern, each forwarding to a single library call with no state kept. The handle wrappers
 * register a callback and discard the stage that handle returns, so the caller never sees the
 * handler's result. handleStage and handleStageResult make the same call, as do handleFuture and
 * handleFutureResult.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.StringJoiner;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.BiFunction;
import java.util.function.Function;

import kotlin.Unit;

public abstract class FutureUtils {
    public static void completeFuture(CompletableFuture completableFuture, Unit unit) {
        // complete returns false and leaves the value unchanged if the future has already
        // finished.
        completableFuture.complete(unit);
    }

    public static void handleStage(CompletionStage completionStage, BiFunction handler) {
        completionStage.handle(handler);
    }

    public static void handleStageResult(CompletionStage completionStage, BiFunction biFunction) {
        completionStage.handle(biFunction);
    }

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        // Zero encrypted blocks and zero skipped blocks per pattern.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static Object applyFunction(Object obj, Function function) {
        return function.apply(obj);
    }

    public static StringJoiner newOneOfJoiner() {
        // With no entries added, toString gives "(one of: )", because no empty value is set.
        return new StringJoiner(", ", "(one of: ", ")");
    }

    public static CompletableFuture newFuture() {
        return new CompletableFuture();
    }

    public static void addJoinerEntry(StringJoiner stringJoiner, String entry) {
        stringJoiner.add(entry);
    }

    public static void cancelFuture(CompletableFuture completableFuture) {
        // The false flag has no effect on a CompletableFuture; an unfinished future completes with
        // a CancellationException, and a finished one is left as it is.
        completableFuture.cancel(false);
    }

    public static void handleFuture(CompletableFuture completableFuture, BiFunction handler) {
        completableFuture.handle(handler);
    }

    public static void handleFutureResult(CompletableFuture completableFuture, BiFunction biFunction) {
        completableFuture.handle(biFunction);
    }
}
