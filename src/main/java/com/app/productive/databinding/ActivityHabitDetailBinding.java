/*
 * Wraps the view tree of R.layout.activity_habit_detail in an object holding typed references to
 * its twenty-five required child views and its root ConstraintLayout. A caller either passes a
 * LayoutInflater to inflate, which builds the tree and hands it to bind, or calls bind directly on
 * a tree it already has. bind looks up every child by id in a fixed order and calls the private
 * constructor only once all of them are found, so a constructed binding never holds a null field.
 * The first id that cannot be found stops the lookups and is reported in a NullPointerException
 * instead.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.google.android.material.button.MaterialButton;

public final class ActivityHabitDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is the same object the caller inflated or supplied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonHabitDetailAdd;

  /**
   * A chart view from the AAChartModel library; bind finds it like any other child, so the layout
   * must declare a view of this class under this id.
   */
  @NonNull
  public final AAChartView chartViewHabitDetail;

  @NonNull
  public final ConstraintLayout constraintLayoutChartAnalytics;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetail;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailFrequency;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailGoal;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailNote;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailTime;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailTitle;

  @NonNull
  public final AppCompatImageView imageViewBackHabitDetail;

  @NonNull
  public final AppCompatImageView imageViewEditHabitDetail;

  @NonNull
  public final AppCompatImageView imageViewIconHabitDetail;

  @NonNull
  public final ScrollView scrollViewHabitDetail;

  @NonNull
  public final AppCompatTextView textViewAnalyticsLabelHabitDetail;

  @NonNull
  public final AppCompatTextView textViewCompleteRateHabitDetail;

  @NonNull
  public final AppCompatTextView textViewFrequencyHabitDetail;

  @NonNull
  public final AppCompatTextView textViewFrequencyLabelHabitDetail;

  @NonNull
  public final AppCompatTextView textViewGoalHabitDetail;

  @NonNull
  public final AppCompatTextView textViewGoalLabelHabitDetail;

  @NonNull
  public final AppCompatTextView textViewHabitNameHabitDetail;

  @NonNull
  public final AppCompatTextView textViewNoteHabitDetail;

  @NonNull
  public final AppCompatTextView textViewNoteLabelHabitDetail;

  @NonNull
  public final AppCompatTextView textViewTimeHabitDetail;

  @NonNull
  public final AppCompatTextView textViewTimeLabelHabitDetail;

  @NonNull
  public final AppCompatTextView textViewWeekDateHabitDetail;

  private ActivityHabitDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonHabitDetailAdd, @NonNull AAChartView chartViewHabitDetail,
      @NonNull ConstraintLayout constraintLayoutChartAnalytics,
      @NonNull ConstraintLayout constraintLayoutHabitDetail,
      @NonNull ConstraintLayout constraintLayoutHabitDetailFrequency,
      @NonNull ConstraintLayout constraintLayoutHabitDetailGoal,
      @NonNull ConstraintLayout constraintLayoutHabitDetailNote,
      @NonNull ConstraintLayout constraintLayoutHabitDetailTime,
      @NonNull ConstraintLayout constraintLayoutHabitDetailTitle,
      @NonNull AppCompatImageView imageViewBackHabitDetail,
      @NonNull AppCompatImageView imageViewEditHabitDetail,
      @NonNull AppCompatImageView imageViewIconHabitDetail,
      @NonNull ScrollView scrollViewHabitDetail,
      @NonNull AppCompatTextView textViewAnalyticsLabelHabitDetail,
      @NonNull AppCompatTextView textViewCompleteRateHabitDetail,
      @NonNull AppCompatTextView textViewFrequencyHabitDetail,
      @NonNull AppCompatTextView textViewFrequencyLabelHabitDetail,
      @NonNull AppCompatTextView textViewGoalHabitDetail,
      @NonNull AppCompatTextView textViewGoalLabelHabitDetail,
      @NonNull AppCompatTextView textViewHabitNameHabitDetail,
      @NonNull AppCompatTextView textViewNoteHabitDetail,
      @NonNull AppCompatTextView textViewNoteLabelHabitDetail,
      @NonNull AppCompatTextView textViewTimeHabitDetail,
      @NonNull AppCompatTextView textViewTimeLabelHabitDetail,
      @NonNull AppCompatTextView textViewWeekDateHabitDetail) {
    this.rootView = rootView;
    this.buttonHabitDetailAdd = buttonHabitDetailAdd;
    this.chartViewHabitDetail = chartViewHabitDetail;
    this.constraintLayoutChartAnalytics = constraintLayoutChartAnalytics;
    this.constraintLayoutHabitDetail = constraintLayoutHabitDetail;
    this.constraintLayoutHabitDetailFrequency = constraintLayoutHabitDetailFrequency;
    this.constraintLayoutHabitDetailGoal = constraintLayoutHabitDetailGoal;
    this.constraintLayoutHabitDetailNote = constraintLayoutHabitDetailNote;
    this.constraintLayoutHabitDetailTime = constraintLayoutHabitDetailTime;
    this.constraintLayoutHabitDetailTitle = constraintLayoutHabitDetailTitle;
    this.imageViewBackHabitDetail = imageViewBackHabitDetail;
    this.imageViewEditHabitDetail = imageViewEditHabitDetail;
    this.imageViewIconHabitDetail = imageViewIconHabitDetail;
    this.scrollViewHabitDetail = scrollViewHabitDetail;
    this.textViewAnalyticsLabelHabitDetail = textViewAnalyticsLabelHabitDetail;
    this.textViewCompleteRateHabitDetail = textViewCompleteRateHabitDetail;
    this.textViewFrequencyHabitDetail = textViewFrequencyHabitDetail;
    this.textViewFrequencyLabelHabitDetail = textViewFrequencyLabelHabitDetail;
    this.textViewGoalHabitDetail = textViewGoalHabitDetail;
    this.textViewGoalLabelHabitDetail = textViewGoalLabelHabitDetail;
    this.textViewHabitNameHabitDetail = textViewHabitNameHabitDetail;
    this.textViewNoteHabitDetail = textViewNoteHabitDetail;
    this.textViewNoteLabelHabitDetail = textViewNoteLabelHabitDetail;
    this.textViewTimeHabitDetail = textViewTimeHabitDetail;
    this.textViewTimeLabelHabitDetail = textViewTimeLabelHabitDetail;
    this.textViewWeekDateHabitDetail = textViewWeekDateHabitDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_habit_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root
    // stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHabitDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.buttonHabitDetailAdd;
      // findChildViewById searches beneath rootView and returns null when the id is absent. Its
      // generic result is cast to MaterialButton at this assignment, so a view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
      MaterialButton buttonHabitDetailAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonHabitDetailAdd == null) {
        break missingId;
      }

      // Lookups stop at the first failure: if the button above is found but no chart view exists,
      // id is R.id.chartViewHabitDetail when the block is left, and the twenty-three views after
      // it are never checked.
      id = R.id.chartViewHabitDetail;
      AAChartView chartViewHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (chartViewHabitDetail == null) {
        break missingId;
      }

      id = R.id.constraintLayoutChartAnalytics;
      ConstraintLayout constraintLayoutChartAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChartAnalytics == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetail;
      ConstraintLayout constraintLayoutHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetail == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailFrequency;
      ConstraintLayout constraintLayoutHabitDetailFrequency = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailFrequency == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailGoal;
      ConstraintLayout constraintLayoutHabitDetailGoal = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailGoal == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailNote;
      ConstraintLayout constraintLayoutHabitDetailNote = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailNote == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailTime;
      ConstraintLayout constraintLayoutHabitDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailTime == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailTitle;
      ConstraintLayout constraintLayoutHabitDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitDetail;
      AppCompatImageView imageViewBackHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitDetail == null) {
        break missingId;
      }

      id = R.id.imageViewEditHabitDetail;
      AppCompatImageView imageViewEditHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditHabitDetail == null) {
        break missingId;
      }

      id = R.id.imageViewIconHabitDetail;
      AppCompatImageView imageViewIconHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconHabitDetail == null) {
        break missingId;
      }

      id = R.id.scrollViewHabitDetail;
      ScrollView scrollViewHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewAnalyticsLabelHabitDetail;
      AppCompatTextView textViewAnalyticsLabelHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnalyticsLabelHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewCompleteRateHabitDetail;
      AppCompatTextView textViewCompleteRateHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompleteRateHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewFrequencyHabitDetail;
      AppCompatTextView textViewFrequencyHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrequencyHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewFrequencyLabelHabitDetail;
      AppCompatTextView textViewFrequencyLabelHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewFrequencyLabelHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewGoalHabitDetail;
      AppCompatTextView textViewGoalHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewGoalLabelHabitDetail;
      AppCompatTextView textViewGoalLabelHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalLabelHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewHabitNameHabitDetail;
      AppCompatTextView textViewHabitNameHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitNameHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewNoteHabitDetail;
      AppCompatTextView textViewNoteHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewNoteLabelHabitDetail;
      AppCompatTextView textViewNoteLabelHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteLabelHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewTimeHabitDetail;
      AppCompatTextView textViewTimeHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewTimeLabelHabitDetail;
      AppCompatTextView textViewTimeLabelHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeLabelHabitDetail == null) {
        break missingId;
      }

      id = R.id.textViewWeekDateHabitDetail;
      AppCompatTextView textViewWeekDateHabitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekDateHabitDetail == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast of rootView comes last, so a
      // root that is not a ConstraintLayout fails here with ClassCastException rather than through
      // the missing-view path.
      return new ActivityHabitDetailBinding((ConstraintLayout) rootView, buttonHabitDetailAdd,
          chartViewHabitDetail, constraintLayoutChartAnalytics, constraintLayoutHabitDetail,
          constraintLayoutHabitDetailFrequency, constraintLayoutHabitDetailGoal,
          constraintLayoutHabitDetailNote, constraintLayoutHabitDetailTime,
          constraintLayoutHabitDetailTitle, imageViewBackHabitDetail, imageViewEditHabitDetail,
          imageViewIconHabitDetail, scrollViewHabitDetail, textViewAnalyticsLabelHabitDetail,
          textViewCompleteRateHabitDetail, textViewFrequencyHabitDetail,
          textViewFrequencyLabelHabitDetail, textViewGoalHabitDetail,
          textViewGoalLabelHabitDetail, textViewHabitNameHabitDetail, textViewNoteHabitDetail,
          textViewNoteLabelHabitDetail, textViewTimeHabitDetail, textViewTimeLabelHabitDetail,
          textViewWeekDateHabitDetail);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string, ending for
    // example in id/textViewWeekDateHabitDetail if the last lookup failed. The local may share the
    // label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never see a partly
    // filled binding; the message names only the first missing view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
