/*
 * Posted to the main looper by LoginTask once a token is stored, it starts EventLoadTask there,
 * since AsyncTask.execute must be called on the UI thread.
 */
package com.torlevia.player360;

public final class EventTaskStarter implements Runnable {
   public final LoginTask loginTask;

   public EventTaskStarter(LoginTask loginTask) {
      this.loginTask = loginTask;
   }

   @Override
   public final void run() {
      (new EventLoadTask(this.loginTask.activity)).execute(new String[]{"https://events.backend.example/events/" + this.loginTask.activity.eventId});
   }
}
