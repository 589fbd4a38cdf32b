package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

/**
 * Holds the views of R.layout.activity_choose_habit: the FrameLayout that hosts the choose-habit
 * and activity-type fragments. Non-null once bind returns.
 */
public final class ActivityChooseHabitBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, kept under its cast type so callers get the
   * ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutChooseHabit;

  /**
   * Private, so instances come only from bind, after the frame layout lookup succeeded.
   */
  private ActivityChooseHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutChooseHabit) {
    this.rootView = rootView;
    this.frameLayoutChooseHabit = frameLayoutChooseHabit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to build params from, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityChooseHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_choose_habit, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseHabitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends at the first view not found; only that one is reported.
    missingId: {
      id = R.id.frameLayoutChooseHabit;
      // Searches only the descendants of rootView, never rootView itself; a rootView that is not a
      // ViewGroup finds nothing and ends in the missing-view error.
      FrameLayout frameLayoutChooseHabit = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutChooseHabit == null) {
        break missingId;
      }

      // The root of activity_choose_habit must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ActivityChooseHabitBinding((ConstraintLayout) rootView, frameLayoutChooseHabit);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // ":id/frameLayoutChooseHabit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
