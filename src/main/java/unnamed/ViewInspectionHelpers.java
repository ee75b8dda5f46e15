/*
 * Static wrappers for view inspection property mapping, for building video codec performance
 * points and for turning off status bar contrast enforcement on a Window.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class ViewInspectionHelpers {
    /**
     * mapInt registers iconPadding against the given attribute id and returns the property id that
     * reading code later uses.
     */
    public static int mapIconPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("iconPadding", attributeId);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint720p60() {
        // Width 1280, height 720 and 60 frames per second, the same as newPerformancePoint(1280,
        // 720, 60).
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void noOpAlternate() {

    }

    public static void disableStatusBarContrastEnforcement(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
