package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

/**
 * Holds the views of R.layout.bottomsheet_habit_history: back, add and the history list, all
 * non-null once bind returns.
 */
public final class BottomsheetHabitHistoryBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; the other three views are found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewAddHabitHistory;

  @NonNull
  public final AppCompatImageView imageViewBackHabitHistory;

  @NonNull
  public final RecyclerView recyclerViewHabitHistory;

  private BottomsheetHabitHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewAddHabitHistory,
      @NonNull AppCompatImageView imageViewBackHabitHistory,
      @NonNull RecyclerView recyclerViewHabitHistory) {
    this.rootView = rootView;
    this.imageViewAddHabitHistory = imageViewAddHabitHistory;
    this.imageViewBackHabitHistory = imageViewBackHabitHistory;
    this.recyclerViewHabitHistory = recyclerViewHabitHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetHabitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetHabitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_habit_history, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHabitHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends at the first view not found; only that one is reported.
    missingId: {
      id = R.id.imageViewAddHabitHistory;
      // findChildViewById searches the root's descendants only, so an id on the root itself is not
      // matched.
      AppCompatImageView imageViewAddHabitHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddHabitHistory == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitHistory;
      AppCompatImageView imageViewBackHabitHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitHistory == null) {
        break missingId;
      }

      id = R.id.recyclerViewHabitHistory;
      RecyclerView recyclerViewHabitHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHabitHistory == null) {
        break missingId;
      }

      // The root of bottomsheet_habit_history must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new BottomsheetHabitHistoryBinding((ConstraintLayout) rootView,
          imageViewAddHabitHistory, imageViewBackHabitHistory, recyclerViewHabitHistory);
    }
    // When the block is left by break, id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.app.productive:id/recyclerViewHabitHistory".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
