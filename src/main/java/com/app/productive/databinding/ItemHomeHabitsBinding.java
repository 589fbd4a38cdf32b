/*
 * Wraps the view tree inflated from R.layout.item_home_habits, whose root is a SwipeLayout, and
 * gives fixed references to the root and its twelve public view fields, one of which is the root
 * itself. inflate builds the tree and passes it to bind. bind looks up each required child by id
 * and either returns a fully filled instance or throws, naming the first id it could not find.
 * After that the fields never change, so callers can read them as often as they like without
 * searching the tree again.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.zerobranch.layout.SwipeLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is set exactly once there.
 */
public final class ItemHomeHabitsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayoutCompat LinearLayoutLeft;

  @NonNull
  public final LinearLayoutCompat LinearLayoutRight;

  @NonNull
  public final CardView cardLayoutItemHomeHabits;

  @NonNull
  public final ContentLoadingProgressBar circularProgressBarHomeHabits;

  @NonNull
  public final ConstraintLayout constraintLayoutHomeHabits;

  @NonNull
  public final AppCompatImageView imageViewAddHomeHabit;

  @NonNull
  public final AppCompatImageView imageViewDoneHomeHabit;

  @NonNull
  public final AppCompatImageView imageViewHomeHabitIcon;

  @NonNull
  public final AppCompatImageView imageViewUndoHomeHabit;

  /**
   * Not a child view: bind fills it by casting the root, so it is identical to getRoot().
   */
  @NonNull
  public final SwipeLayout swipeRevealLayoutHomeHabits;

  @NonNull
  public final AppCompatTextView textViewItemHomeHabits;

  @NonNull
  public final AppCompatTextView textViewPercentageHomeHabits;

  /**
   * Private so that every argument has already been checked for null by bind before an instance
   * exists.
   */
  private ItemHomeHabitsBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayoutCompat LinearLayoutLeft, @NonNull LinearLayoutCompat LinearLayoutRight,
      @NonNull CardView cardLayoutItemHomeHabits,
      @NonNull ContentLoadingProgressBar circularProgressBarHomeHabits,
      @NonNull ConstraintLayout constraintLayoutHomeHabits,
      @NonNull AppCompatImageView imageViewAddHomeHabit,
      @NonNull AppCompatImageView imageViewDoneHomeHabit,
      @NonNull AppCompatImageView imageViewHomeHabitIcon,
      @NonNull AppCompatImageView imageViewUndoHomeHabit,
      @NonNull SwipeLayout swipeRevealLayoutHomeHabits,
      @NonNull AppCompatTextView textViewItemHomeHabits,
      @NonNull AppCompatTextView textViewPercentageHomeHabits) {
    this.rootView = rootView;
    this.LinearLayoutLeft = LinearLayoutLeft;
    this.LinearLayoutRight = LinearLayoutRight;
    this.cardLayoutItemHomeHabits = cardLayoutItemHomeHabits;
    this.circularProgressBarHomeHabits = circularProgressBarHomeHabits;
    this.constraintLayoutHomeHabits = constraintLayoutHomeHabits;
    this.imageViewAddHomeHabit = imageViewAddHomeHabit;
    this.imageViewDoneHomeHabit = imageViewDoneHomeHabit;
    this.imageViewHomeHabitIcon = imageViewHomeHabitIcon;
    this.imageViewUndoHomeHabit = imageViewUndoHomeHabit;
    this.swipeRevealLayoutHomeHabits = swipeRevealLayoutHomeHabits;
    this.textViewItemHomeHabits = textViewItemHomeHabits;
    this.textViewPercentageHomeHabits = textViewPercentageHomeHabits;
  }

  /**
   * Narrows the ViewBinding return type to SwipeLayout, so callers get swipe-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout attributes into LayoutParams, so
   * the root has none until a container supplies them.
   */
  @NonNull
  public static ItemHomeHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeHabitsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path after the block can report which id failed.
    int id;
    // Any break leaves this labeled block and falls through to the throw below; the success path
    // returns from inside it.
    missingId: {
      id = R.id.LinearLayoutLeft;
      // findChildViewById searches the root's children and gives null when none carries this id; a
      // view of another type with this id fails the assignment's cast with ClassCastException.
      LinearLayoutCompat LinearLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutLeft == null) {
        break missingId;
      }

      id = R.id.LinearLayoutRight;
      LinearLayoutCompat LinearLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutRight == null) {
        break missingId;
      }

      id = R.id.cardLayoutItemHomeHabits;
      CardView cardLayoutItemHomeHabits = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutItemHomeHabits == null) {
        break missingId;
      }

      id = R.id.circularProgressBarHomeHabits;
      ContentLoadingProgressBar circularProgressBarHomeHabits = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBarHomeHabits == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHomeHabits;
      ConstraintLayout constraintLayoutHomeHabits = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHomeHabits == null) {
        break missingId;
      }

      id = R.id.imageViewAddHomeHabit;
      AppCompatImageView imageViewAddHomeHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddHomeHabit == null) {
        break missingId;
      }

      id = R.id.imageViewDoneHomeHabit;
      AppCompatImageView imageViewDoneHomeHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDoneHomeHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHomeHabitIcon;
      AppCompatImageView imageViewHomeHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeHabitIcon == null) {
        break missingId;
      }

      id = R.id.imageViewUndoHomeHabit;
      AppCompatImageView imageViewUndoHomeHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUndoHomeHabit == null) {
        break missingId;
      }

      // The root itself fills this role, so it is cast rather than looked up; a root that is not a
      // SwipeLayout throws ClassCastException here, before the last two lookups. id is left
      // unchanged because nothing can be missing at this step.
      SwipeLayout swipeRevealLayoutHomeHabits = (SwipeLayout) rootView;

      id = R.id.textViewItemHomeHabits;
      AppCompatTextView textViewItemHomeHabits = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemHomeHabits == null) {
        break missingId;
      }

      id = R.id.textViewPercentageHomeHabits;
      AppCompatTextView textViewPercentageHomeHabits = ViewBindings.findChildViewById(rootView, id);
      if (textViewPercentageHomeHabits == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, so every @NonNull argument holds.
      return new ItemHomeHabitsBinding((SwipeLayout) rootView, LinearLayoutLeft, LinearLayoutRight,
          cardLayoutItemHomeHabits, circularProgressBarHomeHabits, constraintLayoutHomeHabits,
          imageViewAddHomeHabit, imageViewDoneHomeHabit, imageViewHomeHabitIcon,
          imageViewUndoHomeHabit, swipeRevealLayoutHomeHabits, textViewItemHomeHabits,
          textViewPercentageHomeHabits);
    }
    // Turns the numeric id into its resource name, of the form package:id/entryName, so the
    // message names the view in layout terms rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to handle a layout mismatch must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
