/*
 * Static helpers that build a MediaCodec crypto pattern, settle a CompletableFuture with a value
 * or an error, and compare a LocaleList; each only delegates to the matching platform call.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.LocaleList;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public abstract class FutureHelpers {
    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int encryptBlocks, int skipBlocks) {
        return new MediaCodec.CryptoInfo.Pattern(encryptBlocks, skipBlocks);
    }

    /**
     * CompletableFuture keeps only the first completion, so this has no effect on a future that is
     * already done; the boolean result is dropped.
     */
    public static void failFuture(CompletableFuture completableFuture, Throwable error) {
        completableFuture.completeExceptionally(error);
    }

    public static void completeFuture(CompletableFuture completableFuture, Object value) {
        completableFuture.complete(value);
    }

    public static void failFutureHttp(CompletableFuture completableFuture, HttpException httpException) {
        completableFuture.completeExceptionally(httpException);
    }

    public static boolean localeListEquals(Object other, LocaleList localeList) {
        return localeList.equals(other);
    }

    public static void noOp() {

    }
}
