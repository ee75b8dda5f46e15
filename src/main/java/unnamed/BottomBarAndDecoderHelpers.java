/*
 * Static one-line wrappers that clear a BottomAppBar's outline shadow colors and set an
 * ImageDecoder's memory policy and allocator; each call changes one setting only.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class BottomBarAndDecoderHelpers {
    public static void clearOutlineSpotShadow(BottomAppBar bottomAppBar) {
        // A color int of 0 has zero alpha, so the spot shadow is fully transparent.
        bottomAppBar.setOutlineSpotShadowColor(0);
    }

    public static void disableMemorySizePolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(3);
    }

    public static void clearOutlineAmbientShadow(BottomAppBar bottomAppBar) {
        bottomAppBar.setOutlineAmbientShadowColor(0);
    }

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }
}
