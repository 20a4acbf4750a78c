/*
 * Binds fragment_tab1_voltage to typed fields for its text views, the CompletedView waterView and
 * the root LinearLayout. The root is exposed both through getRoot and as rootLL. inflate builds
 * the tree and passes its root to bind. bind looks the children up in a fixed order and either
 * returns a binding with all of them or throws a NullPointerException naming the first missing ID.
 */
package com.ixreno.andabattery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixreno.andabattery.R;
import com.ixreno.andabattery.wight.CompletedView;

public final class FragmentTab1VoltageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView capacity1;

  @NonNull
  public final TextView capacityTv;

  @NonNull
  public final TextView health;

  @NonNull
  public final TextView healthTv;

  @NonNull
  public final TextView isHeating;

  /**
   * Same object as rootView: bind stores the root itself here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final TextView states;

  @NonNull
  public final TextView statesTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView voltage1;

  @NonNull
  public final TextView voltageTv;

  @NonNull
  public final CompletedView waterView;

  /**
   * Stores what bind found; rootView and rootLL receive the same instance.
   */
  private FragmentTab1VoltageBinding(@NonNull LinearLayout rootView, @NonNull TextView capacity1,
      @NonNull TextView capacityTv, @NonNull TextView health, @NonNull TextView healthTv,
      @NonNull TextView isHeating, @NonNull LinearLayout rootLL, @NonNull TextView states,
      @NonNull TextView statesTv, @NonNull TextView tv1, @NonNull TextView voltage1,
      @NonNull TextView voltageTv, @NonNull CompletedView waterView) {
    this.rootView = rootView;
    this.capacity1 = capacity1;
    this.capacityTv = capacityTv;
    this.health = health;
    this.healthTv = healthTv;
    this.isHeating = isHeating;
    this.rootLL = rootLL;
    this.states = states;
    this.statesTv = statesTv;
    this.tv1 = tv1;
    this.voltage1 = voltage1;
    this.voltageTv = voltageTv;
    this.waterView = waterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab1VoltageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1VoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_tab1_voltage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1VoltageBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error after the labelled block reports the right
    // view.
    int id;
    // The first null lookup breaks out and skips the rest; if states is missing, capacity1 through
    // isHeating and rootLL are already set and the message names states.
    missingId: {
      id = R.id.capacity1;
      TextView capacity1 = rootView.findViewById(id);
      if (capacity1 == null) {
        break missingId;
      }

      id = R.id.capacityTv;
      TextView capacityTv = rootView.findViewById(id);
      if (capacityTv == null) {
        break missingId;
      }

      id = R.id.health;
      TextView health = rootView.findViewById(id);
      if (health == null) {
        break missingId;
      }

      id = R.id.healthTv;
      TextView healthTv = rootView.findViewById(id);
      if (healthTv == null) {
        break missingId;
      }

      id = R.id.isHeating;
      TextView isHeating = rootView.findViewById(id);
      if (isHeating == null) {
        break missingId;
      }

      // Needs no lookup and cannot be null, so it has no check; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.states;
      TextView states = rootView.findViewById(id);
      if (states == null) {
        break missingId;
      }

      id = R.id.statesTv;
      TextView statesTv = rootView.findViewById(id);
      if (statesTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.voltage1;
      TextView voltage1 = rootView.findViewById(id);
      if (voltage1 == null) {
        break missingId;
      }

      id = R.id.voltageTv;
      TextView voltageTv = rootView.findViewById(id);
      if (voltageTv == null) {
        break missingId;
      }

      id = R.id.waterView;
      // The result is assigned to CompletedView, so a view with this ID of another class fails
      // with ClassCastException rather than the missing-ID error.
      CompletedView waterView = rootView.findViewById(id);
      if (waterView == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeeded.
      return new FragmentTab1VoltageBinding((LinearLayout) rootView, capacity1, capacityTv, health,
          healthTv, isHeating, rootLL, states, statesTv, tv1, voltage1, voltageTv, waterView);
    }
    // Converts the numeric ID of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
