/*
 * Ties the player's render thread to the TextureView's surface. When the surface appears, a new
 * render thread is started and given the surface, and the progress loop begins. When the surface
 * is destroyed, the thread is sent message 4.
 */
package com.torlevia.player360;

import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.TextureView;

import com.torlevia.player360.player.RenderThread;
import com.torlevia.player360.player.SphericalVideoPlayer;

public final class SurfaceListener implements TextureView.SurfaceTextureListener {

    public final SphericalPlayerActivity activity;

    public SurfaceListener(SphericalPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A fresh RenderThread is created each time the surface becomes available, replacing any
        // earlier one in the player's field.
        SphericalVideoPlayer player = this.activity.videoPlayer;
        (player.renderThread = new RenderThread(player)).start();
        // message 1 hands the new surface and its size to the render thread
        Message message = Message.obtain();
        message.what = 1;
        message.obj = surface;
        message.arg1 = width;
        message.arg2 = height;
        player.renderThread.handler.sendMessage(message);
        // The activity's progress updater needs the render thread, so it starts here.
        this.activity.progressHandler.post(this.activity.progressUpdater);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        this.activity.videoPlayer.renderThread.handler.sendEmptyMessage(4);
        // Returning false tells the TextureView not to release the SurfaceTexture itself, so
        // releasing it is left to whoever holds it after this call.
        return false;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
