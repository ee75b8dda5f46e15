/*
 * Runs on the UI thread and removes the task's view from the layout by setting it GONE.
 */
package com.torlevia.player360;

import android.view.View;

public final class HideViewRunnable implements Runnable {

    public final HideControlsTask task;

    public HideViewRunnable(HideControlsTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        (this.task.view).setVisibility(View.GONE);
    }
}
