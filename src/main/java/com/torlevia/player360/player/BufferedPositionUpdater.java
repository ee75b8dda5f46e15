/*
 * Runs on the render thread and caches the ExoPlayer buffered position, in milliseconds, into the
 * view's int field for getBufferedPosition to return.
 */
package com.torlevia.player360.player;

public final class BufferedPositionUpdater implements Runnable {
   public final SphericalVideoPlayer player;

   public BufferedPositionUpdater(SphericalVideoPlayer player) {
      this.player = player;
   }

   @Override
   public final void run() {
      this.player.bufferedPosition = (int)this.player.player.getBufferedPosition();
   }
}
