/*
 * Binds the views of the activity_habit_detail_session_track layout to eleven typed final fields.
 * Inflation through either inflate overload ends in bind, which can also be called on a root
 * inflated elsewhere. bind checks each id in a fixed order and throws at the first one it cannot
 * find. Only a complete set reaches the private constructor, whose object then exposes the root
 * through getRoot.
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
import com.google.android.material.button.MaterialButton;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;

/**
 * The private constructor means bind is the only way to obtain an instance, so a held instance
 * always has all fields filled.
 */
public final class ActivityHabitDetailSessionTrackBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout to match the cast bind applies to the root; reach it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is final and non-null, because bind never constructs the
   * object with a missing view.
   */
  @NonNull
  public final MaterialButton buttonDoneHabitDetailSessionTrack;

  @NonNull
  public final MaterialButton buttonStartHabitDetailSessionTrack;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailSessionTrackTitle;

  @NonNull
  public final AppCompatImageView imageViewBackHabitDetailSessionTrack;

  @NonNull
  public final AppCompatImageView imageViewOptionHabitDetailSessionTrack;

  @NonNull
  public final AppCompatImageView imageViewUndoHabitDetailSessionTrack;

  /**
   * The layout's view for this id must be a VerticalSeekBar or a subclass; otherwise the cast in
   * bind fails.
   */
  @NonNull
  public final VerticalSeekBar mprogressViewHabitDetailSessionTrack;

  @NonNull
  public final AppCompatTextView textViewCountHabitDetailSessionTrack;

  @NonNull
  public final AppCompatTextView textViewDateHabitDetailSessionTrack;

  @NonNull
  public final AppCompatTextView textViewHabitDetailSessionTrackTime;

  @NonNull
  public final AppCompatTextView textViewHabitDetailSessionTrackTitle;

  /**
   * Assigns arguments in the same order bind supplies them; it does no checks of its own.
   */
  private ActivityHabitDetailSessionTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDoneHabitDetailSessionTrack,
      @NonNull MaterialButton buttonStartHabitDetailSessionTrack,
      @NonNull ConstraintLayout constraintLayoutHabitDetailSessionTrackTitle,
      @NonNull AppCompatImageView imageViewBackHabitDetailSessionTrack,
      @NonNull AppCompatImageView imageViewOptionHabitDetailSessionTrack,
      @NonNull AppCompatImageView imageViewUndoHabitDetailSessionTrack,
      @NonNull VerticalSeekBar mprogressViewHabitDetailSessionTrack,
      @NonNull AppCompatTextView textViewCountHabitDetailSessionTrack,
      @NonNull AppCompatTextView textViewDateHabitDetailSessionTrack,
      @NonNull AppCompatTextView textViewHabitDetailSessionTrackTime,
      @NonNull AppCompatTextView textViewHabitDetailSessionTrackTitle) {
    this.rootView = rootView;
    this.buttonDoneHabitDetailSessionTrack = buttonDoneHabitDetailSessionTrack;
    this.buttonStartHabitDetailSessionTrack = buttonStartHabitDetailSessionTrack;
    this.constraintLayoutHabitDetailSessionTrackTitle = constraintLayoutHabitDetailSessionTrackTitle;
    this.imageViewBackHabitDetailSessionTrack = imageViewBackHabitDetailSessionTrack;
    this.imageViewOptionHabitDetailSessionTrack = imageViewOptionHabitDetailSessionTrack;
    this.imageViewUndoHabitDetailSessionTrack = imageViewUndoHabitDetailSessionTrack;
    this.mprogressViewHabitDetailSessionTrack = mprogressViewHabitDetailSessionTrack;
    this.textViewCountHabitDetailSessionTrack = textViewCountHabitDetailSessionTrack;
    this.textViewDateHabitDetailSessionTrack = textViewDateHabitDetailSessionTrack;
    this.textViewHabitDetailSessionTrackTime = textViewHabitDetailSessionTrackTime;
    this.textViewHabitDetailSessionTrackTitle = textViewHabitDetailSessionTrackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the root that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityHabitDetailSessionTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitDetailSessionTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can create layout params; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_habit_detail_session_track, parent, false);
    // A true attachToParent with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view makes bind throw while the root is already
    // attached.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding every id checked below; otherwise this throws.
   */
  @NonNull
  public static ActivityHabitDetailSessionTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed check breaks out of this block, skipping the return and landing on the throw.
    missingId: {
      // Checks run in field order, so with several views missing only the first in this sequence
      // is reported, for example the Done button before the Start button.
      id = R.id.buttonDoneHabitDetailSessionTrack;
      // The generic result is cast on assignment, so a view of the wrong class with this id throws
      // ClassCastException here.
      MaterialButton buttonDoneHabitDetailSessionTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneHabitDetailSessionTrack == null) {
        break missingId;
      }

      id = R.id.buttonStartHabitDetailSessionTrack;
      MaterialButton buttonStartHabitDetailSessionTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartHabitDetailSessionTrack == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailSessionTrackTitle;
      ConstraintLayout constraintLayoutHabitDetailSessionTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailSessionTrackTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitDetailSessionTrack;
      AppCompatImageView imageViewBackHabitDetailSessionTrack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitDetailSessionTrack == null) {
        break missingId;
      }

      id = R.id.imageViewOptionHabitDetailSessionTrack;
      AppCompatImageView imageViewOptionHabitDetailSessionTrack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionHabitDetailSessionTrack == null) {
        break missingId;
      }

      id = R.id.imageViewUndoHabitDetailSessionTrack;
      AppCompatImageView imageViewUndoHabitDetailSessionTrack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUndoHabitDetailSessionTrack == null) {
        break missingId;
      }

      id = R.id.mprogressViewHabitDetailSessionTrack;
      VerticalSeekBar mprogressViewHabitDetailSessionTrack = ViewBindings.findChildViewById(rootView, id);
      if (mprogressViewHabitDetailSessionTrack == null) {
        break missingId;
      }

      id = R.id.textViewCountHabitDetailSessionTrack;
      AppCompatTextView textViewCountHabitDetailSessionTrack = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountHabitDetailSessionTrack == null) {
        break missingId;
      }

      id = R.id.textViewDateHabitDetailSessionTrack;
      AppCompatTextView textViewDateHabitDetailSessionTrack = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateHabitDetailSessionTrack == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailSessionTrackTime;
      AppCompatTextView textViewHabitDetailSessionTrackTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailSessionTrackTime == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailSessionTrackTitle;
      AppCompatTextView textViewHabitDetailSessionTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailSessionTrackTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root cast can still throw if the
      // root is not a ConstraintLayout.
      return new ActivityHabitDetailSessionTrackBinding((ConstraintLayout) rootView,
          buttonDoneHabitDetailSessionTrack, buttonStartHabitDetailSessionTrack,
          constraintLayoutHabitDetailSessionTrackTitle, imageViewBackHabitDetailSessionTrack,
          imageViewOptionHabitDetailSessionTrack, imageViewUndoHabitDetailSessionTrack,
          mprogressViewHabitDetailSessionTrack, textViewCountHabitDetailSessionTrack,
          textViewDateHabitDetailSessionTrack, textViewHabitDetailSessionTrackTime,
          textViewHabitDetailSessionTrackTitle);
    }
    // Uses the id of the lookup that just failed, rendered as package:type/entry, for example
    // com.app.productive:id/buttonStartHabitDetailSessionTrack.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view; the exception type is NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
