/*
 * Reacts to ExoPlayer state changes for the spherical player view. Every change restarts the
 * progress loop through updateProgress. Ready also clears the activity's seeking flag that seekTo
 * sets, and the end of playback is only logged.
 */
package com.torlevia.player360.player;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.exoplayer2.Player;
import com.torlevia.player360.SphericalPlayerActivity;

/**
 * Shows the progress dialog while buffering and hides it when ready.
 */
public final class PlayerEventListener implements Player.Listener {
   public final SphericalVideoPlayer player;
   public final ProgressDialog dialog;

   @Override
   public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      // Called before the switch so the progress loop is rescheduled or stopped for the new state.
      this.player.updateProgress();
      switch(playbackState) {
         case Player.STATE_BUFFERING:
            Log.i("EventListenerState", "Playback buffering");
            this.dialog.show();
            break;
         case Player.STATE_READY:
            Log.i("EventListenerState", "Playback State Ready!");
            ((SphericalPlayerActivity)this.player.getContext()).seeking = false;
            this.dialog.hide();
            break;
         case Player.STATE_ENDED:
            Log.i("EventListenerState", "Playback ended!");
      }
   }

   public PlayerEventListener(SphericalVideoPlayer player, ProgressDialog dialog) {
      this.player = player;
      this.dialog = dialog;
   }
}
