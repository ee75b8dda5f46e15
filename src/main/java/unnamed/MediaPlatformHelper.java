/*
 * Thin static wrappers over Android media and graphics APIs: building or copying an
 * AudioFocusRequest.Builder, abandoning focus with a request, and setting a Configuration's
 * colorMode or a BitmapFactory.Options preferred color space.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class MediaPlatformHelper {

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int i) {
        AudioFocusRequest.Builder builder;
        // The int goes straight to the Builder as its focus-gain argument.
        builder = new AudioFocusRequest.Builder(i);
        return builder;
    }

    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        AudioFocusRequest.Builder builder;
        // The new builder starts from the given request's settings.
        builder = new AudioFocusRequest.Builder(audioFocusRequest);
        return builder;
    }

    public static void noOp() {
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
