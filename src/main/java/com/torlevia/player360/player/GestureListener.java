/*
 * Turns drag gestures on the video view into view-angle changes sent to the render thread.
 */
package com.torlevia.player360.player;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
   public final SphericalVideoPlayer player;

   public GestureListener(SphericalVideoPlayer player) {
      this.player = player;
   }

   /**
    * Returning true for the down event makes the detector, and so TouchListener, report the touch
    * as consumed, which keeps the rest of the gesture, scrolls included, coming to this view.
    */
   @Override
   public final boolean onDown(MotionEvent e) {
      return true;
   }

   @Override
   public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      // Before the render thread exists, the scroll is not consumed; otherwise the raw scroll
      // distances go to its handler as message code 5 carrying an AngleDelta.
      if (this.player.renderThread == null) {
         return false;
      } else {
         Message msg = Message.obtain();
         msg.what = 5;
         msg.obj = new AngleDelta(distanceX, distanceY);
         this.player.renderThread.handler.sendMessage(msg);
         return true;
      }
   }
}
