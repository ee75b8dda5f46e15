package com.torlevia.player360.player;

import androidx.media3.common.MediaItem;

/**
 * Runs on the render thread: replaces the playing stream with the one at uri and plays it.
 */
public final class PlaybackStarter implements Runnable {
   public final SphericalVideoPlayer player;
   public final String uri;

   public PlaybackStarter(SphericalVideoPlayer player, String uri) {
      this.player = player;
      this.uri = uri;
   }

   @Override
   public final void run() {
      this.player.player.setMediaItem(MediaItem.fromUri(this.uri));
      this.player.player.prepare();
      this.player.player.play();
   }
}
