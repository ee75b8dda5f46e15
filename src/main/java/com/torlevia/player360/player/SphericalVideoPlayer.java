/*
 * A TextureView that plays spherical video through the ExoPlayer held in player, driven from
 * renderThread. Most calls post a small Runnable to the render thread's handler instead of
 * touching the player directly, so renderThread must be set before the getters, setMedia,
 * setVolume, seekTo or updateProgress are used. The position getters post a refresh and return the
 * cached field, which lags by one round trip. Touches go through TouchListener to a
 * GestureDetector, whose GestureListener sends drag deltas to the render thread.
 */
package com.torlevia.player360.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.torlevia.player360.SphericalPlayerActivity;

import java.util.Formatter;
import java.util.Locale;

public class SphericalVideoPlayer extends TextureView {
   public static final int NO_STATE = 0;
   public RenderThread renderThread;
   public boolean muted;
   public final GestureDetector gestureDetector;
   public ExoPlayer player;
   /**
    * Last position above zero seen by updateProgress; reset to 0 once it reaches the duration.
    */
   public long lastPosition = 0L;
   /**
    * Volume before muting, stored by VolumeSetter on a zero volume and restored on any other
    * value.
    */
   public float savedVolume = 0.0F;
   /**
    * One shared instance, so removeCallbacks in updateProgress can cancel the pending run before a
    * new one is posted.
    */
   public final PlayerUpdateTask progressRunnable = new PlayerUpdateTask(this);
   /**
    * These three caches are written on the render thread by the updater runnables and read by the
    * getters.
    */
   public int duration = 0;
   public int currentPosition = 0;
   public int bufferedPosition = 0;

   public SphericalVideoPlayer(Context context) {
      this(context, (AttributeSet)null);
   }

   public SphericalVideoPlayer(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, 0);
   }

   public SphericalVideoPlayer(Context context, AttributeSet attributeSet, int defStyle) {
      super(context, attributeSet, defStyle);
      GestureListener gestureListener = new GestureListener(this);
      this.gestureDetector = new GestureDetector(this.getContext(), gestureListener);
      this.setOnTouchListener(new TouchListener(this));
   }

   /**
    * The value returned was cached by an earlier refresh; the one posted here lands later, so the
    * first call returns 0.
    */
   public int getBufferedPosition() {
      BufferedPositionUpdater bufferedPositionRunnable = new BufferedPositionUpdater(this);
      this.renderThread.handler.post(bufferedPositionRunnable);
      return this.bufferedPosition;
   }

   public int getCurrentPosition() {
      PositionUpdater positionRunnable = new PositionUpdater(this);
      this.renderThread.handler.post(positionRunnable);
      return this.currentPosition;
   }

   public int getDuration() {
      DurationUpdater durationRunnable = new DurationUpdater(this);
      this.renderThread.handler.post(durationRunnable);
      return this.duration;
   }

   public void setVideoURIPath(String uri) {
   }

   @Override
   public void setBackgroundDrawable(Drawable background) {
      // From API 24, TextureView rejects a background drawable, so calls there are dropped; below
      // it, only a non-null drawable reaches the superclass.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
         if (background == null) {
            return;
         }

         super.setBackgroundDrawable(background);
      }

   }

   public void setMedia(String uri) {
      PlaybackStarter playbackStarter = new PlaybackStarter(this, uri);
      this.renderThread.handler.post(playbackStarter);
   }

   public void setVolume(float volume) {
      VolumeSetter playerVolume = new VolumeSetter(this, volume);
      this.renderThread.handler.post(playerVolume);
   }

   /**
    * Example: 3725000 ms gives 3725 s, so 1 hour, 2 minutes and 5 seconds, formatted as "1:02:05";
    * 65000 ms has no hours and gives "01:05". Milliseconds below one second are dropped.
    */
   public static String formatTime(int timeMs) {
      StringBuilder formatBuilder = new StringBuilder();
      Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
      int totalSeconds = timeMs / 1000;
      int seconds = totalSeconds % 60;
      int minutes = totalSeconds / 60 % 60;
      int hours = totalSeconds / 3600;
      formatBuilder.setLength(0);
      return (hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds) : formatter.format("%02d:%02d", minutes, seconds)).toString();
   }

   /**
    * The seeking flag is set on the calling thread right after the post; PlayerEventListener
    * clears it when the player reports ready.
    */
   public final void seekTo(int position) {
      SeekTask seekRunnable = new SeekTask(this, position);
      this.renderThread.handler.post(seekRunnable);
      ((SphericalPlayerActivity)this.getContext()).seeking = true;
   }

   public final void updateProgress() {
      // With no player, duration and position read as 0 and the state as idle, so no further
      // update is scheduled.
      long duration = this.player == null ? 0L : this.player.getDuration();
      long position = this.player == null ? 0L : this.player.getCurrentPosition();
      if (position > 0L) {
         this.lastPosition = position;
      }

      // Reaching the end resets the saved position: with a duration of 60000, a position of 60000
      // sets lastPosition back to 0. A duration of 0 skips this.
      if (this.lastPosition >= duration && duration > 0L) {
         this.lastPosition = 0L;
      }

      long bufferedPosition = this.player == null ? 0L : this.player.getBufferedPosition();
      // Cancels any pending run first, so only one progress update stays queued however often
      // state changes call this.
      this.renderThread.handler.removeCallbacks(this.progressRunnable);
      int playbackState = this.player == null ? Player.STATE_IDLE : this.player.getPlaybackState();
      // Reschedules unless the player is idle or ended.
      if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
         boolean playing = this.player.getPlayWhenReady();
         long delayMs = 1000L;
         if (playing && playbackState == Player.STATE_READY) {
            // Align the next update with the next whole second, at least 200 ms away
            delayMs = 1000L - position % 1000L;
            // Example: position 12340 gives 1000 - 340 = 660 ms; position 12850 gives 150, under
            // 200, so 1150 ms. When paused or buffering, the delay stays at 1000 ms.
            delayMs = delayMs < 200L ? 1000L + delayMs : delayMs;
         }

         this.renderThread.handler.postDelayed(this.progressRunnable, delayMs);
      }

      // The values are passed in, so the UI update shows this snapshot; the view's context must be
      // a SphericalPlayerActivity for the cast below.
      ProgressUpdater progressRunnable = new ProgressUpdater(this, position, duration, bufferedPosition);
      ((SphericalPlayerActivity)this.getContext()).runOnUiThread(progressRunnable);
   }

}
