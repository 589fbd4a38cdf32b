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
import com.google.android.material.button.MaterialButton;

/**
 * Holds the four option buttons of R.layout.bottomsheet_habit_detail_option, all non-null once
 * bind returns.
 */
public final class BottomsheetHabitDetailOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from a lookup that passed its null check; none of the four buttons
   * is ever null.
   */
  @NonNull
  public final MaterialButton buttonAddHabitOption;

  @NonNull
  public final MaterialButton buttonHistoryHabitOption;

  @NonNull
  public final MaterialButton buttonNoteHabitOption;

  @NonNull
  public final MaterialButton buttonSettingHabitOption;

  /**
   * Private, so only bind creates this. All four arguments are MaterialButtons, so the order here
   * and in bind is all that keeps each field on its own button.
   */
  private BottomsheetHabitDetailOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddHabitOption,
      @NonNull MaterialButton buttonHistoryHabitOption,
      @NonNull MaterialButton buttonNoteHabitOption,
      @NonNull MaterialButton buttonSettingHabitOption) {
    this.rootView = rootView;
    this.buttonAddHabitOption = buttonAddHabitOption;
    this.buttonHistoryHabitOption = buttonHistoryHabitOption;
    this.buttonNoteHabitOption = buttonNoteHabitOption;
    this.buttonSettingHabitOption = buttonSettingHabitOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach; the caller has to add the returned root to a container
   * before it is shown.
   */
  @NonNull
  public static BottomsheetHabitDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetHabitDetailOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_habit_detail_option, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHabitDetailOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends at the first view not found; only that one is reported.
    missingId: {
      id = R.id.buttonAddHabitOption;
      // The generic lookup casts on assignment; a view under this id that is not a MaterialButton
      // throws ClassCastException here, not the missing-view error.
      MaterialButton buttonAddHabitOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddHabitOption == null) {
        break missingId;
      }

      id = R.id.buttonHistoryHabitOption;
      MaterialButton buttonHistoryHabitOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonHistoryHabitOption == null) {
        break missingId;
      }

      id = R.id.buttonNoteHabitOption;
      MaterialButton buttonNoteHabitOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoteHabitOption == null) {
        break missingId;
      }

      id = R.id.buttonSettingHabitOption;
      MaterialButton buttonSettingHabitOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingHabitOption == null) {
        break missingId;
      }

      // The root of bottomsheet_habit_detail_option must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new BottomsheetHabitDetailOptionBinding((ConstraintLayout) rootView,
          buttonAddHabitOption, buttonHistoryHabitOption, buttonNoteHabitOption,
          buttonSettingHabitOption);
    }
    // getResourceName gives package:type/entry, so a missing first button yields a message ending
    // in ":id/buttonAddHabitOption".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
