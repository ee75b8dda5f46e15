/*
 * Timer task that hides a control view once its delay ends; it runs on the timer's own thread, so
 * it hands the view change to the activity's UI thread.
 */
package com.torlevia.player360;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.TimerTask;

public final class HideControlsTask extends TimerTask {

    public final SphericalPlayerActivity activity;
    public final AppCompatImageView view;

    public HideControlsTask(SphericalPlayerActivity activity, AppCompatImageView view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new HideViewRunnable(this));
    }
}
