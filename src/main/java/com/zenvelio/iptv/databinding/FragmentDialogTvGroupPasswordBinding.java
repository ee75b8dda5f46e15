/*
 * Binds the fragment_dialog_tv_group_password layout: a LinearLayout root holding a
 * TextInputEditText, its TextInputLayout and a MaterialTextView. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds all three children by id, in declaration
 * order, before building the instance. A missing child makes bind throw a NullPointerException
 * carrying that child's resource name. The resulting fields are final, so the binding keeps
 * pointing at the same views.
 */
package com.zenvelio.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zenvelio.iptv.R;

public final class FragmentDialogTvGroupPasswordBinding implements ViewBinding {
  /**
   * Root from bind's cast to LinearLayout; a layout with a different root type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText switchGroupPassword;

  @NonNull
  public final TextInputLayout switchGroupPasswordLayout;

  /**
   * Bound from the id textView2, as named in the layout. This class puts no text into it.
   */
  @NonNull
  public final MaterialTextView textView2;

  /**
   * Copies the three child views and the root into final fields without checks.
   */
  public FragmentDialogTvGroupPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText switchGroupPassword,
      @NonNull TextInputLayout switchGroupPasswordLayout, @NonNull MaterialTextView textView2) {
    this.rootView = rootView;
    this.switchGroupPassword = switchGroupPassword;
    this.switchGroupPasswordLayout = switchGroupPasswordLayout;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTvGroupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTvGroupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the result is the dialog layout's own root. Adding it to parent
    // happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_dialog_tv_group_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTvGroupPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups use camel-case ids (switchGroupPassword, switchGroupPasswordLayout,
    // textView2) and are tried in that order. A null at any step breaks out here with id set to
    // that step's id.
    missingId: {
      id = R.id.switchGroupPassword;
      TextInputEditText switchGroupPassword = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupPassword == null) {
        break missingId;
      }

      id = R.id.switchGroupPasswordLayout;
      TextInputLayout switchGroupPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchGroupPasswordLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Built only when all three views were found.
      return new FragmentDialogTvGroupPasswordBinding((LinearLayout) rootView, switchGroupPassword,
          switchGroupPasswordLayout, textView2);
    }
    // Reports the missing view by full resource name, so if both switchGroupPassword and textView2
    // are absent, only switchGroupPassword appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
