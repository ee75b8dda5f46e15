/*
 * Holds the views of one avatar card, looked up by id once when the holder is built, so binding
 * never searches the layout again.
 */
package com.torlevia.player360;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatTextView nameText;
    public final AppCompatImageView avatarImage;
    public final FrameLayout selectedFrame;
    public final ProgressBar progressBar;
    public final View rootView;

    public AvatarViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.avartName);
        avatarImage = view.findViewById(R.id.avartImage);
        selectedFrame = view.findViewById(R.id.selectedFrame);
        progressBar = view.findViewById(R.id.progress);
        // The root is kept so the adapter can attach its click listener to the whole card.
        rootView = view;
    }
}
