/*
 * Runs on the main looper after EventLoadTask has filled activity.avatars. It splits the event
 * name across the two title views and installs a new AvatarAdapter over that list. It then starts
 * one AvatarPictureTask per avatar and attaches the adapter to the horizontal avatar list.
 */
package com.torlevia.player360;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import model.Avatar;

public final class EventHeaderUpdater implements Runnable {
   public final EventLoadTask eventTask;
   public final String title;

   public EventHeaderUpdater(EventLoadTask eventTask, String title) {
      this.eventTask = eventTask;
      this.title = title;
   }

   @Override
   public final void run() {
      SphericalPlayerActivity activity = this.eventTask.activity;
      // First word goes to the bold title, the rest to the normal one
      int loc = this.title.indexOf(32);
      if (loc < 0) {
         loc = this.title.length();
      }
      // Character 32 is a space; with none, the whole title is bold. Example: "Summer Fest" gives
      // "Summer" and " Fest", keeping the leading space, while "Fest" gives "Fest" and "".
      String boldName = this.title.substring(0, loc);
      String restName = this.title.substring(loc);
      activity.titleBoldText.setText(boldName);
      activity.titleText.setText(restName);
      ArrayList avatars = activity.avatars;
      Application application = activity.getApplication();
      AvatarAdapter adapter = new AvatarAdapter(avatars, application, activity.avatarSelectionListener);
      activity.avatarAdapter = adapter;
      Iterator iterator = this.eventTask.activity.avatars.iterator();

      // Each task gets the same Avatar object that the adapter shows, so a fetched picture URL
      // lands in the adapter's data; the tasks run one at a time on AsyncTask's default serial
      // executor.
      while(iterator.hasNext()) {
         Avatar avatar = (Avatar)iterator.next();
         (new AvatarPictureTask(this.eventTask.activity)).execute(new Avatar[]{avatar});
      }

      RecyclerView avatarList = activity.avatarList;
      avatarList.setAdapter(activity.avatarAdapter);
      avatarList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
   }
}
