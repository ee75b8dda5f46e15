/*
 * Touch listener for the channel frame; it passes the context to its base listener and keeps the
 * frame it serves.
 */
package com.torlevia.player360;

import android.content.Context;
import android.widget.FrameLayout;

public final class FrameTouchListener extends AvatarComponents.BaseTouchListener {

    public final FrameLayout frame;

    public FrameTouchListener(Context context, FrameLayout frame) {
        super(context);
        this.frame = frame;
    }
}
