/*
 * Passes avatar choices from the avatar list to the activity's video player, which it reaches
 * through the activity given at construction.
 */
package com.torlevia.player360;

import model.Avatar;

public final class AvatarSelectionListener implements AvatarComponents.AvatarCallback {

    public final SphericalPlayerActivity activity;

    public AvatarSelectionListener(SphericalPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches the player to the chosen avatar's stream.
     */
    @Override
    public final void onAvatarSelected(Avatar avatar) {
        this.activity.videoPlayer.setMedia(avatar.streamUrl);
    }
}
