package com.torlevia.player360.player;

/**
 * Runs on the render thread and toggles based on the player's current isPlaying state.
 */
public final class PlayPauseToggler implements Runnable {
   public final SphericalVideoPlayer player;

   public PlayPauseToggler(SphericalVideoPlayer player) {
      this.player = player;
   }

   @Override
   public final void run() {
      if (!this.player.player.isPlaying()) {
         this.player.player.play();
      } else {
         this.player.player.pause();
      }

   }
}
