package com.torlevia.player360;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import model.Avatar;

/**
 * The callback and listeners that the avatar strip uses.
 */
public final class AvatarComponents {

    private AvatarComponents() {
    }

    /**
     * Told which avatar the user chose.
     */
    public interface AvatarCallback {
        void onAvatarSelected(Avatar avatar);
    }

    /**
     * Hides the card's progress bar once the picture has loaded or failed. Returning false lets
     * Glide set the picture itself.
     */
    public static final class PictureLoadListener implements RequestListener<Drawable> {
        public final AvatarViewHolder holder;

        public PictureLoadListener(AvatarViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            this.holder.progressBar.setVisibility(View.GONE);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            this.holder.progressBar.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Marks the clicked card as selected and hands its avatar to the adapter's callback.
     */
    public static final class AvatarClickListener implements View.OnClickListener {
        public final AvatarAdapter adapter;
        public final int position;

        public AvatarClickListener(AvatarAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            this.adapter.selectedPosition = this.position;
            this.adapter.notifyDataSetChanged();
            this.adapter.selectionCallback.onAvatarSelected((Avatar) this.adapter.avatars.get(this.position));
        }
    }

    /**
     * Takes every touch on its view, so drags on the avatar strip do not reach the sphere below.
     */
    public static class BaseTouchListener implements View.OnTouchListener {
        public final Context context;

        public BaseTouchListener(Context context) {
            this.context = context;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return true;
        }
    }
}
