package com.torlevia.player360.player;

/**
 * One drag step in pixels, sent to the render thread as message 5.
 */
public final class AngleDelta {
   public final float dx;
   public final float dy;

   public AngleDelta(float dx, float dy) {
      this.dx = dx;
      this.dy = dy;
   }
}
