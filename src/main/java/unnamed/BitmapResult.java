/*
 * Immutable holder that pairs a Bitmap with a metadata map and an int size; all three are set once
 * in the constructor and never change.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class BitmapResult {

    public final Bitmap bitmap;

    public final Map metadata;

    public final int size;

    public BitmapResult(@NotNull Bitmap bitmap, @NotNull Map<String, ? extends Object> map, int i) {
        this.bitmap = bitmap;
        this.metadata = map;
        this.size = i;
    }
}
