/*
 * Runs on the render thread: a zero volume saves the current one and mutes, while any other value
 * restores the saved volume instead of the value passed. Before any mute, restoring sets 0.
 */
package com.torlevia.player360.player;

public final class VolumeSetter implements Runnable {
   public final SphericalVideoPlayer player;
   public final float volume;

   public VolumeSetter(SphericalVideoPlayer player, float volume) {
      this.player = player;
      this.volume = volume;
   }

   @Override
   public final void run() {
      if (this.volume == 0.0F) {
         this.player.savedVolume = this.player.player.getVolume();
         this.player.player.setVolume(this.volume);
      } else {
         this.player.player.setVolume(this.player.savedVolume);
      }

   }
}
