/*
 * Binds the fragment_calendar layout to typed fields: a MaterialCalendarView from the
 * prolificinteractive library, a nested ConstraintLayout, three text views and two untyped Views.
 * The caller inflates or hands over an existing root. bind resolves seven ids in order, and the
 * private constructor stores them once every id is found. The binding is read-only afterwards and
 * holds no logic of its own.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarViewCalendarAnalytics;

  /**
   * A second ConstraintLayout inside the root. It is a separate object from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutHabitAnalyticsCalendar;

  @NonNull
  public final AppCompatTextView textViewCompletedCalendarAnalytics;

  @NonNull
  public final AppCompatTextView textViewStartedCalendarAnalytics;

  @NonNull
  public final AppCompatTextView textViewTitleCalenderAnalytics;

  /**
   * Declared as plain View, so any view class under this id is accepted. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View viewCompletedCalendarAnalytics;

  @NonNull
  public final View viewStartedCalendarAnalytics;

  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView calendarViewCalendarAnalytics,
      @NonNull ConstraintLayout constraintLayoutHabitAnalyticsCalendar,
      @NonNull AppCompatTextView textViewCompletedCalendarAnalytics,
      @NonNull AppCompatTextView textViewStartedCalendarAnalytics,
      @NonNull AppCompatTextView textViewTitleCalenderAnalytics,
      @NonNull View viewCompletedCalendarAnalytics, @NonNull View viewStartedCalendarAnalytics) {
    this.rootView = rootView;
    this.calendarViewCalendarAnalytics = calendarViewCalendarAnalytics;
    this.constraintLayoutHabitAnalyticsCalendar = constraintLayoutHabitAnalyticsCalendar;
    this.textViewCompletedCalendarAnalytics = textViewCompletedCalendarAnalytics;
    this.textViewStartedCalendarAnalytics = textViewStartedCalendarAnalytics;
    this.textViewTitleCalenderAnalytics = textViewTitleCalenderAnalytics;
    this.viewCompletedCalendarAnalytics = viewCompletedCalendarAnalytics;
    this.viewStartedCalendarAnalytics = viewStartedCalendarAnalytics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout params. The caller decides where
    // to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView lets bind always receive the inflated
    // root itself, whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // A true flag needs a non-null parent. Otherwise the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup. A break thus leaves the variable naming exactly
    // the view that was absent.
    missingId: {
      id = R.id.calendarViewCalendarAnalytics;
      // The lookup's generic return adapts to MaterialCalendarView. A differently typed view under
      // this id throws a ClassCastException at this assignment.
      MaterialCalendarView calendarViewCalendarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewCalendarAnalytics == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitAnalyticsCalendar;
      ConstraintLayout constraintLayoutHabitAnalyticsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitAnalyticsCalendar == null) {
        break missingId;
      }

      id = R.id.textViewCompletedCalendarAnalytics;
      AppCompatTextView textViewCompletedCalendarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedCalendarAnalytics == null) {
        break missingId;
      }

      id = R.id.textViewStartedCalendarAnalytics;
      AppCompatTextView textViewStartedCalendarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartedCalendarAnalytics == null) {
        break missingId;
      }

      id = R.id.textViewTitleCalenderAnalytics;
      AppCompatTextView textViewTitleCalenderAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCalenderAnalytics == null) {
        break missingId;
      }

      id = R.id.viewCompletedCalendarAnalytics;
      // Because the target type is View, this check fails only when no view with the id exists,
      // never because of a class mismatch.
      View viewCompletedCalendarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (viewCompletedCalendarAnalytics == null) {
        break missingId;
      }

      id = R.id.viewStartedCalendarAnalytics;
      View viewStartedCalendarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (viewStartedCalendarAnalytics == null) {
        break missingId;
      }

      // Runs only after all seven non-null checks pass, which is what lets the constructor's
      // parameters be declared non-null.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, calendarViewCalendarAnalytics,
          constraintLayoutHabitAnalyticsCalendar, textViewCompletedCalendarAnalytics,
          textViewStartedCalendarAnalytics, textViewTitleCalenderAnalytics,
          viewCompletedCalendarAnalytics, viewStartedCalendarAnalytics);
    }
    // getResourceName gives a readable name instead of a number. If the started-view id is
    // missing, the message ends with id/viewStartedCalendarAnalytics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
