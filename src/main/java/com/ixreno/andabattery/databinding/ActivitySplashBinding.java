/*
 * Wraps the activity_splash layout, whose root RelativeLayout is the only view exposed. bind
 * performs no id lookups: it treats the root itself as ivAnimationLogo, so getRoot and that field
 * refer to the same object.
 */
package com.ixreno.andabattery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixreno.andabattery.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ivAnimationLogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivAnimationLogo) {
    this.rootView = rootView;
    this.ivAnimationLogo = ivAnimationLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts below and yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds only if the layout root is a RelativeLayout; otherwise ClassCastException is
    // thrown.
    RelativeLayout ivAnimationLogo = (RelativeLayout) rootView;

    return new ActivitySplashBinding((RelativeLayout) rootView, ivAnimationLogo);
  }
}
