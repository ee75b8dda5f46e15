package com.torlevia.player360.player;

/**
 * Scheduled on the render thread by updateProgress, which schedules it again while playing.
 */
public final class PlayerUpdateTask implements Runnable {
   public final SphericalVideoPlayer player;

   public PlayerUpdateTask(SphericalVideoPlayer player) {
      this.player = player;
   }

   @Override
   public final void run() {
      this.player.updateProgress();
   }
}
