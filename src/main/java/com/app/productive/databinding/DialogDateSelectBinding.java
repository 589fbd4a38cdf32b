/*
 * Binds the date selection dialog layout, whose only required child is a MaterialCalendarView, to
 * a typed field next to its root. inflate builds R.layout.dialog_date_select and passes the root
 * to bind. bind throws if the calendar id is absent and otherwise wraps both views.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarViewCalendarAnalytics;

  private DialogDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView calendarViewCalendarAnalytics) {
    this.rootView = rootView;
    this.calendarViewCalendarAnalytics = calendarViewCalendarAnalytics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so root is always the layout root, never parent.
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendarViewCalendarAnalytics;
      // The search covers only descendants of rootView, so a calendar that is itself the root is
      // not found.
      MaterialCalendarView calendarViewCalendarAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewCalendarAnalytics == null) {
        break missingId;
      }

      return new DialogDateSelectBinding((ConstraintLayout) rootView, calendarViewCalendarAnalytics);
    }
    // id still names the calendar view here, the only id checked, so the message always reports
    // that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
