package com.torlevia.player360.player;

import com.torlevia.player360.SphericalPlayerActivity;

/**
 * Runs on the main thread with the values updateProgress read on the render thread: the seek
 * bar (0–100 %, left alone while seeking), its buffered part and the two time texts.
 */
public final class ProgressUpdater implements Runnable {
   public final SphericalVideoPlayer player;
   public final long position;
   public final long duration;
   public final long bufferedPosition;

   public ProgressUpdater(SphericalVideoPlayer player, long position, long duration, long bufferedPosition) {
      this.player = player;
      this.position = position;
      this.duration = duration;
      this.bufferedPosition = bufferedPosition;
   }

   @Override
   public final void run() {
      SphericalPlayerActivity activity = (SphericalPlayerActivity)this.player.getContext();
      if (this.duration > 0L) {
         if (!activity.seeking) {
            activity.seekBar.setProgress((int)(this.position * 100L / this.duration));
         }
         activity.seekBar.setSecondaryProgress((int)(this.bufferedPosition * 100L / this.duration));
         activity.durationText.setText(SphericalVideoPlayer.formatTime((int)this.duration));
      }
      activity.positionText.setText(SphericalVideoPlayer.formatTime((int)this.position));
   }
}
