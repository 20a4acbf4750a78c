/*
 * Holds typed references to the views of the activity_parmater layout: a LinearLayout root holding
 * twenty-two EditText fields and one TextView, tvBack. The inflate overloads build the tree from
 * that layout and pass it to bind. bind resolves all twenty-three children by id and throws on the
 * first one absent, so the private constructor only receives non-null views. Fields, constructor
 * parameters and bind lookups all follow the same order, sorted by name, with capitalised names
 * before tvBack. Callers read and write the EditText contents through the public fields; the class
 * itself keeps nothing beyond the view references.
 */
package com.ixreno.andabattery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixreno.andabattery.R;

public final class ActivityParmaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match their ids letter for letter, including the leading capital, so
   * R.id.HighTemperatureCharging backs this field.
   */
  @NonNull
  public final EditText HighTemperatureCharging;

  @NonNull
  public final EditText HighTemperatureChargingRelease;

  @NonNull
  public final EditText HighTemperatureDischarging;

  @NonNull
  public final EditText HighTemperatureDischargingRelease;

  @NonNull
  public final EditText HighTemperatureMOS;

  @NonNull
  public final EditText HighTemperatureMOSRelease;

  @NonNull
  public final EditText LowTemperatureCharging;

  @NonNull
  public final EditText LowTemperatureChargingRelease;

  @NonNull
  public final EditText LowTemperatureDischarging;

  @NonNull
  public final EditText LowTemperatureDischargingRelease;

  @NonNull
  public final EditText OverCharging;

  @NonNull
  public final EditText OverChargingRelease;

  @NonNull
  public final EditText OverCurrentCharging;

  /**
   * Spelled with a lowercase t, unlike the three DelayTime fields below, so code referring to it
   * must match that spelling exactly.
   */
  @NonNull
  public final EditText OverCurrentChargingDelaytime;

  @NonNull
  public final EditText OverCurrentDischarging1;

  @NonNull
  public final EditText OverCurrentDischarging1DelayTime;

  @NonNull
  public final EditText OverCurrentDischarging2;

  @NonNull
  public final EditText OverCurrentDischarging2DelayTime;

  @NonNull
  public final EditText OverCurrentDischarging3;

  @NonNull
  public final EditText OverCurrentDischarging3DelayTime;

  @NonNull
  public final EditText OverDischarging;

  @NonNull
  public final EditText OverDischargingRelease;

  /**
   * The only child that is not an EditText; it comes last because lowercase names sort after
   * capitalised ones.
   */
  @NonNull
  public final TextView tvBack;

  /**
   * There are twenty-four positional parameters, twenty-two of them EditText, so the call in bind
   * must match this order exactly; swapping two EditTexts would compile and bind the wrong boxes.
   */
  private ActivityParmaterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText HighTemperatureCharging, @NonNull EditText HighTemperatureChargingRelease,
      @NonNull EditText HighTemperatureDischarging,
      @NonNull EditText HighTemperatureDischargingRelease, @NonNull EditText HighTemperatureMOS,
      @NonNull EditText HighTemperatureMOSRelease, @NonNull EditText LowTemperatureCharging,
      @NonNull EditText LowTemperatureChargingRelease,
      @NonNull EditText LowTemperatureDischarging,
      @NonNull EditText LowTemperatureDischargingRelease, @NonNull EditText OverCharging,
      @NonNull EditText OverChargingRelease, @NonNull EditText OverCurrentCharging,
      @NonNull EditText OverCurrentChargingDelaytime, @NonNull EditText OverCurrentDischarging1,
      @NonNull EditText OverCurrentDischarging1DelayTime,
      @NonNull EditText OverCurrentDischarging2,
      @NonNull EditText OverCurrentDischarging2DelayTime,
      @NonNull EditText OverCurrentDischarging3,
      @NonNull EditText OverCurrentDischarging3DelayTime, @NonNull EditText OverDischarging,
      @NonNull EditText OverDischargingRelease, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.HighTemperatureCharging = HighTemperatureCharging;
    this.HighTemperatureChargingRelease = HighTemperatureChargingRelease;
    this.HighTemperatureDischarging = HighTemperatureDischarging;
    this.HighTemperatureDischargingRelease = HighTemperatureDischargingRelease;
    this.HighTemperatureMOS = HighTemperatureMOS;
    this.HighTemperatureMOSRelease = HighTemperatureMOSRelease;
    this.LowTemperatureCharging = LowTemperatureCharging;
    this.LowTemperatureChargingRelease = LowTemperatureChargingRelease;
    this.LowTemperatureDischarging = LowTemperatureDischarging;
    this.LowTemperatureDischargingRelease = LowTemperatureDischargingRelease;
    this.OverCharging = OverCharging;
    this.OverChargingRelease = OverChargingRelease;
    this.OverCurrentCharging = OverCurrentCharging;
    this.OverCurrentChargingDelaytime = OverCurrentChargingDelaytime;
    this.OverCurrentDischarging1 = OverCurrentDischarging1;
    this.OverCurrentDischarging1DelayTime = OverCurrentDischarging1DelayTime;
    this.OverCurrentDischarging2 = OverCurrentDischarging2;
    this.OverCurrentDischarging2DelayTime = OverCurrentDischarging2DelayTime;
    this.OverCurrentDischarging3 = OverCurrentDischarging3;
    this.OverCurrentDischarging3DelayTime = OverCurrentDischarging3DelayTime;
    this.OverDischarging = OverDischarging;
    this.OverDischargingRelease = OverDischargingRelease;
    this.tvBack = tvBack;
  }

  /**
   * Returns the LinearLayout that bind received, the same view the inflate overloads produced, for
   * use as the screen content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParmaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, returning a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParmaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded, because inflating with true would return the parent instead of
    // the new root; parent here only lends layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_parmater, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the root of an inflated activity_parmater tree; a tree lacking any of the twenty-three
   * ids throws NullPointerException naming that id.
   */
  @NonNull
  public static ActivityParmaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written just before its lookup, so a break leaves id holding the first absent
    // view; for example, if only OverCharging were absent, the ten lookups before it succeed and
    // the message names OverCharging.
    missingId: {
      // Each findViewById walks the tree from rootView, so these twenty-three calls each search
      // the layout from the top; keeping the results in fields spares callers from repeating them.
      id = R.id.HighTemperatureCharging;
      // findViewById is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment rather than at the null check.
      EditText HighTemperatureCharging = rootView.findViewById(id);
      if (HighTemperatureCharging == null) {
        break missingId;
      }

      id = R.id.HighTemperatureChargingRelease;
      EditText HighTemperatureChargingRelease = rootView.findViewById(id);
      if (HighTemperatureChargingRelease == null) {
        break missingId;
      }

      id = R.id.HighTemperatureDischarging;
      EditText HighTemperatureDischarging = rootView.findViewById(id);
      if (HighTemperatureDischarging == null) {
        break missingId;
      }

      id = R.id.HighTemperatureDischargingRelease;
      EditText HighTemperatureDischargingRelease = rootView.findViewById(id);
      if (HighTemperatureDischargingRelease == null) {
        break missingId;
      }

      id = R.id.HighTemperatureMOS;
      EditText HighTemperatureMOS = rootView.findViewById(id);
      if (HighTemperatureMOS == null) {
        break missingId;
      }

      id = R.id.HighTemperatureMOSRelease;
      EditText HighTemperatureMOSRelease = rootView.findViewById(id);
      if (HighTemperatureMOSRelease == null) {
        break missingId;
      }

      id = R.id.LowTemperatureCharging;
      EditText LowTemperatureCharging = rootView.findViewById(id);
      if (LowTemperatureCharging == null) {
        break missingId;
      }

      id = R.id.LowTemperatureChargingRelease;
      EditText LowTemperatureChargingRelease = rootView.findViewById(id);
      if (LowTemperatureChargingRelease == null) {
        break missingId;
      }

      id = R.id.LowTemperatureDischarging;
      EditText LowTemperatureDischarging = rootView.findViewById(id);
      if (LowTemperatureDischarging == null) {
        break missingId;
      }

      id = R.id.LowTemperatureDischargingRelease;
      EditText LowTemperatureDischargingRelease = rootView.findViewById(id);
      if (LowTemperatureDischargingRelease == null) {
        break missingId;
      }

      id = R.id.OverCharging;
      EditText OverCharging = rootView.findViewById(id);
      if (OverCharging == null) {
        break missingId;
      }

      id = R.id.OverChargingRelease;
      EditText OverChargingRelease = rootView.findViewById(id);
      if (OverChargingRelease == null) {
        break missingId;
      }

      id = R.id.OverCurrentCharging;
      EditText OverCurrentCharging = rootView.findViewById(id);
      if (OverCurrentCharging == null) {
        break missingId;
      }

      id = R.id.OverCurrentChargingDelaytime;
      EditText OverCurrentChargingDelaytime = rootView.findViewById(id);
      if (OverCurrentChargingDelaytime == null) {
        break missingId;
      }

      id = R.id.OverCurrentDischarging1;
      EditText OverCurrentDischarging1 = rootView.findViewById(id);
      if (OverCurrentDischarging1 == null) {
        break missingId;
      }

      id = R.id.OverCurrentDischarging1DelayTime;
      EditText OverCurrentDischarging1DelayTime = rootView.findViewById(id);
      if (OverCurrentDischarging1DelayTime == null) {
        break missingId;
      }

      id = R.id.OverCurrentDischarging2;
      EditText OverCurrentDischarging2 = rootView.findViewById(id);
      if (OverCurrentDischarging2 == null) {
        break missingId;
      }

      id = R.id.OverCurrentDischarging2DelayTime;
      EditText OverCurrentDischarging2DelayTime = rootView.findViewById(id);
      if (OverCurrentDischarging2DelayTime == null) {
        break missingId;
      }

      id = R.id.OverCurrentDischarging3;
      EditText OverCurrentDischarging3 = rootView.findViewById(id);
      if (OverCurrentDischarging3 == null) {
        break missingId;
      }

      id = R.id.OverCurrentDischarging3DelayTime;
      EditText OverCurrentDischarging3DelayTime = rootView.findViewById(id);
      if (OverCurrentDischarging3DelayTime == null) {
        break missingId;
      }

      id = R.id.OverDischarging;
      EditText OverDischarging = rootView.findViewById(id);
      if (OverDischarging == null) {
        break missingId;
      }

      id = R.id.OverDischargingRelease;
      EditText OverDischargingRelease = rootView.findViewById(id);
      if (OverDischargingRelease == null) {
        break missingId;
      }

      // Checked after all twenty-two EditTexts, so tvBack only appears in the error when every
      // EditText was found.
      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityParmaterBinding((LinearLayout) rootView, HighTemperatureCharging,
          HighTemperatureChargingRelease, HighTemperatureDischarging,
          HighTemperatureDischargingRelease, HighTemperatureMOS, HighTemperatureMOSRelease,
          LowTemperatureCharging, LowTemperatureChargingRelease, LowTemperatureDischarging,
          LowTemperatureDischargingRelease, OverCharging, OverChargingRelease, OverCurrentCharging,
          OverCurrentChargingDelaytime, OverCurrentDischarging1, OverCurrentDischarging1DelayTime,
          OverCurrentDischarging2, OverCurrentDischarging2DelayTime, OverCurrentDischarging3,
          OverCurrentDischarging3DelayTime, OverDischarging, OverDischargingRelease, tvBack);
    }
    // getResourceName turns the numeric id into its name, so the message shows the view's id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
