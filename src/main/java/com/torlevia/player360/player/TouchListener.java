/*
 * Passes every touch on the video view to its GestureDetector and returns the detector's result,
 * so the view keeps a gesture only when GestureListener consumes it.
 */
package com.torlevia.player360.player;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
   public final SphericalVideoPlayer player;

   public TouchListener(SphericalVideoPlayer player) {
      this.player = player;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      return this.player.gestureDetector.onTouchEvent(event);
   }
}
