/*
 * Turns user drags of the 0–100 seek bar into player seeks; changes made by code, where fromUser
 * is false, cause no seek.
 */
package com.torlevia.player360;

import android.widget.SeekBar;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SphericalPlayerActivity activity;

    public PlayerSeekListener(SphericalPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.activity.seeking = true;
            // Dividing first truncates the duration to whole hundredths: 120000 ms at progress 25
            // gives 1200 * 25 = 30000 ms.
            int duration = (int) (this.activity.videoPlayer.getDuration() / 100L * progress);
            this.activity.videoPlayer.seekTo(duration);
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getProgress();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
