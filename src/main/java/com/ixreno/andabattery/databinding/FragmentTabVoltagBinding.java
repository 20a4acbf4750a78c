/*
 * Binds fragment_tab_voltag to its root ConstraintLayout (also exposed as rootLL), the TextView
 * tv1 and the WaveProgress waterView. inflate builds the tree and hands its root to bind. bind
 * checks both children and throws a NullPointerException naming the first missing ID, so a
 * returned binding never holds null views.
 */
package com.ixreno.andabattery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixreno.andabattery.R;
import com.ixreno.andabattery.wight.WaveProgress;

public final class FragmentTabVoltagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLL;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final WaveProgress waterView;

  private FragmentTabVoltagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLL, @NonNull TextView tv1, @NonNull WaveProgress waterView) {
    this.rootView = rootView;
    this.rootLL = rootLL;
    this.tv1 = tv1;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabVoltagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabVoltagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_voltag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabVoltagBinding bind(@NonNull View rootView) {
    // The cast happens before the labelled block, so a root that is not a ConstraintLayout fails
    // with ClassCastException before any child lookup.
    ConstraintLayout rootLL = (ConstraintLayout) rootView;

    int id;
    // The first null lookup breaks out; if tv1 is missing, waterView is never looked up and the
    // message names tv1.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.waterView;
      // Assigning to WaveProgress means a view of another class under this ID fails with
      // ClassCastException, not with the missing-ID error.
      WaveProgress waterView = rootView.findViewById(id);
      if (waterView == null) {
        break missingId;
      }

      return new FragmentTabVoltagBinding((ConstraintLayout) rootView, rootLL, tv1, waterView);
    }
    // Builds the error text from the full resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
