/*
 * Binds the fragment_day_trends layout to an AAChartView and two text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks the three ids in order
 * and either returns a fully populated binding or throws for the first missing one.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

public final class FragmentDayTrendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chart view comes from the aachartmodel library. The binding only holds the reference, and
   * any chart setup is left to callers.
   */
  @NonNull
  public final AAChartView chartViewDayTrends;

  @NonNull
  public final AppCompatTextView textViewDateDayTrends;

  @NonNull
  public final AppCompatTextView textViewTitleDayTrends;

  private FragmentDayTrendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AAChartView chartViewDayTrends, @NonNull AppCompatTextView textViewDateDayTrends,
      @NonNull AppCompatTextView textViewTitleDayTrends) {
    this.rootView = rootView;
    this.chartViewDayTrends = chartViewDayTrends;
    this.textViewDateDayTrends = textViewDateDayTrends;
    this.textViewTitleDayTrends = textViewTitleDayTrends;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root. The caller adds getRoot to the screen or returns it from a
    // fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-appropriate layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_day_trends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayTrendsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only way to reach the throw below, and it happens on the
    // first null lookup.
    missingId: {
      id = R.id.chartViewDayTrends;
      // A view with this id but not of the AAChartView class makes this assignment throw a
      // ClassCastException instead of yielding null.
      AAChartView chartViewDayTrends = ViewBindings.findChildViewById(rootView, id);
      if (chartViewDayTrends == null) {
        break missingId;
      }

      id = R.id.textViewDateDayTrends;
      AppCompatTextView textViewDateDayTrends = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateDayTrends == null) {
        break missingId;
      }

      id = R.id.textViewTitleDayTrends;
      AppCompatTextView textViewTitleDayTrends = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDayTrends == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must also be castable to
      // ConstraintLayout.
      return new FragmentDayTrendsBinding((ConstraintLayout) rootView, chartViewDayTrends,
          textViewDateDayTrends, textViewTitleDayTrends);
    }
    // If the date text is missing, id still holds its id, and the message ends with
    // id/textViewDateDayTrends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
