/*
 * Binds the packages info layout, a RelativeLayout holding a list view and a subscribe button, to
 * typed final fields. Both inflate overloads end in bind, which finds each child by ID and throws
 * a NullPointerException naming the first one missing.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvelio.iptv.R;

public final class FragmentInfoPackagesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView packagesListView;

  @NonNull
  public final AppCompatButton packagesSubscribe;

  public FragmentInfoPackagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView packagesListView, @NonNull AppCompatButton packagesSubscribe) {
    this.rootView = rootView;
    this.packagesListView = packagesListView;
    this.packagesSubscribe = packagesSubscribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters without attaching the
    // view. Attaching is done by addView below, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.fragment_info_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoPackagesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. Because id holds the
    // last ID tried, a found list with no packages_subscribe gives a message naming
    // packages_subscribe.
    missingId: {
      id = R.id.packagesListView;
      ListView packagesListView = ViewBindings.findChildViewById(rootView, id);
      if (packagesListView == null) {
        break missingId;
      }

      id = R.id.packages_subscribe;
      AppCompatButton packagesSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (packagesSubscribe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentInfoPackagesBinding((RelativeLayout) rootView, packagesListView,
          packagesSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
