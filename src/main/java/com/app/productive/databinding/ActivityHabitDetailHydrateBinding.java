/*
 * Binds the views of the activity_habit_detail_hydrate layout to typed, final fields, so callers
 * can reach each child without their own lookups. Callers start at one of the inflate overloads
 * or, for a view tree that already exists, at bind, and both inflate overloads end by handing the
 * new root to bind. bind looks up fifteen children by resource id and stops at the first one that
 * is absent. Otherwise it passes the root and every found view to the private constructor, which
 * only stores them. The object holds no other state, and getRoot returns the same view that was
 * bound.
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

public final class ActivityHabitDetailHydrateBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to ConstraintLayout, so if the layout's top element is
   * another type, the failure is a ClassCastException at that cast and not a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once construction succeeds, because bind throws rather
   * than build the object when any lookup comes back empty.
   */
  @NonNull
  public final MaterialButton buttonDoneHabitDetailHydrate;

  @NonNull
  public final AppCompatTextView buttonHabitDetailHydrateFifteen;

  @NonNull
  public final AppCompatTextView buttonHabitDetailHydrateFive;

  @NonNull
  public final AppCompatImageView buttonHabitDetailHydrateOther;

  @NonNull
  public final AppCompatTextView buttonHabitDetailHydrateTen;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailHydrateTitle;

  @NonNull
  public final AppCompatImageView imageViewBackHabitDetailHydrate;

  @NonNull
  public final AppCompatImageView imageViewOptionHabitDetailHydrate;

  @NonNull
  public final AppCompatImageView imageViewUndoHabitDetailHydrate;

  /**
   * Declared as the VerticalSeekBar class from its library. The generic lookup result is cast to
   * this type on assignment, so the layout must declare that class for this id or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final VerticalSeekBar mprogressViewHabitDetailHydrate;

  @NonNull
  public final AppCompatTextView textViewCountHabitDetailHydrate;

  @NonNull
  public final AppCompatTextView textViewDateHabitDetailHydrate;

  @NonNull
  public final AppCompatTextView textViewHabitDetailHydratePercentage;

  @NonNull
  public final AppCompatTextView textViewHabitDetailHydrateTitle;

  @NonNull
  public final AppCompatTextView textViewUnitHabitDetailHydrate;

  /**
   * Private, so instances come only from bind. It does no checks of its own and relies on bind
   * having confirmed that every view exists.
   */
  private ActivityHabitDetailHydrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDoneHabitDetailHydrate,
      @NonNull AppCompatTextView buttonHabitDetailHydrateFifteen,
      @NonNull AppCompatTextView buttonHabitDetailHydrateFive,
      @NonNull AppCompatImageView buttonHabitDetailHydrateOther,
      @NonNull AppCompatTextView buttonHabitDetailHydrateTen,
      @NonNull ConstraintLayout constraintLayoutHabitDetailHydrateTitle,
      @NonNull AppCompatImageView imageViewBackHabitDetailHydrate,
      @NonNull AppCompatImageView imageViewOptionHabitDetailHydrate,
      @NonNull AppCompatImageView imageViewUndoHabitDetailHydrate,
      @NonNull VerticalSeekBar mprogressViewHabitDetailHydrate,
      @NonNull AppCompatTextView textViewCountHabitDetailHydrate,
      @NonNull AppCompatTextView textViewDateHabitDetailHydrate,
      @NonNull AppCompatTextView textViewHabitDetailHydratePercentage,
      @NonNull AppCompatTextView textViewHabitDetailHydrateTitle,
      @NonNull AppCompatTextView textViewUnitHabitDetailHydrate) {
    this.rootView = rootView;
    this.buttonDoneHabitDetailHydrate = buttonDoneHabitDetailHydrate;
    this.buttonHabitDetailHydrateFifteen = buttonHabitDetailHydrateFifteen;
    this.buttonHabitDetailHydrateFive = buttonHabitDetailHydrateFive;
    this.buttonHabitDetailHydrateOther = buttonHabitDetailHydrateOther;
    this.buttonHabitDetailHydrateTen = buttonHabitDetailHydrateTen;
    this.constraintLayoutHabitDetailHydrateTitle = constraintLayoutHabitDetailHydrateTitle;
    this.imageViewBackHabitDetailHydrate = imageViewBackHabitDetailHydrate;
    this.imageViewOptionHabitDetailHydrate = imageViewOptionHabitDetailHydrate;
    this.imageViewUndoHabitDetailHydrate = imageViewUndoHabitDetailHydrate;
    this.mprogressViewHabitDetailHydrate = mprogressViewHabitDetailHydrate;
    this.textViewCountHabitDetailHydrate = textViewCountHabitDetailHydrate;
    this.textViewDateHabitDetailHydrate = textViewDateHabitDetailHydrate;
    this.textViewHabitDetailHydratePercentage = textViewHabitDetailHydratePercentage;
    this.textViewHabitDetailHydrateTitle = textViewHabitDetailHydrateTitle;
    this.textViewUnitHabitDetailHydrate = textViewUnitHabitDetailHydrate;
  }

  /**
   * Returns the stored root, which is the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's XML layout params are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityHabitDetailHydrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityHabitDetailHydrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is the view bind needs. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_habit_detail_hydrate, parent, false);
    // Attaching here, after inflation, gives the same result as attach-on-inflate while root keeps
    // pointing at the layout and not at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView, in the order the fields are declared. The first id that
   * is not found ends the search, so only that one is reported even if several are absent.
   */
  @NonNull
  public static ActivityHabitDetailHydrateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below while id
    // still holds the id that was being searched for.
    missingId: {
      // Setting id before each lookup is what makes the error name the right view. For example, if
      // the third lookup fails, id is still R.id.buttonHabitDetailHydrateFive when the block
      // exits.
      id = R.id.buttonDoneHabitDetailHydrate;
      MaterialButton buttonDoneHabitDetailHydrate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneHabitDetailHydrate == null) {
        break missingId;
      }

      id = R.id.buttonHabitDetailHydrateFifteen;
      AppCompatTextView buttonHabitDetailHydrateFifteen = ViewBindings.findChildViewById(rootView, id);
      if (buttonHabitDetailHydrateFifteen == null) {
        break missingId;
      }

      id = R.id.buttonHabitDetailHydrateFive;
      AppCompatTextView buttonHabitDetailHydrateFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonHabitDetailHydrateFive == null) {
        break missingId;
      }

      id = R.id.buttonHabitDetailHydrateOther;
      AppCompatImageView buttonHabitDetailHydrateOther = ViewBindings.findChildViewById(rootView, id);
      if (buttonHabitDetailHydrateOther == null) {
        break missingId;
      }

      id = R.id.buttonHabitDetailHydrateTen;
      AppCompatTextView buttonHabitDetailHydrateTen = ViewBindings.findChildViewById(rootView, id);
      if (buttonHabitDetailHydrateTen == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailHydrateTitle;
      ConstraintLayout constraintLayoutHabitDetailHydrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailHydrateTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitDetailHydrate;
      AppCompatImageView imageViewBackHabitDetailHydrate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitDetailHydrate == null) {
        break missingId;
      }

      id = R.id.imageViewOptionHabitDetailHydrate;
      AppCompatImageView imageViewOptionHabitDetailHydrate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionHabitDetailHydrate == null) {
        break missingId;
      }

      id = R.id.imageViewUndoHabitDetailHydrate;
      AppCompatImageView imageViewUndoHabitDetailHydrate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUndoHabitDetailHydrate == null) {
        break missingId;
      }

      id = R.id.mprogressViewHabitDetailHydrate;
      VerticalSeekBar mprogressViewHabitDetailHydrate = ViewBindings.findChildViewById(rootView, id);
      if (mprogressViewHabitDetailHydrate == null) {
        break missingId;
      }

      id = R.id.textViewCountHabitDetailHydrate;
      AppCompatTextView textViewCountHabitDetailHydrate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountHabitDetailHydrate == null) {
        break missingId;
      }

      id = R.id.textViewDateHabitDetailHydrate;
      AppCompatTextView textViewDateHabitDetailHydrate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateHabitDetailHydrate == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailHydratePercentage;
      AppCompatTextView textViewHabitDetailHydratePercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailHydratePercentage == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailHydrateTitle;
      AppCompatTextView textViewHabitDetailHydrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailHydrateTitle == null) {
        break missingId;
      }

      id = R.id.textViewUnitHabitDetailHydrate;
      AppCompatTextView textViewUnitHabitDetailHydrate = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnitHabitDetailHydrate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so the cast of rootView is the only step
      // left that can throw.
      return new ActivityHabitDetailHydrateBinding((ConstraintLayout) rootView,
          buttonDoneHabitDetailHydrate, buttonHabitDetailHydrateFifteen, buttonHabitDetailHydrateFive,
          buttonHabitDetailHydrateOther, buttonHabitDetailHydrateTen, constraintLayoutHabitDetailHydrateTitle,
          imageViewBackHabitDetailHydrate, imageViewOptionHabitDetailHydrate,
          imageViewUndoHabitDetailHydrate, mprogressViewHabitDetailHydrate,
          textViewCountHabitDetailHydrate, textViewDateHabitDetailHydrate,
          textViewHabitDetailHydratePercentage, textViewHabitDetailHydrateTitle,
          textViewUnitHabitDetailHydrate);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message
    // identifies the absent view by its declared name and not by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with an absent view is never returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
