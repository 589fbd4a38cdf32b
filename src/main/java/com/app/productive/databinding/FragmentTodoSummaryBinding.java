/*
 * Binds the fragment_todo_summary layout to a holder of its root and fifteen child views. inflate
 * builds the tree from that layout and hands the root to bind, which resolves each child by id in
 * turn. bind either throws with the resource name of the first unresolved id or returns a holder
 * whose public final fields expose the chart, scroll container, circle and tick images, labels and
 * plain views. Only bind reaches the private constructor, so a holder exists only when every
 * lookup succeeded.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

public final class FragmentTodoSummaryBinding implements ViewBinding {
  /**
   * Obtained in bind by casting the given view rather than by id, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AAChartView from the aachartcreator package. bind only locates it, so any chart configuration
   * or drawing is left to the caller after binding.
   */
  @NonNull
  public final AAChartView chartViewTodoSummary;

  @NonNull
  public final ConstraintLayout constraintLayoutTodoAnalyticsSummary;

  @NonNull
  public final AppCompatImageView imageViewTodoSummaryInnerCircle;

  @NonNull
  public final AppCompatImageView imageViewTodoSummaryInnerTick;

  @NonNull
  public final AppCompatImageView imageViewTodoSummaryOuterCircle;

  @NonNull
  public final NestedScrollView nestedScrollViewTodoSummary;

  @NonNull
  public final AppCompatTextView textViewCompletedTodoSummary;

  @NonNull
  public final AppCompatTextView textViewPendingTodoSummary;

  @NonNull
  public final AppCompatTextView textViewTitleTodoSummary;

  @NonNull
  public final AppCompatTextView textViewTotalTaskTodoSummary;

  @NonNull
  public final AppCompatTextView textViewWorkingOnTodoSummary;

  @NonNull
  public final View viewCompletedTodoSummary;

  @NonNull
  public final View viewPendingTodoSummary;

  @NonNull
  public final View viewTotalTaskTodoSummary;

  @NonNull
  public final View viewWorkingOnTodoSummary;

  /**
   * Reached only from the return in bind, whose argument list must keep this order. Five
   * AppCompatTextView parameters and then four View parameters sit side by side, so a
   * transposition would compile yet wire views to the wrong fields.
   */
  private FragmentTodoSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AAChartView chartViewTodoSummary,
      @NonNull ConstraintLayout constraintLayoutTodoAnalyticsSummary,
      @NonNull AppCompatImageView imageViewTodoSummaryInnerCircle,
      @NonNull AppCompatImageView imageViewTodoSummaryInnerTick,
      @NonNull AppCompatImageView imageViewTodoSummaryOuterCircle,
      @NonNull NestedScrollView nestedScrollViewTodoSummary,
      @NonNull AppCompatTextView textViewCompletedTodoSummary,
      @NonNull AppCompatTextView textViewPendingTodoSummary,
      @NonNull AppCompatTextView textViewTitleTodoSummary,
      @NonNull AppCompatTextView textViewTotalTaskTodoSummary,
      @NonNull AppCompatTextView textViewWorkingOnTodoSummary,
      @NonNull View viewCompletedTodoSummary, @NonNull View viewPendingTodoSummary,
      @NonNull View viewTotalTaskTodoSummary, @NonNull View viewWorkingOnTodoSummary) {
    this.rootView = rootView;
    this.chartViewTodoSummary = chartViewTodoSummary;
    this.constraintLayoutTodoAnalyticsSummary = constraintLayoutTodoAnalyticsSummary;
    this.imageViewTodoSummaryInnerCircle = imageViewTodoSummaryInnerCircle;
    this.imageViewTodoSummaryInnerTick = imageViewTodoSummaryInnerTick;
    this.imageViewTodoSummaryOuterCircle = imageViewTodoSummaryOuterCircle;
    this.nestedScrollViewTodoSummary = nestedScrollViewTodoSummary;
    this.textViewCompletedTodoSummary = textViewCompletedTodoSummary;
    this.textViewPendingTodoSummary = textViewPendingTodoSummary;
    this.textViewTitleTodoSummary = textViewTitleTodoSummary;
    this.textViewTotalTaskTodoSummary = textViewTotalTaskTodoSummary;
    this.textViewWorkingOnTodoSummary = textViewWorkingOnTodoSummary;
    this.viewCompletedTodoSummary = viewCompletedTodoSummary;
    this.viewPendingTodoSummary = viewPendingTodoSummary;
    this.viewTotalTaskTodoSummary = viewTotalTaskTodoSummary;
    this.viewWorkingOnTodoSummary = viewWorkingOnTodoSummary;
  }

  /**
   * Returns the ConstraintLayout cast in bind, the view a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is no container to resolve the root's layout_* attributes against, so
   * they are not turned into LayoutParams here.
   */
  @NonNull
  public static FragmentTodoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since addView is invoked on it
   * without a check.
   */
  @NonNull
  public static FragmentTodoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root itself; with true it
    // would return the parent, and bind would then search and cast the wrong view. The parent
    // still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_todo_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only after all fifteen lookups pass, so
   * a wrong root type surfaces as ClassCastException, never as a missing-id error.
   */
  @NonNull
  public static FragmentTodoSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out to the throw below, with id still holding the failing id; the
    // block itself ends only through its return statement.
    missingId: {
      // Order decides which error is reported: if the chart and a label were both absent, the
      // chart id is named, because it is looked up first.
      id = R.id.chartViewTodoSummary;
      AAChartView chartViewTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (chartViewTodoSummary == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTodoAnalyticsSummary;
      ConstraintLayout constraintLayoutTodoAnalyticsSummary = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTodoAnalyticsSummary == null) {
        break missingId;
      }

      id = R.id.imageViewTodoSummaryInnerCircle;
      AppCompatImageView imageViewTodoSummaryInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoSummaryInnerCircle == null) {
        break missingId;
      }

      id = R.id.imageViewTodoSummaryInnerTick;
      AppCompatImageView imageViewTodoSummaryInnerTick = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoSummaryInnerTick == null) {
        break missingId;
      }

      id = R.id.imageViewTodoSummaryOuterCircle;
      AppCompatImageView imageViewTodoSummaryOuterCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoSummaryOuterCircle == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewTodoSummary;
      NestedScrollView nestedScrollViewTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewTodoSummary == null) {
        break missingId;
      }

      id = R.id.textViewCompletedTodoSummary;
      AppCompatTextView textViewCompletedTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedTodoSummary == null) {
        break missingId;
      }

      id = R.id.textViewPendingTodoSummary;
      AppCompatTextView textViewPendingTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPendingTodoSummary == null) {
        break missingId;
      }

      id = R.id.textViewTitleTodoSummary;
      AppCompatTextView textViewTitleTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTodoSummary == null) {
        break missingId;
      }

      id = R.id.textViewTotalTaskTodoSummary;
      AppCompatTextView textViewTotalTaskTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalTaskTodoSummary == null) {
        break missingId;
      }

      id = R.id.textViewWorkingOnTodoSummary;
      AppCompatTextView textViewWorkingOnTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkingOnTodoSummary == null) {
        break missingId;
      }

      id = R.id.viewCompletedTodoSummary;
      View viewCompletedTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewCompletedTodoSummary == null) {
        break missingId;
      }

      id = R.id.viewPendingTodoSummary;
      View viewPendingTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewPendingTodoSummary == null) {
        break missingId;
      }

      id = R.id.viewTotalTaskTodoSummary;
      View viewTotalTaskTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalTaskTodoSummary == null) {
        break missingId;
      }

      id = R.id.viewWorkingOnTodoSummary;
      View viewWorkingOnTodoSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkingOnTodoSummary == null) {
        break missingId;
      }

      // Reached only when all fifteen locals are non-null, so each @NonNull field of the holder
      // receives a real view.
      return new FragmentTodoSummaryBinding((ConstraintLayout) rootView, chartViewTodoSummary,
          constraintLayoutTodoAnalyticsSummary, imageViewTodoSummaryInnerCircle,
          imageViewTodoSummaryInnerTick, imageViewTodoSummaryOuterCircle,
          nestedScrollViewTodoSummary, textViewCompletedTodoSummary, textViewPendingTodoSummary,
          textViewTitleTodoSummary, textViewTotalTaskTodoSummary, textViewWorkingOnTodoSummary,
          viewCompletedTodoSummary, viewPendingTodoSummary, viewTotalTaskTodoSummary,
          viewWorkingOnTodoSummary);
    }
    // getResourceName maps the numeric id to package:type/entry; for example, the name ends in
    // id/viewPendingTodoSummary if that view was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the fixed prefix, so the exception message alone identifies
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
