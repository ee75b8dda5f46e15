/*
 * Shows the avatar list as cards with a name, a picture loaded by Glide and a frame that marks the
 * selected card. Each bind reads the avatar at its position from the raw list it was given,
 * casting each element to Avatar. Each card gets a click listener built from the adapter and that
 * position, which is how a tap reaches the stored selection callback.
 */
package com.torlevia.player360;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import model.Avatar;

public final class AvatarAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List avatars;
    /**
     * Index of the card that shows the selected frame; it starts at 0, so the first card is marked
     * before any tap.
     */
    public int selectedPosition;
    public final AvatarComponents.AvatarCallback selectionCallback;

    public AvatarAdapter(ArrayList avatars, Application context, AvatarSelectionListener callback) {
        this.avatars = avatars;
        this.context = context;
        this.selectedPosition = 0;
        this.selectionCallback = callback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_card, parent, false);
        return new AvatarViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvatarViewHolder avatarHolder = (AvatarViewHolder) holder;
        avatarHolder.nameText.setText(((Avatar) this.avatars.get(position)).name);
        if (((Avatar) this.avatars.get(position)).pictureUrl != null) {
            Glide.with(this.context)
                    .load(((Avatar) this.avatars.get(position)).pictureUrl)
                    .listener(new AvatarComponents.PictureLoadListener(avatarHolder))
                    .centerCrop()
                    .into(avatarHolder.avatarImage);
        } else {
            // Clearing matters for recycled holders: without it, a card whose avatar has no
            // picture would keep the image of the avatar it showed before.
            Glide.with(this.context).clear(avatarHolder.avatarImage);
        }

        if (position == this.selectedPosition) {
            avatarHolder.selectedFrame.setVisibility(View.VISIBLE);
        } else {
            avatarHolder.selectedFrame.setVisibility(View.GONE);
        }

        // A new listener is made on each bind and captures this position, so a recycled view
        // reports the item it shows now.
        avatarHolder.rootView.setOnClickListener((new AvatarComponents.AvatarClickListener(this, position)));
    }

    @Override
    public final int getItemCount() {
        return this.avatars.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
