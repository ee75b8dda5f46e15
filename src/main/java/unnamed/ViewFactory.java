/*
 * createSurfaceView ignores both ints and always returns null.
 */
package unnamed;

import android.view.SurfaceView;

public abstract class ViewFactory {
    public static SurfaceView createSurfaceView(int i, int i2) {
        return null;
    }
}
