/*
 * Refreshes the seek bar, buffered bar and time labels from the player, then posts itself again
 * one second later until the activity is finishing.
 */
package com.torlevia.player360;

public final class ProgressUpdater implements Runnable {

    public final SphericalPlayerActivity activity;

    public ProgressUpdater(SphericalPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        long duration = this.activity.videoPlayer.getDuration();
        long position = this.activity.videoPlayer.getCurrentPosition();
        if (position > 0 && duration > 0) {
            if (!this.activity.seeking) {
                // Progress is a percentage: position 30000 ms of 120000 ms gives 25. It is skipped
                // while the seeking flag is set, so updates don't fight the user's drag.
                this.activity.seekBar.setProgress((int) (position * 100 / duration));
            }

            long bufferedPosition = this.activity.videoPlayer.getBufferedPosition();
            this.activity.seekBar.setSecondaryProgress((int) (bufferedPosition * 100 / duration));
            this.activity.positionText.setText(SphericalPlayerActivity.formatTime((int) position));
            this.activity.durationText.setText(SphericalPlayerActivity.formatTime((int) duration));
        }

        // Removing first leaves at most one pending run, even if the updater was posted again from
        // elsewhere.
        this.activity.progressHandler.removeCallbacks(this.activity.progressUpdater);
        if (this.activity.isFinishing()) {
            return;
        }
        this.activity.progressHandler.postDelayed(this.activity.progressUpdater, 1000);
    }
}
