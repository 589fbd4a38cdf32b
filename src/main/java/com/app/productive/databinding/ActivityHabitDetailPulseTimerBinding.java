/*
 * Binds the activity_habit_detail_pulse_timer layout to typed fields covering two buttons, several
 * image and text views and a Lottie animation view. The flow matches the player screen's binding:
 * inflate creates the tree, and bind resolves each child by id in a fixed order before calling the
 * private constructor. A lookup that finds nothing ends bind with an exception naming that id, so
 * no partially filled binding is ever returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and assigned once from bind's checked lookups, so callers can use them
 * without null checks.
 */
public final class ActivityHabitDetailPulseTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDoneHabitDetailPulseTimer;

  @NonNull
  public final MaterialButton buttonStartHabitDetailPulseTimer;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailPulseTimerTitle;

  @NonNull
  public final AppCompatImageView imageViewBackHabitDetailPulseTimer;

  @NonNull
  public final AppCompatImageView imageViewBreathYoga;

  @NonNull
  public final AppCompatImageView imageViewHabitDetailPulseTimer;

  @NonNull
  public final AppCompatImageView imageViewOptionHabitDetailPulseTimer;

  @NonNull
  public final AppCompatImageView imageViewUndoHabitDetailPulseTimer;

  @NonNull
  public final AppCompatTextView textViewDateHabitDetailPulseTimer;

  @NonNull
  public final AppCompatTextView textViewHabitDetailPulseTimerTime;

  @NonNull
  public final AppCompatTextView textViewHabitDetailPulseTimerTitle;

  /**
   * Held as a LottieAnimationView, so the layout's view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final LottieAnimationView viewCircleHabitDetailPulseTimer;

  /**
   * Private so callers must go through bind, which guarantees that none of these arguments is
   * null.
   */
  private ActivityHabitDetailPulseTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDoneHabitDetailPulseTimer,
      @NonNull MaterialButton buttonStartHabitDetailPulseTimer,
      @NonNull ConstraintLayout constraintLayoutHabitDetailPulseTimerTitle,
      @NonNull AppCompatImageView imageViewBackHabitDetailPulseTimer,
      @NonNull AppCompatImageView imageViewBreathYoga,
      @NonNull AppCompatImageView imageViewHabitDetailPulseTimer,
      @NonNull AppCompatImageView imageViewOptionHabitDetailPulseTimer,
      @NonNull AppCompatImageView imageViewUndoHabitDetailPulseTimer,
      @NonNull AppCompatTextView textViewDateHabitDetailPulseTimer,
      @NonNull AppCompatTextView textViewHabitDetailPulseTimerTime,
      @NonNull AppCompatTextView textViewHabitDetailPulseTimerTitle,
      @NonNull LottieAnimationView viewCircleHabitDetailPulseTimer) {
    this.rootView = rootView;
    this.buttonDoneHabitDetailPulseTimer = buttonDoneHabitDetailPulseTimer;
    this.buttonStartHabitDetailPulseTimer = buttonStartHabitDetailPulseTimer;
    this.constraintLayoutHabitDetailPulseTimerTitle = constraintLayoutHabitDetailPulseTimerTitle;
    this.imageViewBackHabitDetailPulseTimer = imageViewBackHabitDetailPulseTimer;
    this.imageViewBreathYoga = imageViewBreathYoga;
    this.imageViewHabitDetailPulseTimer = imageViewHabitDetailPulseTimer;
    this.imageViewOptionHabitDetailPulseTimer = imageViewOptionHabitDetailPulseTimer;
    this.imageViewUndoHabitDetailPulseTimer = imageViewUndoHabitDetailPulseTimer;
    this.textViewDateHabitDetailPulseTimer = textViewDateHabitDetailPulseTimer;
    this.textViewHabitDetailPulseTimerTime = textViewHabitDetailPulseTimerTime;
    this.textViewHabitDetailPulseTimerTitle = textViewHabitDetailPulseTimerTitle;
    this.viewCircleHabitDetailPulseTimer = viewCircleHabitDetailPulseTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityHabitDetailPulseTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitDetailPulseTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_habit_detail_pulse_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitDetailPulseTimerBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the labeled block can name the
    // view that was missing.
    int id;
    // The first null result breaks out, skipping the remaining lookups. Example: a layout missing
    // only buttonStartHabitDetailPulseTimer passes the first lookup and stops at the second,
    // leaving id equal to R.id.buttonStartHabitDetailPulseTimer.
    missingId: {
      id = R.id.buttonDoneHabitDetailPulseTimer;
      MaterialButton buttonDoneHabitDetailPulseTimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneHabitDetailPulseTimer == null) {
        break missingId;
      }

      id = R.id.buttonStartHabitDetailPulseTimer;
      MaterialButton buttonStartHabitDetailPulseTimer = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartHabitDetailPulseTimer == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailPulseTimerTitle;
      ConstraintLayout constraintLayoutHabitDetailPulseTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailPulseTimerTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitDetailPulseTimer;
      AppCompatImageView imageViewBackHabitDetailPulseTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitDetailPulseTimer == null) {
        break missingId;
      }

      id = R.id.imageViewBreathYoga;
      AppCompatImageView imageViewBreathYoga = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBreathYoga == null) {
        break missingId;
      }

      id = R.id.imageViewHabitDetailPulseTimer;
      AppCompatImageView imageViewHabitDetailPulseTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitDetailPulseTimer == null) {
        break missingId;
      }

      id = R.id.imageViewOptionHabitDetailPulseTimer;
      AppCompatImageView imageViewOptionHabitDetailPulseTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionHabitDetailPulseTimer == null) {
        break missingId;
      }

      id = R.id.imageViewUndoHabitDetailPulseTimer;
      AppCompatImageView imageViewUndoHabitDetailPulseTimer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUndoHabitDetailPulseTimer == null) {
        break missingId;
      }

      id = R.id.textViewDateHabitDetailPulseTimer;
      AppCompatTextView textViewDateHabitDetailPulseTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateHabitDetailPulseTimer == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailPulseTimerTime;
      AppCompatTextView textViewHabitDetailPulseTimerTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailPulseTimerTime == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailPulseTimerTitle;
      AppCompatTextView textViewHabitDetailPulseTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailPulseTimerTitle == null) {
        break missingId;
      }

      id = R.id.viewCircleHabitDetailPulseTimer;
      // The typed assignment casts the found view, so a view with this id that is not a
      // LottieAnimationView throws ClassCastException rather than reaching the break.
      LottieAnimationView viewCircleHabitDetailPulseTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleHabitDetailPulseTimer == null) {
        break missingId;
      }

      // Runs only after all lookups succeed. Casting rootView requires the inflated or supplied
      // root to be a ConstraintLayout.
      return new ActivityHabitDetailPulseTimerBinding((ConstraintLayout) rootView,
          buttonDoneHabitDetailPulseTimer, buttonStartHabitDetailPulseTimer,
          constraintLayoutHabitDetailPulseTimerTitle, imageViewBackHabitDetailPulseTimer,
          imageViewBreathYoga, imageViewHabitDetailPulseTimer, imageViewOptionHabitDetailPulseTimer,
          imageViewUndoHabitDetailPulseTimer, textViewDateHabitDetailPulseTimer,
          textViewHabitDetailPulseTimerTime, textViewHabitDetailPulseTimerTitle,
          viewCircleHabitDetailPulseTimer);
    }
    // The resolved resource name, not the integer id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
