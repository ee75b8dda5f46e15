/*
 * Static wrappers for playback state extras, a boolean flag stored in a PersistableBundle, and
 * accessibility traversal order; putLongLived and isLongLived share the key "extraLongLived".
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class ViewAccessibilityHelper {
    public static void setPlaybackExtras(PlaybackState.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void putLongLived(PersistableBundle extras, boolean longLived) {
        extras.putBoolean("extraLongLived", longLived);
    }

    public static void setTraversalAfterView(View after, AccessibilityNodeInfo info) {
        info.setTraversalAfter(after);
    }

    public static boolean isLongLived(PersistableBundle extras) {
        // Returns false when the key was never written, since getBoolean defaults to false.
        return extras.getBoolean("extraLongLived");
    }

    public static void setTraversalBeforeView(View view, AccessibilityNodeInfo info) {
        // As in setTraversalAfterView, the view comes first and the node info second.
        info.setTraversalBefore(view);
    }
}
