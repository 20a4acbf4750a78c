/*
 * Holds typed references to the views of the activity_home_main layout: a LinearLayout root with
 * one ListView, one ProgressBar and three TextViews. Either inflate overload builds the tree from
 * that layout and passes it to bind. bind looks up each child by id and throws if any is absent,
 * so the private constructor only ever receives non-null views. Callers use getRoot as the screen
 * content and read the public fields directly.
 */
package com.ixreno.andabattery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixreno.andabattery.R;

public final class ActivityHomeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listDevice;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView refreshBle;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final TextView settingLan;

  private ActivityHomeMainBinding(@NonNull LinearLayout rootView, @NonNull ListView listDevice,
      @NonNull ProgressBar progressLoading, @NonNull TextView refreshBle, @NonNull TextView scanTv,
      @NonNull TextView settingLan) {
    this.rootView = rootView;
    this.listDevice = listDevice;
    this.progressLoading = progressLoading;
    this.refreshBle = refreshBle;
    this.scanTv = scanTv;
    this.settingLan = settingLan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is wanted, because inflating with true would return
    // the parent instead of the new root; the parent here only supplies layout parameters, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_home_main, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id just before the lookup, so a break skips the return and leaves id
    // naming the first absent view, checked in the order list_device, progressLoading, refreshBle,
    // scanTv, settingLan.
    missingId: {
      id = R.id.list_device;
      ListView listDevice = rootView.findViewById(id);
      if (listDevice == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.refreshBle;
      TextView refreshBle = rootView.findViewById(id);
      if (refreshBle == null) {
        break missingId;
      }

      id = R.id.scanTv;
      TextView scanTv = rootView.findViewById(id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.settingLan;
      TextView settingLan = rootView.findViewById(id);
      if (settingLan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHomeMainBinding((LinearLayout) rootView, listDevice, progressLoading,
          refreshBle, scanTv, settingLan);
    }
    // Converts the numeric id into its resource name, so with scanTv absent the message names
    // scanTv instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
