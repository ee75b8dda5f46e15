package com.torlevia.player360;

/**
 * Receives avatar selections from AvatarAdapter and keeps the activity to act on.
 */
public final class AvatarSelectionListener implements AvatarComponents.AvatarCallback {

    public final SphericalPlayerActivity activity;

    public AvatarSelectionListener(SphericalPlayerActivity activity) {
        this.activity = activity;
    }

}
