/*
 * Binds the smart-alerts bottom-sheet layout, exposing its root ConstraintLayout and twenty-one
 * child views, among them two SwitchCompat toggles, four text views named for 5, 10, 15 and 20
 * minutes, and four plain Views. Callers get an instance from either inflate overload, both of
 * which end in bind, or by calling bind on a view they inflated themselves. bind looks every child
 * up by ID in a fixed order and builds the object only when all twenty-one are found. The first
 * missing ID aborts with an exception, so a finished binding holds no null field.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class BottomsheetSmartAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutDailySummary;

  @NonNull
  public final ConstraintLayout constraintLayoutSmartAlertTitle;

  @NonNull
  public final ConstraintLayout constraintLayoutUpcomingHabit;

  @NonNull
  public final AppCompatImageView imageViewBackSmartAlert;

  @NonNull
  public final AppCompatImageView imageViewDailySummary;

  @NonNull
  public final AppCompatImageView imageViewUpcomingHabit;

  /**
   * Typed as SwitchCompat, so callers read and change the toggle with isChecked and setChecked and
   * can attach an OnCheckedChangeListener; this class adds no listener of its own.
   */
  @NonNull
  public final SwitchCompat switchDailySummary;

  @NonNull
  public final SwitchCompat switchUpcomingHabit;

  /**
   * The four minute-labelled views are declared, passed to the constructor and looked up in bind
   * in the same order: 10, 15, 20, then 5. Keep those three places in step when adding or removing
   * one.
   */
  @NonNull
  public final AppCompatTextView textViewBefore10Min;

  @NonNull
  public final AppCompatTextView textViewBefore15Min;

  @NonNull
  public final AppCompatTextView textViewBefore20Min;

  @NonNull
  public final AppCompatTextView textViewBefore5Min;

  @NonNull
  public final AppCompatTextView textViewDailySummary;

  @NonNull
  public final AppCompatTextView textViewSmartAlertTitle;

  @NonNull
  public final AppCompatTextView textViewSubtitleDailySummary;

  @NonNull
  public final AppCompatTextView textViewSubtitleUpcomingHabit;

  @NonNull
  public final AppCompatTextView textViewUpcomingHabit;

  /**
   * view1 to view4 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Parameter order must match the argument order in bind. Swapping two arguments of the same
   * type, such as the two switches or two of the minute labels, would still compile but would
   * store each view in the wrong field.
   */
  private BottomsheetSmartAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutDailySummary,
      @NonNull ConstraintLayout constraintLayoutSmartAlertTitle,
      @NonNull ConstraintLayout constraintLayoutUpcomingHabit,
      @NonNull AppCompatImageView imageViewBackSmartAlert,
      @NonNull AppCompatImageView imageViewDailySummary,
      @NonNull AppCompatImageView imageViewUpcomingHabit,
      @NonNull SwitchCompat switchDailySummary, @NonNull SwitchCompat switchUpcomingHabit,
      @NonNull AppCompatTextView textViewBefore10Min, @NonNull AppCompatTextView textViewBefore15Min,
      @NonNull AppCompatTextView textViewBefore20Min, @NonNull AppCompatTextView textViewBefore5Min,
      @NonNull AppCompatTextView textViewDailySummary,
      @NonNull AppCompatTextView textViewSmartAlertTitle,
      @NonNull AppCompatTextView textViewSubtitleDailySummary,
      @NonNull AppCompatTextView textViewSubtitleUpcomingHabit,
      @NonNull AppCompatTextView textViewUpcomingHabit, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    // Every field is final and set only here, so a binding stays tied to the one view tree it was
    // built from.
    this.rootView = rootView;
    this.constraintLayoutDailySummary = constraintLayoutDailySummary;
    this.constraintLayoutSmartAlertTitle = constraintLayoutSmartAlertTitle;
    this.constraintLayoutUpcomingHabit = constraintLayoutUpcomingHabit;
    this.imageViewBackSmartAlert = imageViewBackSmartAlert;
    this.imageViewDailySummary = imageViewDailySummary;
    this.imageViewUpcomingHabit = imageViewUpcomingHabit;
    this.switchDailySummary = switchDailySummary;
    this.switchUpcomingHabit = switchUpcomingHabit;
    this.textViewBefore10Min = textViewBefore10Min;
    this.textViewBefore15Min = textViewBefore15Min;
    this.textViewBefore20Min = textViewBefore20Min;
    this.textViewBefore5Min = textViewBefore5Min;
    this.textViewDailySummary = textViewDailySummary;
    this.textViewSmartAlertTitle = textViewSmartAlertTitle;
    this.textViewSubtitleDailySummary = textViewSubtitleDailySummary;
    this.textViewSubtitleUpcomingHabit = textViewSubtitleUpcomingHabit;
    this.textViewUpcomingHabit = textViewUpcomingHabit;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSmartAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSmartAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and the
    // optional addView below attaches the root itself, so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.bottomsheet_smart_alerts, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSmartAlertsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twenty-one lookups, so when one returns null and breaks
    // out of this labeled block, id names that view. A layout lacking both view2 and view4 reports
    // view2, because the search stops at the first gap.
    missingId: {
      id = R.id.constraintLayoutDailySummary;
      ConstraintLayout constraintLayoutDailySummary = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDailySummary == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSmartAlertTitle;
      ConstraintLayout constraintLayoutSmartAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSmartAlertTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayoutUpcomingHabit;
      ConstraintLayout constraintLayoutUpcomingHabit = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutUpcomingHabit == null) {
        break missingId;
      }

      id = R.id.imageViewBackSmartAlert;
      AppCompatImageView imageViewBackSmartAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackSmartAlert == null) {
        break missingId;
      }

      id = R.id.imageViewDailySummary;
      AppCompatImageView imageViewDailySummary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDailySummary == null) {
        break missingId;
      }

      id = R.id.imageViewUpcomingHabit;
      AppCompatImageView imageViewUpcomingHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpcomingHabit == null) {
        break missingId;
      }

      id = R.id.switchDailySummary;
      // The lookup is generic, so the found view is cast to SwitchCompat on assignment. A view
      // with this ID but a different class fails with ClassCastException instead of the
      // missing-view error.
      SwitchCompat switchDailySummary = ViewBindings.findChildViewById(rootView, id);
      if (switchDailySummary == null) {
        break missingId;
      }

      id = R.id.switchUpcomingHabit;
      SwitchCompat switchUpcomingHabit = ViewBindings.findChildViewById(rootView, id);
      if (switchUpcomingHabit == null) {
        break missingId;
      }

      id = R.id.textViewBefore10Min;
      AppCompatTextView textViewBefore10Min = ViewBindings.findChildViewById(rootView, id);
      if (textViewBefore10Min == null) {
        break missingId;
      }

      id = R.id.textViewBefore15Min;
      AppCompatTextView textViewBefore15Min = ViewBindings.findChildViewById(rootView, id);
      if (textViewBefore15Min == null) {
        break missingId;
      }

      id = R.id.textViewBefore20Min;
      AppCompatTextView textViewBefore20Min = ViewBindings.findChildViewById(rootView, id);
      if (textViewBefore20Min == null) {
        break missingId;
      }

      id = R.id.textViewBefore5Min;
      AppCompatTextView textViewBefore5Min = ViewBindings.findChildViewById(rootView, id);
      if (textViewBefore5Min == null) {
        break missingId;
      }

      id = R.id.textViewDailySummary;
      AppCompatTextView textViewDailySummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailySummary == null) {
        break missingId;
      }

      id = R.id.textViewSmartAlertTitle;
      AppCompatTextView textViewSmartAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSmartAlertTitle == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleDailySummary;
      AppCompatTextView textViewSubtitleDailySummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleDailySummary == null) {
        break missingId;
      }

      id = R.id.textViewSubtitleUpcomingHabit;
      AppCompatTextView textViewSubtitleUpcomingHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleUpcomingHabit == null) {
        break missingId;
      }

      id = R.id.textViewUpcomingHabit;
      AppCompatTextView textViewUpcomingHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpcomingHabit == null) {
        break missingId;
      }

      id = R.id.view1;
      // Looked up as plain View, so any View subclass in the layout satisfies these four, unlike
      // the typed lookups above.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires the layout's root to
      // be a ConstraintLayout.
      return new BottomsheetSmartAlertsBinding((ConstraintLayout) rootView,
          constraintLayoutDailySummary, constraintLayoutSmartAlertTitle,
          constraintLayoutUpcomingHabit, imageViewBackSmartAlert, imageViewDailySummary,
          imageViewUpcomingHabit, switchDailySummary, switchUpcomingHabit, textViewBefore10Min,
          textViewBefore15Min, textViewBefore20Min, textViewBefore5Min, textViewDailySummary,
          textViewSmartAlertTitle, textViewSubtitleDailySummary, textViewSubtitleUpcomingHabit,
          textViewUpcomingHabit, view1, view2, view3, view4);
    }
    // Converts the numeric ID left by the failed step into its package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
