/*
 * Binds the views of the activity_habit_detail_idigit layout to typed, final fields, following the
 * same inflate-then-bind path as its sibling binding for the hydrate screen. Both inflate
 * overloads end by handing their root to bind. bind looks up thirteen children in field order,
 * stops at the first missing id, and otherwise passes the root and all found views to the private
 * constructor. That constructor only stores them, and getRoot returns the bound root unchanged.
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

public final class ActivityHabitDetailIdigitBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind only after every child lookup has succeeded, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are non-null after construction, because bind never builds an instance when any
   * of them was not found.
   */
  @NonNull
  public final MaterialButton buttonDoneHabitDetailiDigit;

  @NonNull
  public final MaterialButton buttoniDidItHabitDetailiDigit;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailiDigitTitle;

  @NonNull
  public final AppCompatImageView imageViewBackHabitDetailiDigit;

  @NonNull
  public final AppCompatImageView imageViewMinusHabitDetailiDigit;

  @NonNull
  public final AppCompatImageView imageViewOptionHabitDetailiDigit;

  @NonNull
  public final AppCompatImageView imageViewPlusHabitDetailiDigit;

  /**
   * The lookup result is cast to VerticalSeekBar on assignment, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final VerticalSeekBar mprogressViewHabitDetailiDigit;

  @NonNull
  public final AppCompatTextView textViewCountHabitDetailIdigit;

  @NonNull
  public final AppCompatTextView textViewDateHabitDetailiDigit;

  @NonNull
  public final AppCompatTextView textViewHabitDetailiDigitPercentage;

  @NonNull
  public final AppCompatTextView textViewHabitDetailiDigitTitle;

  @NonNull
  public final AppCompatTextView textViewUnitHabitDetailiDigit;

  /**
   * Reachable only through bind. It stores its arguments as given, with no checks of its own.
   */
  private ActivityHabitDetailIdigitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDoneHabitDetailiDigit,
      @NonNull MaterialButton buttoniDidItHabitDetailiDigit,
      @NonNull ConstraintLayout constraintLayoutHabitDetailiDigitTitle,
      @NonNull AppCompatImageView imageViewBackHabitDetailiDigit,
      @NonNull AppCompatImageView imageViewMinusHabitDetailiDigit,
      @NonNull AppCompatImageView imageViewOptionHabitDetailiDigit,
      @NonNull AppCompatImageView imageViewPlusHabitDetailiDigit,
      @NonNull VerticalSeekBar mprogressViewHabitDetailiDigit,
      @NonNull AppCompatTextView textViewCountHabitDetailIdigit,
      @NonNull AppCompatTextView textViewDateHabitDetailiDigit,
      @NonNull AppCompatTextView textViewHabitDetailiDigitPercentage,
      @NonNull AppCompatTextView textViewHabitDetailiDigitTitle,
      @NonNull AppCompatTextView textViewUnitHabitDetailiDigit) {
    this.rootView = rootView;
    this.buttonDoneHabitDetailiDigit = buttonDoneHabitDetailiDigit;
    this.buttoniDidItHabitDetailiDigit = buttoniDidItHabitDetailiDigit;
    this.constraintLayoutHabitDetailiDigitTitle = constraintLayoutHabitDetailiDigitTitle;
    this.imageViewBackHabitDetailiDigit = imageViewBackHabitDetailiDigit;
    this.imageViewMinusHabitDetailiDigit = imageViewMinusHabitDetailiDigit;
    this.imageViewOptionHabitDetailiDigit = imageViewOptionHabitDetailiDigit;
    this.imageViewPlusHabitDetailiDigit = imageViewPlusHabitDetailiDigit;
    this.mprogressViewHabitDetailiDigit = mprogressViewHabitDetailiDigit;
    this.textViewCountHabitDetailIdigit = textViewCountHabitDetailIdigit;
    this.textViewDateHabitDetailiDigit = textViewDateHabitDetailiDigit;
    this.textViewHabitDetailiDigitPercentage = textViewHabitDetailiDigitPercentage;
    this.textViewHabitDetailiDigitTitle = textViewHabitDetailiDigitTitle;
    this.textViewUnitHabitDetailiDigit = textViewUnitHabitDetailiDigit;
  }

  /**
   * Returns the exact view that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout params from XML are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityHabitDetailIdigitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, which is used directly to add the view.
   */
  @NonNull
  public static ActivityHabitDetailIdigitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root and not parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_habit_detail_idigit, parent, false);
    // Adding the view after inflation leaves root as the layout's top view, which is what bind
    // expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids beneath rootView, whether it was inflated here or
   * elsewhere. The search covers rootView's descendants, not rootView itself.
   */
  @NonNull
  public static ActivityHabitDetailIdigitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the shared error path, and id keeps the value of
    // the lookup that failed.
    missingId: {
      // id is updated before every lookup so the error names the right view. For example, if the
      // seventh lookup fails, id equals R.id.imageViewPlusHabitDetailiDigit when control reaches
      // the throw.
      id = R.id.buttonDoneHabitDetailiDigit;
      MaterialButton buttonDoneHabitDetailiDigit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneHabitDetailiDigit == null) {
        break missingId;
      }

      id = R.id.buttoniDidItHabitDetailiDigit;
      MaterialButton buttoniDidItHabitDetailiDigit = ViewBindings.findChildViewById(rootView, id);
      if (buttoniDidItHabitDetailiDigit == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailiDigitTitle;
      ConstraintLayout constraintLayoutHabitDetailiDigitTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailiDigitTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitDetailiDigit;
      AppCompatImageView imageViewBackHabitDetailiDigit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitDetailiDigit == null) {
        break missingId;
      }

      id = R.id.imageViewMinusHabitDetailiDigit;
      AppCompatImageView imageViewMinusHabitDetailiDigit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMinusHabitDetailiDigit == null) {
        break missingId;
      }

      id = R.id.imageViewOptionHabitDetailiDigit;
      AppCompatImageView imageViewOptionHabitDetailiDigit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionHabitDetailiDigit == null) {
        break missingId;
      }

      id = R.id.imageViewPlusHabitDetailiDigit;
      AppCompatImageView imageViewPlusHabitDetailiDigit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlusHabitDetailiDigit == null) {
        break missingId;
      }

      id = R.id.mprogressViewHabitDetailiDigit;
      VerticalSeekBar mprogressViewHabitDetailiDigit = ViewBindings.findChildViewById(rootView, id);
      if (mprogressViewHabitDetailiDigit == null) {
        break missingId;
      }

      id = R.id.textViewCountHabitDetailIdigit;
      AppCompatTextView textViewCountHabitDetailIdigit = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountHabitDetailIdigit == null) {
        break missingId;
      }

      id = R.id.textViewDateHabitDetailiDigit;
      AppCompatTextView textViewDateHabitDetailiDigit = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateHabitDetailiDigit == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailiDigitPercentage;
      AppCompatTextView textViewHabitDetailiDigitPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailiDigitPercentage == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailiDigitTitle;
      AppCompatTextView textViewHabitDetailiDigitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailiDigitTitle == null) {
        break missingId;
      }

      id = R.id.textViewUnitHabitDetailiDigit;
      AppCompatTextView textViewUnitHabitDetailiDigit = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnitHabitDetailiDigit == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned a view, so the root cast is the only step
      // left that can fail.
      return new ActivityHabitDetailIdigitBinding((ConstraintLayout) rootView,
          buttonDoneHabitDetailiDigit, buttoniDidItHabitDetailiDigit,
          constraintLayoutHabitDetailiDigitTitle, imageViewBackHabitDetailiDigit,
          imageViewMinusHabitDetailiDigit, imageViewOptionHabitDetailiDigit,
          imageViewPlusHabitDetailiDigit, mprogressViewHabitDetailiDigit,
          textViewCountHabitDetailIdigit, textViewDateHabitDetailiDigit,
          textViewHabitDetailiDigitPercentage, textViewHabitDetailiDigitTitle,
          textViewUnitHabitDetailiDigit);
    }
    // getResourceName expands the numeric id into its package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at once instead of returning null, so no partly bound instance ever reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
