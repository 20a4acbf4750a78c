/*
 * Binds the bottom_lan_setting layout to typed view fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by ID, in a fixed order. It either returns a
 * binding holding all of them or throws a NullPointerException that names the first ID it could
 * not find. The fields are final and set once by the private constructor, so callers only get a
 * binding through inflate or bind.
 */
package com.ixreno.andabattery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixreno.andabattery.R;

public final class BottomLanSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Cancel;

  @NonNull
  public final TextView English;

  @NonNull
  public final TextView French;

  @NonNull
  public final TextView German;

  @NonNull
  public final TextView Italian;

  @NonNull
  public final TextView Spanish;

  @NonNull
  public final ConstraintLayout linear;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final View view1;

  /**
   * Only stores the views; bind has already checked every one for null, so the constructor does no
   * checks of its own.
   */
  private BottomLanSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Cancel,
      @NonNull TextView English, @NonNull TextView French, @NonNull TextView German,
      @NonNull TextView Italian, @NonNull TextView Spanish, @NonNull ConstraintLayout linear,
      @NonNull RelativeLayout topRl, @NonNull View view1) {
    this.rootView = rootView;
    this.Cancel = Cancel;
    this.English = English;
    this.French = French;
    this.German = German;
    this.Italian = Italian;
    this.Spanish = Spanish;
    this.linear = linear;
    this.topRl = topRl;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; attaching happens through
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_lan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLanSettingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break out of the labelled block the
    // error message names exactly the view that was missing.
    int id;
    // The lookups run top to bottom and the first null breaks out, skipping the rest; if English
    // is absent, only Cancel has been found and the thrown message names English.
    missingId: {
      id = R.id.Cancel;
      TextView Cancel = rootView.findViewById(id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id.English;
      TextView English = rootView.findViewById(id);
      if (English == null) {
        break missingId;
      }

      id = R.id.French;
      TextView French = rootView.findViewById(id);
      if (French == null) {
        break missingId;
      }

      id = R.id.German;
      TextView German = rootView.findViewById(id);
      if (German == null) {
        break missingId;
      }

      id = R.id.Italian;
      TextView Italian = rootView.findViewById(id);
      if (Italian == null) {
        break missingId;
      }

      id = R.id.Spanish;
      TextView Spanish = rootView.findViewById(id);
      if (Spanish == null) {
        break missingId;
      }

      id = R.id.linear;
      ConstraintLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException replaces the missing-ID error.
      return new BottomLanSettingBinding((ConstraintLayout) rootView, Cancel, English, French,
          German, Italian, Spanish, linear, topRl, view1);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
