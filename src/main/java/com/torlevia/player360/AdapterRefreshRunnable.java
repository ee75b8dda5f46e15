/*
 * Redraws every avatar card by telling the host task's activity that the avatar adapter's whole
 * data set changed.
 */
package com.torlevia.player360;

public final class AdapterRefreshRunnable implements Runnable {

    public final AvatarPictureTask host;

    public AdapterRefreshRunnable(AvatarPictureTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.activity.avatarAdapter.notifyDataSetChanged();
    }
}
