package com.torlevia.player360.player;

/**
 * Runs on the render thread and toggles playWhenReady, so a tap while buffering pauses too.
 */
public final class PlayPauseToggler implements Runnable {
   public final SphericalVideoPlayer player;

   public PlayPauseToggler(SphericalVideoPlayer player) {
      this.player = player;
   }

   @Override
   public final void run() {
      if (!this.player.player.getPlayWhenReady()) {
         this.player.player.play();
      } else {
         this.player.player.pause();
      }

   }
}
