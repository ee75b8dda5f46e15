/*
 * Copies the ExoPlayer's current playback position into the player's currentPosition field, cast
 * from long milliseconds to int.
 */
package com.torlevia.player360.player;

public final class PositionUpdater implements Runnable {
   public final SphericalVideoPlayer player;

   public PositionUpdater(SphericalVideoPlayer player) {
      this.player = player;
   }

   @Override
   public final void run() {
      // The int cast keeps values up to about 24.8 days (2^31 ms).
      this.player.currentPosition = (int)this.player.player.getCurrentPosition();
   }
}
