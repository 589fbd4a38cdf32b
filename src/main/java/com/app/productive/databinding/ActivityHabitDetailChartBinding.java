/*
 * Holds typed references to the fourteen required views of R.layout.activity_habit_detail_chart,
 * among them an edit text and a save button, together with the root ConstraintLayout. inflate
 * builds the tree from that layout and passes it to bind, and bind can also be called on an
 * existing tree. bind resolves each id in a fixed order and constructs the binding only after all
 * fourteen are found; otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityHabitDetailChartBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSaveHabitDetailChart;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailRelaxTitle;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetatailChartAdd;

  /**
   * Typed as AppCompatEditText, so the generic lookup in bind casts to that class, and a different
   * view class under this id fails there with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText editTextHabitDetatailChartEnterValue;

  @NonNull
  public final AppCompatImageView imageViewBackHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewHabitDetailChart;

  @NonNull
  public final AppCompatImageView imageViewOptionHabitDetailRelax;

  @NonNull
  public final AppCompatTextView textViewDateHabitDetailRelax;

  @NonNull
  public final AppCompatTextView textViewHabitDetailChartCompleted;

  @NonNull
  public final AppCompatTextView textViewHabitDetailChartCompletedSteps;

  @NonNull
  public final AppCompatTextView textViewHabitDetailChartDefault;

  @NonNull
  public final AppCompatTextView textViewHabitDetailChartDefaultSteps;

  @NonNull
  public final AppCompatTextView textViewHabitDetailRelaxTitle;

  @NonNull
  public final AppCompatTextView textViewHabitDetatailChartEnterValue;

  /**
   * Called only from bind once every argument has passed its null check. Many parameters share a
   * type, so the order here and in the call from bind must stay in step or views land in the wrong
   * fields without a compile error.
   */
  private ActivityHabitDetailChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSaveHabitDetailChart,
      @NonNull ConstraintLayout constraintLayoutHabitDetailRelaxTitle,
      @NonNull ConstraintLayout constraintLayoutHabitDetatailChartAdd,
      @NonNull AppCompatEditText editTextHabitDetatailChartEnterValue,
      @NonNull AppCompatImageView imageViewBackHabitDetailRelax,
      @NonNull AppCompatImageView imageViewHabitDetailChart,
      @NonNull AppCompatImageView imageViewOptionHabitDetailRelax,
      @NonNull AppCompatTextView textViewDateHabitDetailRelax,
      @NonNull AppCompatTextView textViewHabitDetailChartCompleted,
      @NonNull AppCompatTextView textViewHabitDetailChartCompletedSteps,
      @NonNull AppCompatTextView textViewHabitDetailChartDefault,
      @NonNull AppCompatTextView textViewHabitDetailChartDefaultSteps,
      @NonNull AppCompatTextView textViewHabitDetailRelaxTitle,
      @NonNull AppCompatTextView textViewHabitDetatailChartEnterValue) {
    this.rootView = rootView;
    this.buttonSaveHabitDetailChart = buttonSaveHabitDetailChart;
    this.constraintLayoutHabitDetailRelaxTitle = constraintLayoutHabitDetailRelaxTitle;
    this.constraintLayoutHabitDetatailChartAdd = constraintLayoutHabitDetatailChartAdd;
    this.editTextHabitDetatailChartEnterValue = editTextHabitDetatailChartEnterValue;
    this.imageViewBackHabitDetailRelax = imageViewBackHabitDetailRelax;
    this.imageViewHabitDetailChart = imageViewHabitDetailChart;
    this.imageViewOptionHabitDetailRelax = imageViewOptionHabitDetailRelax;
    this.textViewDateHabitDetailRelax = textViewDateHabitDetailRelax;
    this.textViewHabitDetailChartCompleted = textViewHabitDetailChartCompleted;
    this.textViewHabitDetailChartCompletedSteps = textViewHabitDetailChartCompletedSteps;
    this.textViewHabitDetailChartDefault = textViewHabitDetailChartDefault;
    this.textViewHabitDetailChartDefaultSteps = textViewHabitDetailChartDefaultSteps;
    this.textViewHabitDetailRelaxTitle = textViewHabitDetailRelaxTitle;
    this.textViewHabitDetatailChartEnterValue = textViewHabitDetatailChartEnterValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitDetailChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitDetailChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_habit_detail_chart, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityHabitDetailChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the throw with id left at the failing id.
    missingId: {
      id = R.id.buttonSaveHabitDetailChart;
      // findChildViewById searches beneath rootView and returns null when nothing carries this id;
      // the null check below is the only test each view gets.
      MaterialButton buttonSaveHabitDetailChart = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveHabitDetailChart == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailRelaxTitle;
      ConstraintLayout constraintLayoutHabitDetailRelaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailRelaxTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetatailChartAdd;
      ConstraintLayout constraintLayoutHabitDetatailChartAdd = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetatailChartAdd == null) {
        break missingId;
      }

      // If the three lookups above succeed but the layout lacks this edit text, the block is left
      // with id equal to R.id.editTextHabitDetatailChartEnterValue and the ten lookups below never
      // run.
      id = R.id.editTextHabitDetatailChartEnterValue;
      AppCompatEditText editTextHabitDetatailChartEnterValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextHabitDetatailChartEnterValue == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitDetailRelax;
      AppCompatImageView imageViewBackHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewHabitDetailChart;
      AppCompatImageView imageViewHabitDetailChart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitDetailChart == null) {
        break missingId;
      }

      id = R.id.imageViewOptionHabitDetailRelax;
      AppCompatImageView imageViewOptionHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.textViewDateHabitDetailRelax;
      AppCompatTextView textViewDateHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailChartCompleted;
      AppCompatTextView textViewHabitDetailChartCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailChartCompleted == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailChartCompletedSteps;
      AppCompatTextView textViewHabitDetailChartCompletedSteps = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailChartCompletedSteps == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailChartDefault;
      AppCompatTextView textViewHabitDetailChartDefault = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailChartDefault == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailChartDefaultSteps;
      AppCompatTextView textViewHabitDetailChartDefaultSteps = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailChartDefaultSteps == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailRelaxTitle;
      AppCompatTextView textViewHabitDetailRelaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailRelaxTitle == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetatailChartEnterValue;
      AppCompatTextView textViewHabitDetatailChartEnterValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetatailChartEnterValue == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast of rootView is the last check,
      // so a root of another class throws ClassCastException here.
      return new ActivityHabitDetailChartBinding((ConstraintLayout) rootView,
          buttonSaveHabitDetailChart, constraintLayoutHabitDetailRelaxTitle,
          constraintLayoutHabitDetatailChartAdd, editTextHabitDetatailChartEnterValue,
          imageViewBackHabitDetailRelax, imageViewHabitDetailChart, imageViewOptionHabitDetailRelax,
          textViewDateHabitDetailRelax, textViewHabitDetailChartCompleted,
          textViewHabitDetailChartCompletedSteps, textViewHabitDetailChartDefault,
          textViewHabitDetailChartDefaultSteps, textViewHabitDetailRelaxTitle,
          textViewHabitDetatailChartEnterValue);
    }
    // getResourceName converts the numeric id into a package:type/entry string for the message,
    // for example one ending in id/buttonSaveHabitDetailChart when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if several are absent, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
