/*
 * Returns the DataSpec's explicit cache key when one is set, otherwise the string form of its URI.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class DataSpecUtil {
    public static String getCacheKey(DataSpec dataSpec) {
        String cacheKey = dataSpec.key;
        return cacheKey != null ? cacheKey : dataSpec.uri.toString();
    }
}
