/*
 * Wraps a layout whose root view is a single TextView, exposed both as rootView and as
 * addressText, which point to the same object. inflate creates the view and passes it to bind, and
 * bind can also wrap a TextView inflated elsewhere.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvelio.iptv.R;

public final class RacunItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView addressText;

  public RacunItemBinding(@NonNull TextView rootView, @NonNull TextView addressText) {
    this.rootView = rootView;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RacunItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RacunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.racun_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RacunItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming rootView; otherwise the cast below throws
    // ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView addressText = (TextView) rootView;

    return new RacunItemBinding((TextView) rootView, addressText);
  }
}
