/*
 * Glide target that holds one loaded frame bitmap and, once the load is ready, posts itself to a
 * handler with message code 1 at a fixed time, so the receiving handler reads the bitmap field
 * from the message object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class GifFrameTarget extends CustomTarget {
    public Bitmap bitmap;
    public final Handler handler;
    public final int what;
    public final long deliveryTime;

    public GifFrameTarget(final Handler handler, final int what, final long deliveryTime) {
        this.handler = handler;
        this.what = what;
        this.deliveryTime = deliveryTime;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // After a clear the field is null, so a reader of bitmap must handle null.
        bitmap = null;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        bitmap = (Bitmap) resource;
        // sendMessageAtTime takes its time in the SystemClock.uptimeMillis base, so deliveryTime
        // must be in that base too.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), deliveryTime);
    }
}
