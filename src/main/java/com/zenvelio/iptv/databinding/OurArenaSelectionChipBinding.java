/*
 * Wraps a layout whose root view is itself a Chip, giving typed access to it through two fields,
 * rootView and chipFemale, that refer to the same Chip object. The inflate overloads create the
 * view and hand it to bind, which casts the root and builds the holder; bind can also wrap a Chip
 * inflated elsewhere.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.zenvelio.iptv.R;

public final class OurArenaSelectionChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip chipFemale;

  public OurArenaSelectionChipBinding(@NonNull Chip rootView, @NonNull Chip chipFemale) {
    this.rootView = rootView;
    this.chipFemale = chipFemale;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static OurArenaSelectionChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurArenaSelectionChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.our_arena_selection_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurArenaSelectionChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the chip, so there is nothing to look up; a root of any other type throws
    // ClassCastException at this cast.
    Chip chipFemale = (Chip) rootView;

    return new OurArenaSelectionChipBinding((Chip) rootView, chipFemale);
  }
}
