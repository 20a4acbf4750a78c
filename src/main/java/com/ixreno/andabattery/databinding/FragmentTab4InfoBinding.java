/*
 * Binds fragment_tab4_info, whose only exposed view is its root LinearLayout, stored both as
 * rootView and as rootLL. inflate builds the tree and bind wraps it without looking up any
 * children.
 */
package com.ixreno.andabattery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixreno.andabattery.R;

public final class FragmentTab4InfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLL;

  private FragmentTab4InfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLL) {
    this.rootView = rootView;
    this.rootLL = rootLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab4InfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab4InfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab4_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab4InfoBinding bind(@NonNull View rootView) {
    // With no findViewById call to dereference rootView, a null root would pass the casts and
    // yield a binding holding null, so it is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself, so rootLL and getRoot() are the same object; the cast fails if the root is
    // not a LinearLayout.
    LinearLayout rootLL = (LinearLayout) rootView;

    return new FragmentTab4InfoBinding((LinearLayout) rootView, rootLL);
  }
}
