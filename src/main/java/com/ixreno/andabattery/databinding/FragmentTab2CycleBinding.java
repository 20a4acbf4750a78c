/*
 * Binds fragment_tab2_cycle to typed fields: image views, text views, a RelativeLayout, the custom
 * BatteryHorzital view and the root LinearLayout, which is also exposed as rootLL. inflate creates
 * the tree and forwards the root to bind. bind finds thirteen children in a fixed order and stops
 * at the first one missing, throwing a NullPointerException that names its resource. Only a
 * complete set reaches the private constructor, so every field of a returned binding is non-null.
 */
package com.ixreno.andabattery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixreno.andabattery.R;
import com.ixreno.andabattery.wight.BatteryHorzital;

public final class FragmentTab2CycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView IvCyclesCount;

  @NonNull
  public final TextView currentTv;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RelativeLayout imageView6;

  @NonNull
  public final BatteryHorzital imageviewSocCycle;

  @NonNull
  public final ImageView imageviewSocTem;

  @NonNull
  public final ImageView imageviewSocTemCus;

  @NonNull
  public final ImageView ivSpeedPointe1;

  @NonNull
  public final ImageView ivSpeedPointe2;

  /**
   * The root view itself, not a child; bind assigns the same instance as rootView.
   */
  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView tvCyclesCount;

  @NonNull
  public final TextView voltageTv;

  /**
   * Receives fourteen views plus the root; all were already verified non-null by bind.
   */
  private FragmentTab2CycleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView IvCyclesCount, @NonNull TextView currentTv,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull RelativeLayout imageView6, @NonNull BatteryHorzital imageviewSocCycle,
      @NonNull ImageView imageviewSocTem, @NonNull ImageView imageviewSocTemCus,
      @NonNull ImageView ivSpeedPointe1, @NonNull ImageView ivSpeedPointe2,
      @NonNull LinearLayout rootLL, @NonNull TextView temperatureTv,
      @NonNull TextView tvCyclesCount, @NonNull TextView voltageTv) {
    this.rootView = rootView;
    this.IvCyclesCount = IvCyclesCount;
    this.currentTv = currentTv;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageviewSocCycle = imageviewSocCycle;
    this.imageviewSocTem = imageviewSocTem;
    this.imageviewSocTemCus = imageviewSocTemCus;
    this.ivSpeedPointe1 = ivSpeedPointe1;
    this.ivSpeedPointe2 = ivSpeedPointe2;
    this.rootLL = rootLL;
    this.temperatureTv = temperatureTv;
    this.tvCyclesCount = tvCyclesCount;
    this.voltageTv = voltageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab2CycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab2CycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab2_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab2CycleBinding bind(@NonNull View rootView) {
    // Keeps the last ID looked up so the thrown message names the missing view.
    int id;
    // Lookups follow field order; if imageviewSocTem is missing, the five views before it and
    // imageviewSocCycle are found, the rest are skipped, and the message names imageviewSocTem.
    missingId: {
      id = R.id.IvCyclesCount;
      ImageView IvCyclesCount = rootView.findViewById(id);
      if (IvCyclesCount == null) {
        break missingId;
      }

      id = R.id.currentTv;
      TextView currentTv = rootView.findViewById(id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      // Taken as a RelativeLayout; a view under this ID of another class causes ClassCastException
      // on assignment instead of the missing-ID error.
      RelativeLayout imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageviewSocCycle;
      // Same rule for the BatteryHorzital type: only a view of that class, or a subclass, can be
      // assigned here.
      BatteryHorzital imageviewSocCycle = rootView.findViewById(id);
      if (imageviewSocCycle == null) {
        break missingId;
      }

      id = R.id.imageviewSocTem;
      ImageView imageviewSocTem = rootView.findViewById(id);
      if (imageviewSocTem == null) {
        break missingId;
      }

      id = R.id.imageviewSocTemCus;
      ImageView imageviewSocTemCus = rootView.findViewById(id);
      if (imageviewSocTemCus == null) {
        break missingId;
      }

      // The resource ID is iv_speed_pointe1 while the field is ivSpeedPointe1, so an error message
      // shows the underscored resource name.
      id = R.id.iv_speed_pointe1;
      ImageView ivSpeedPointe1 = rootView.findViewById(id);
      if (ivSpeedPointe1 == null) {
        break missingId;
      }

      id = R.id.iv_speed_pointe2;
      ImageView ivSpeedPointe2 = rootView.findViewById(id);
      if (ivSpeedPointe2 == null) {
        break missingId;
      }

      // The root needs no lookup and no null check; the cast fails if the root is not a
      // LinearLayout.
      LinearLayout rootLL = (LinearLayout) rootView;

      id = R.id.temperatureTv;
      TextView temperatureTv = rootView.findViewById(id);
      if (temperatureTv == null) {
        break missingId;
      }

      id = R.id.tvCyclesCount;
      TextView tvCyclesCount = rootView.findViewById(id);
      if (tvCyclesCount == null) {
        break missingId;
      }

      id = R.id.voltageTv;
      TextView voltageTv = rootView.findViewById(id);
      if (voltageTv == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, as rootView and
      // rootLL.
      return new FragmentTab2CycleBinding((LinearLayout) rootView, IvCyclesCount, currentTv,
          imageView3, imageView4, imageView6, imageviewSocCycle, imageviewSocTem, imageviewSocTemCus,
          ivSpeedPointe1, ivSpeedPointe2, rootLL, temperatureTv, tvCyclesCount, voltageTv);
    }
    // Builds the exception text from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
