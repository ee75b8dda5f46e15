package com.torlevia.player360.player;

/**
 * Runs on the render thread. The position is in milliseconds.
 */
public final class SeekTask implements Runnable {
   public final SphericalVideoPlayer player;
   public final int position;

   public SeekTask(SphericalVideoPlayer player, int position) {
      this.player = player;
      this.position = position;
   }

   @Override
   public final void run() {
      this.player.player.seekTo(this.position);
   }
}
