package com.torlevia.player360.player;

import android.app.ProgressDialog;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlayer;

import com.torlevia.player360.R;

/**
 * The player's own thread: its handler takes message 1 (surface ready: obj SurfaceTexture, arg1
 * width, arg2 height), 4 (surface gone) and 5 (drag: obj AngleDelta), and runs the playback
 * runnables that SphericalVideoPlayer posts. The ExoPlayer is created here and lives on this
 * thread's looper.
 *
 * The OpenGL sphere renderer is not rebuilt (see README): the video goes straight onto the view's
 * surface, and drags only turn the kept view angles.
 */
public final class RenderThread extends HandlerThread implements Handler.Callback {
   /** Degrees the view turns for one pixel of drag. */
   public static final float DEGREES_PER_PIXEL = 0.1F;

   public final SphericalVideoPlayer player;
   public Handler handler;
   public Surface surface;
   public float yaw = 0.0F;
   public float pitch = 0.0F;

   public RenderThread(SphericalVideoPlayer player) {
      super("RenderThread");
      this.player = player;
   }

   /**
    * The handler exists once start returns, so callers can send to it at once.
    */
   @Override
   public synchronized void start() {
      super.start();
      this.handler = new Handler(this.getLooper(), this);
   }

   @Override
   public final boolean handleMessage(Message msg) {
      switch(msg.what) {
         case 1:
            SurfaceTexture texture = (SurfaceTexture)msg.obj;
            texture.setDefaultBufferSize(msg.arg1, msg.arg2);
            this.surface = new Surface(texture);
            ExoPlayer exoPlayer = new ExoPlayer.Builder(this.player.getContext()).setLooper(this.getLooper()).build();
            exoPlayer.setVideoSurface(this.surface);
            ProgressDialog dialog = new ProgressDialog(this.player.getContext(), R.style.CustomAlertDialogStyle);
            dialog.setCancelable(false);
            exoPlayer.addListener(new PlayerEventListener(this.player, dialog));
            this.player.player = exoPlayer;
            return true;
         case 4:
            if (this.player.player != null) {
               this.player.player.release();
            }
            if (this.surface != null) {
               this.surface.release();
            }
            this.quitSafely();
            return true;
         case 5:
            AngleDelta delta = (AngleDelta)msg.obj;
            this.yaw = (this.yaw + delta.dx * DEGREES_PER_PIXEL) % 360.0F;
            this.pitch = Math.max(-90.0F, Math.min(90.0F, this.pitch + delta.dy * DEGREES_PER_PIXEL));
            return true;
         default:
            return false;
      }
   }
}
