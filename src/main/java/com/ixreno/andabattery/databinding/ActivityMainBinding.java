/*
 * Holds typed references to the views of the activity_main layout: a LinearLayout root containing
 * four RelativeLayouts, six TextViews and a ViewPager. The inflate overloads build the tree from
 * that layout and hand it to bind. bind resolves all eleven children by id in a fixed order and
 * throws on the first one absent, so the private constructor only receives non-null views. Callers
 * reach the views through the public fields and the root through getRoot.
 */
package com.ixreno.andabattery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixreno.andabattery.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editBle;

  @NonNull
  public final RelativeLayout relFour;

  @NonNull
  public final RelativeLayout relOne;

  @NonNull
  public final RelativeLayout relThree;

  @NonNull
  public final RelativeLayout relTwo;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Comes from id viewpager_main: the underscore is dropped and the next letter capitalised to
   * form the field name.
   */
  @NonNull
  public final ViewPager viewpagerMain;

  /**
   * All twelve parameters are positional and several share a type, so the call in bind must list
   * them in exactly this order; swapping two TextViews would still compile.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView editBle,
      @NonNull RelativeLayout relFour, @NonNull RelativeLayout relOne,
      @NonNull RelativeLayout relThree, @NonNull RelativeLayout relTwo, @NonNull TextView tvBack,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull ViewPager viewpagerMain) {
    this.rootView = rootView;
    this.editBle = editBle;
    this.relFour = relFour;
    this.relOne = relOne;
    this.relThree = relThree;
    this.relTwo = relTwo;
    this.tvBack = tvBack;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.viewpagerMain = viewpagerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false regardless of the flag, since inflating with true returns the parent
    // instead of the new root; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the return, and id is set just before each
    // lookup. It then holds the first absent id, checked in the order editBle, relFour, relOne,
    // relThree, relTwo, tvBack, tvFour, tvOne, tvThree, tvTwo, viewpager_main.
    missingId: {
      id = R.id.editBle;
      TextView editBle = rootView.findViewById(id);
      if (editBle == null) {
        break missingId;
      }

      id = R.id.relFour;
      RelativeLayout relFour = rootView.findViewById(id);
      if (relFour == null) {
        break missingId;
      }

      id = R.id.relOne;
      RelativeLayout relOne = rootView.findViewById(id);
      if (relOne == null) {
        break missingId;
      }

      id = R.id.relThree;
      RelativeLayout relThree = rootView.findViewById(id);
      if (relThree == null) {
        break missingId;
      }

      id = R.id.relTwo;
      RelativeLayout relTwo = rootView.findViewById(id);
      if (relTwo == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.viewpager_main;
      ViewPager viewpagerMain = rootView.findViewById(id);
      if (viewpagerMain == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, editBle, relFour, relOne, relThree,
          relTwo, tvBack, tvFour, tvOne, tvThree, tvTwo, viewpagerMain);
    }
    // Converts the numeric id back into its resource name, so with tvBack absent the message names
    // tvBack instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
