/*
 * Holds typed references to the views of the fragment_year_by_month layout: a chart view, an inner
 * constraint layout, two image views and two text views under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up each child by id. bind builds an instance only
 * when all six are found, so a caller never holds a binding with a null view field. Callers reach
 * the tree through getRoot and the public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

public final class FragmentYearByMonthBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; the public fields below are all
   * descendants found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AAChartView chartViewDayYearbyMonth;

  @NonNull
  public final ConstraintLayout constraintLayoutAnalyticsYearbyMonth;

  @NonNull
  public final AppCompatImageView imageViewNextYearByMonth;

  @NonNull
  public final AppCompatImageView imageViewPreviousYearByMonth;

  @NonNull
  public final AppCompatTextView textViewTitleYearByMonth;

  @NonNull
  public final AppCompatTextView textViewYearYearByMonth;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentYearByMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AAChartView chartViewDayYearbyMonth,
      @NonNull ConstraintLayout constraintLayoutAnalyticsYearbyMonth,
      @NonNull AppCompatImageView imageViewNextYearByMonth,
      @NonNull AppCompatImageView imageViewPreviousYearByMonth,
      @NonNull AppCompatTextView textViewTitleYearByMonth,
      @NonNull AppCompatTextView textViewYearYearByMonth) {
    this.rootView = rootView;
    this.chartViewDayYearbyMonth = chartViewDayYearbyMonth;
    this.constraintLayoutAnalyticsYearbyMonth = constraintLayoutAnalyticsYearbyMonth;
    this.imageViewNextYearByMonth = imageViewNextYearByMonth;
    this.imageViewPreviousYearByMonth = imageViewPreviousYearByMonth;
    this.textViewTitleYearByMonth = textViewTitleYearByMonth;
    this.textViewYearYearByMonth = textViewYearYearByMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearByMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearByMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, which lets the inflater use the
    // parent to build the root's layout params while attaching stays under this method's control;
    // when attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_year_by_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check runs the same way whether the
    // tree was inflated by this class or elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentYearByMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the view that failed.
      // Lookups run in this fixed order: if the chart and the inner layout are found but the next
      // arrow is not, the exception names the next arrow and the last three views are never
      // searched.
      id = R.id.chartViewDayYearbyMonth;
      AAChartView chartViewDayYearbyMonth = ViewBindings.findChildViewById(rootView, id);
      if (chartViewDayYearbyMonth == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAnalyticsYearbyMonth;
      ConstraintLayout constraintLayoutAnalyticsYearbyMonth = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAnalyticsYearbyMonth == null) {
        break missingId;
      }

      id = R.id.imageViewNextYearByMonth;
      AppCompatImageView imageViewNextYearByMonth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextYearByMonth == null) {
        break missingId;
      }

      id = R.id.imageViewPreviousYearByMonth;
      AppCompatImageView imageViewPreviousYearByMonth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviousYearByMonth == null) {
        break missingId;
      }

      id = R.id.textViewTitleYearByMonth;
      AppCompatTextView textViewTitleYearByMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleYearByMonth == null) {
        break missingId;
      }

      id = R.id.textViewYearYearByMonth;
      AppCompatTextView textViewYearYearByMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearYearByMonth == null) {
        break missingId;
      }

      // The root cast is unchecked and runs only after every child was found, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new FragmentYearByMonthBinding((ConstraintLayout) rootView, chartViewDayYearbyMonth,
          constraintLayoutAnalyticsYearbyMonth, imageViewNextYearByMonth, imageViewPreviousYearByMonth,
          textViewTitleYearByMonth, textViewYearYearByMonth);
    }
    // Converts the int id into its package:id/name resource name so the message shows a readable
    // view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
