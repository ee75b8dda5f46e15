/*
 * Offers one static hook that receives a load error policy and a task id and takes no action with
 * either.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public abstract class LoadErrorPolicyUtil {
    public static void ignoreLoadError(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long loadTaskId) {
    }
}
