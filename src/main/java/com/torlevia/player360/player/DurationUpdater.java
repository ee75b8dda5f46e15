package com.torlevia.player360.player;

/**
 * Runs on the render thread. The long duration is cast to int milliseconds.
 */
public final class DurationUpdater implements Runnable {
   public final SphericalVideoPlayer player;

   public DurationUpdater(SphericalVideoPlayer player) {
      this.player = player;
   }

   @Override
   public final void run() {
      this.player.duration = (int)this.player.player.getDuration();
   }
}
