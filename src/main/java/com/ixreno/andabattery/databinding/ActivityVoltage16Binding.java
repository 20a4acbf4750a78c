/*
 * Ties the views of the sixteen-cell voltage layout to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each id in turn and hands all the
 * views to the private constructor. Any absent id stops the lookup and throws, so a built binding
 * holds no null field. The root must be a LinearLayout, because bind casts it, and every reference
 * is final and set once in the constructor.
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
import com.ixreno.andabattery.wight.BatteryHorzital;

/**
 * View references for activity_voltage16: the back button and, for each of the sixteen cells, its
 * voltage text and its battery bar. All are required.
 */
public final class ActivityVoltage16Binding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field order follows the string order of the id names, so iv10 to iv16 sit between iv1 and iv2.
   * The constructor's parameters and the call in bind use the same order. Moving one name would
   * bind a bar to the wrong cell without any error, since all the bars share one type.
   */
  @NonNull
  public final BatteryHorzital iv1;

  @NonNull
  public final BatteryHorzital iv10;

  @NonNull
  public final BatteryHorzital iv11;

  @NonNull
  public final BatteryHorzital iv12;

  @NonNull
  public final BatteryHorzital iv13;

  @NonNull
  public final BatteryHorzital iv14;

  @NonNull
  public final BatteryHorzital iv15;

  @NonNull
  public final BatteryHorzital iv16;

  /**
   * iv2 comes after iv16 because of the same string ordering. The sixteen bars are BatteryHorzital
   * views, filled through setPercentValue against setPercent.
   */
  @NonNull
  public final BatteryHorzital iv2;

  @NonNull
  public final BatteryHorzital iv3;

  @NonNull
  public final BatteryHorzital iv4;

  @NonNull
  public final BatteryHorzital iv5;

  @NonNull
  public final BatteryHorzital iv6;

  @NonNull
  public final BatteryHorzital iv7;

  @NonNull
  public final BatteryHorzital iv8;

  @NonNull
  public final BatteryHorzital iv9;

  /**
   * tvBack sorts before the tvCell names, which is why it sits between the bars and the cell
   * texts.
   */
  @NonNull
  public final TextView tvBack;

  /**
   * The cell texts follow the same string ordering as the bars, so tvCell10 comes right after
   * tvCell1.
   */
  @NonNull
  public final TextView tvCell1;

  @NonNull
  public final TextView tvCell10;

  @NonNull
  public final TextView tvCell11;

  @NonNull
  public final TextView tvCell12;

  @NonNull
  public final TextView tvCell13;

  @NonNull
  public final TextView tvCell14;

  @NonNull
  public final TextView tvCell15;

  @NonNull
  public final TextView tvCell16;

  @NonNull
  public final TextView tvCell2;

  @NonNull
  public final TextView tvCell3;

  @NonNull
  public final TextView tvCell4;

  @NonNull
  public final TextView tvCell5;

  @NonNull
  public final TextView tvCell6;

  @NonNull
  public final TextView tvCell7;

  @NonNull
  public final TextView tvCell8;

  @NonNull
  public final TextView tvCell9;

  private ActivityVoltage16Binding(@NonNull LinearLayout rootView, @NonNull BatteryHorzital iv1,
      @NonNull BatteryHorzital iv10, @NonNull BatteryHorzital iv11, @NonNull BatteryHorzital iv12,
      @NonNull BatteryHorzital iv13, @NonNull BatteryHorzital iv14, @NonNull BatteryHorzital iv15,
      @NonNull BatteryHorzital iv16, @NonNull BatteryHorzital iv2, @NonNull BatteryHorzital iv3,
      @NonNull BatteryHorzital iv4, @NonNull BatteryHorzital iv5, @NonNull BatteryHorzital iv6,
      @NonNull BatteryHorzital iv7, @NonNull BatteryHorzital iv8, @NonNull BatteryHorzital iv9,
      @NonNull TextView tvBack, @NonNull TextView tvCell1, @NonNull TextView tvCell10,
      @NonNull TextView tvCell11, @NonNull TextView tvCell12, @NonNull TextView tvCell13,
      @NonNull TextView tvCell14, @NonNull TextView tvCell15, @NonNull TextView tvCell16,
      @NonNull TextView tvCell2, @NonNull TextView tvCell3, @NonNull TextView tvCell4,
      @NonNull TextView tvCell5, @NonNull TextView tvCell6, @NonNull TextView tvCell7,
      @NonNull TextView tvCell8, @NonNull TextView tvCell9) {
    // Plain assignments in parameter order. A mismatch between a parameter and its field would
    // still compile, as all bars share one type and all texts another.
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv10 = iv10;
    this.iv11 = iv11;
    this.iv12 = iv12;
    this.iv13 = iv13;
    this.iv14 = iv14;
    this.iv15 = iv15;
    this.iv16 = iv16;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.iv9 = iv9;
    this.tvBack = tvBack;
    this.tvCell1 = tvCell1;
    this.tvCell10 = tvCell10;
    this.tvCell11 = tvCell11;
    this.tvCell12 = tvCell12;
    this.tvCell13 = tvCell13;
    this.tvCell14 = tvCell14;
    this.tvCell15 = tvCell15;
    this.tvCell16 = tvCell16;
    this.tvCell2 = tvCell2;
    this.tvCell3 = tvCell3;
    this.tvCell4 = tvCell4;
    this.tvCell5 = tvCell5;
    this.tvCell6 = tvCell6;
    this.tvCell7 = tvCell7;
    this.tvCell8 = tvCell8;
    this.tvCell9 = tvCell9;
  }

  /**
   * Returns the LinearLayout that bind received, typed narrower than the interface's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout attributes have no
   * container to be resolved against.
   */
  @NonNull
  public static ActivityVoltage16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoltage16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is then done by hand through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voltage16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the fresh root, so a layout lacking any of the ids fails here rather than
    // later in a screen.
    return bind(root);
  }

  @NonNull
  public static ActivityVoltage16Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a jump target. Each lookup first stores its id, and a missing view
    // breaks out with id still holding that id, so the code after the block can name it.
    missingId: {
      // Lookups run in field order and stop at the first missing view. If iv1 and tvBack were both
      // absent, only iv1 would be reported.
      id = R.id.iv1;
      BatteryHorzital iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv10;
      BatteryHorzital iv10 = rootView.findViewById(id);
      if (iv10 == null) {
        break missingId;
      }

      id = R.id.iv11;
      BatteryHorzital iv11 = rootView.findViewById(id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv12;
      BatteryHorzital iv12 = rootView.findViewById(id);
      if (iv12 == null) {
        break missingId;
      }

      id = R.id.iv13;
      BatteryHorzital iv13 = rootView.findViewById(id);
      if (iv13 == null) {
        break missingId;
      }

      id = R.id.iv14;
      BatteryHorzital iv14 = rootView.findViewById(id);
      if (iv14 == null) {
        break missingId;
      }

      id = R.id.iv15;
      BatteryHorzital iv15 = rootView.findViewById(id);
      if (iv15 == null) {
        break missingId;
      }

      id = R.id.iv16;
      BatteryHorzital iv16 = rootView.findViewById(id);
      if (iv16 == null) {
        break missingId;
      }

      id = R.id.iv2;
      BatteryHorzital iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      BatteryHorzital iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      BatteryHorzital iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      BatteryHorzital iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      BatteryHorzital iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      BatteryHorzital iv7 = rootView.findViewById(id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv8;
      BatteryHorzital iv8 = rootView.findViewById(id);
      if (iv8 == null) {
        break missingId;
      }

      id = R.id.iv9;
      BatteryHorzital iv9 = rootView.findViewById(id);
      if (iv9 == null) {
        break missingId;
      }

      // From here on the lookups are TextViews. A view of another class under one of these ids
      // makes the generic findViewById assignment fail with a ClassCastException, not with the
      // missing-id error.
      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCell1;
      TextView tvCell1 = rootView.findViewById(id);
      if (tvCell1 == null) {
        break missingId;
      }

      id = R.id.tvCell10;
      TextView tvCell10 = rootView.findViewById(id);
      if (tvCell10 == null) {
        break missingId;
      }

      id = R.id.tvCell11;
      TextView tvCell11 = rootView.findViewById(id);
      if (tvCell11 == null) {
        break missingId;
      }

      id = R.id.tvCell12;
      TextView tvCell12 = rootView.findViewById(id);
      if (tvCell12 == null) {
        break missingId;
      }

      id = R.id.tvCell13;
      TextView tvCell13 = rootView.findViewById(id);
      if (tvCell13 == null) {
        break missingId;
      }

      id = R.id.tvCell14;
      TextView tvCell14 = rootView.findViewById(id);
      if (tvCell14 == null) {
        break missingId;
      }

      id = R.id.tvCell15;
      TextView tvCell15 = rootView.findViewById(id);
      if (tvCell15 == null) {
        break missingId;
      }

      id = R.id.tvCell16;
      TextView tvCell16 = rootView.findViewById(id);
      if (tvCell16 == null) {
        break missingId;
      }

      id = R.id.tvCell2;
      TextView tvCell2 = rootView.findViewById(id);
      if (tvCell2 == null) {
        break missingId;
      }

      id = R.id.tvCell3;
      TextView tvCell3 = rootView.findViewById(id);
      if (tvCell3 == null) {
        break missingId;
      }

      id = R.id.tvCell4;
      TextView tvCell4 = rootView.findViewById(id);
      if (tvCell4 == null) {
        break missingId;
      }

      id = R.id.tvCell5;
      TextView tvCell5 = rootView.findViewById(id);
      if (tvCell5 == null) {
        break missingId;
      }

      id = R.id.tvCell6;
      TextView tvCell6 = rootView.findViewById(id);
      if (tvCell6 == null) {
        break missingId;
      }

      id = R.id.tvCell7;
      TextView tvCell7 = rootView.findViewById(id);
      if (tvCell7 == null) {
        break missingId;
      }

      id = R.id.tvCell8;
      TextView tvCell8 = rootView.findViewById(id);
      if (tvCell8 == null) {
        break missingId;
      }

      // tvCell9 is the last lookup in string order, so passing it means all thirty-three views
      // were found.
      id = R.id.tvCell9;
      TextView tvCell9 = rootView.findViewById(id);
      if (tvCell9 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Another root type throws a
      // ClassCastException here, after every id was found.
      return new ActivityVoltage16Binding((LinearLayout) rootView, iv1, iv10, iv11, iv12, iv13,
          iv14, iv15, iv16, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, tvBack, tvCell1, tvCell10,
          tvCell11, tvCell12, tvCell13, tvCell14, tvCell15, tvCell16, tvCell2, tvCell3, tvCell4,
          tvCell5, tvCell6, tvCell7, tvCell8, tvCell9);
    }
    // Reached only through a break. getResourceName gives the id's full resource name in
    // package:type/entry form, for example ending in id/tvCell5, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a return of null, so callers never get a partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
