/*
 * Binds the views of the activity_habit_detail_relax layout to typed final fields so callers can
 * reach them without repeated id lookups. Both inflate overloads inflate the layout and then hand
 * the root to bind. Callers that already hold an inflated root can call bind directly. bind looks
 * up seventeen required child views by id in a fixed order and throws at the first one it cannot
 * find. Only when every lookup succeeds does it build the object through the private constructor,
 * and getRoot then returns the ConstraintLayout root.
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
 * Instances come only from bind, because the constructor is private, so every field is set exactly
 * once and never reassigned.
 */
public final class ActivityHabitDetailRelaxBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null by construction: bind refuses to call the constructor if
   * any lookup returned null.
   */
  @NonNull
  public final MaterialButton buttonDoneHabitDetailRelax;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitDetailRelaxTitle;

  @NonNull
  public final AppCompatImageView imageViewBackHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewCloudHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewFireHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewHeartRateHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewMusicHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewOptionHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewPlayHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewSparrowHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewTreeHabitDetailRelax;

  @NonNull
  public final AppCompatImageView imageViewUndoHabitDetailRelax;

  /**
   * Typed as the library's VerticalSeekBar, so the view with this id in the layout must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final VerticalSeekBar mprogressViewHabitDetailRelax;

  @NonNull
  public final AppCompatTextView textViewCountHabitDetailRelax;

  @NonNull
  public final AppCompatTextView textViewDateHabitDetailRelax;

  @NonNull
  public final AppCompatTextView textViewHabitDetailRelaxTime;

  @NonNull
  public final AppCompatTextView textViewHabitDetailRelaxTitle;

  /**
   * Only stores references; the checks already happened in bind, so the argument order here must
   * match the order bind passes them in.
   */
  private ActivityHabitDetailRelaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDoneHabitDetailRelax,
      @NonNull ConstraintLayout constraintLayoutHabitDetailRelaxTitle,
      @NonNull AppCompatImageView imageViewBackHabitDetailRelax,
      @NonNull AppCompatImageView imageViewCloudHabitDetailRelax,
      @NonNull AppCompatImageView imageViewFireHabitDetailRelax,
      @NonNull AppCompatImageView imageViewHeartRateHabitDetailRelax,
      @NonNull AppCompatImageView imageViewMusicHabitDetailRelax,
      @NonNull AppCompatImageView imageViewOptionHabitDetailRelax,
      @NonNull AppCompatImageView imageViewPlayHabitDetailRelax,
      @NonNull AppCompatImageView imageViewSparrowHabitDetailRelax,
      @NonNull AppCompatImageView imageViewTreeHabitDetailRelax,
      @NonNull AppCompatImageView imageViewUndoHabitDetailRelax,
      @NonNull VerticalSeekBar mprogressViewHabitDetailRelax,
      @NonNull AppCompatTextView textViewCountHabitDetailRelax,
      @NonNull AppCompatTextView textViewDateHabitDetailRelax,
      @NonNull AppCompatTextView textViewHabitDetailRelaxTime,
      @NonNull AppCompatTextView textViewHabitDetailRelaxTitle) {
    this.rootView = rootView;
    this.buttonDoneHabitDetailRelax = buttonDoneHabitDetailRelax;
    this.constraintLayoutHabitDetailRelaxTitle = constraintLayoutHabitDetailRelaxTitle;
    this.imageViewBackHabitDetailRelax = imageViewBackHabitDetailRelax;
    this.imageViewCloudHabitDetailRelax = imageViewCloudHabitDetailRelax;
    this.imageViewFireHabitDetailRelax = imageViewFireHabitDetailRelax;
    this.imageViewHeartRateHabitDetailRelax = imageViewHeartRateHabitDetailRelax;
    this.imageViewMusicHabitDetailRelax = imageViewMusicHabitDetailRelax;
    this.imageViewOptionHabitDetailRelax = imageViewOptionHabitDetailRelax;
    this.imageViewPlayHabitDetailRelax = imageViewPlayHabitDetailRelax;
    this.imageViewSparrowHabitDetailRelax = imageViewSparrowHabitDetailRelax;
    this.imageViewTreeHabitDetailRelax = imageViewTreeHabitDetailRelax;
    this.imageViewUndoHabitDetailRelax = imageViewUndoHabitDetailRelax;
    this.mprogressViewHabitDetailRelax = mprogressViewHabitDetailRelax;
    this.textViewCountHabitDetailRelax = textViewCountHabitDetailRelax;
    this.textViewDateHabitDetailRelax = textViewDateHabitDetailRelax;
    this.textViewHabitDetailRelaxTime = textViewHabitDetailRelaxTime;
    this.textViewHabitDetailRelaxTitle = textViewHabitDetailRelaxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static ActivityHabitDetailRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitDetailRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.activity_habit_detail_relax, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout and must contain every id checked below, or
   * this method throws instead of returning.
   */
  @NonNull
  public static ActivityHabitDetailRelaxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight past the constructor call to the
    // throw below.
    missingId: {
      // The lookup order fixes which id is reported: if both the Cloud and Tree views were
      // missing, the Cloud one is named, because it is checked first.
      id = R.id.buttonDoneHabitDetailRelax;
      // findChildViewById is generic, so this assignment casts the result; a view of a different
      // class under this id raises ClassCastException here rather than the NullPointerException
      // below.
      MaterialButton buttonDoneHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitDetailRelaxTitle;
      ConstraintLayout constraintLayoutHabitDetailRelaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitDetailRelaxTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitDetailRelax;
      AppCompatImageView imageViewBackHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewCloudHabitDetailRelax;
      AppCompatImageView imageViewCloudHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloudHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewFireHabitDetailRelax;
      AppCompatImageView imageViewFireHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFireHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewHeartRateHabitDetailRelax;
      AppCompatImageView imageViewHeartRateHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHeartRateHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewMusicHabitDetailRelax;
      AppCompatImageView imageViewMusicHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMusicHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewOptionHabitDetailRelax;
      AppCompatImageView imageViewOptionHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewPlayHabitDetailRelax;
      AppCompatImageView imageViewPlayHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewSparrowHabitDetailRelax;
      AppCompatImageView imageViewSparrowHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSparrowHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewTreeHabitDetailRelax;
      AppCompatImageView imageViewTreeHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTreeHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.imageViewUndoHabitDetailRelax;
      AppCompatImageView imageViewUndoHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUndoHabitDetailRelax == null) {
        break missingId;
      }

      // This lookup fails unless the layout's view for this id is a VerticalSeekBar, because the
      // result is cast on assignment.
      id = R.id.mprogressViewHabitDetailRelax;
      VerticalSeekBar mprogressViewHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (mprogressViewHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.textViewCountHabitDetailRelax;
      AppCompatTextView textViewCountHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.textViewDateHabitDetailRelax;
      AppCompatTextView textViewDateHabitDetailRelax = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateHabitDetailRelax == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailRelaxTime;
      AppCompatTextView textViewHabitDetailRelaxTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailRelaxTime == null) {
        break missingId;
      }

      id = R.id.textViewHabitDetailRelaxTitle;
      AppCompatTextView textViewHabitDetailRelaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitDetailRelaxTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHabitDetailRelaxBinding((ConstraintLayout) rootView, buttonDoneHabitDetailRelax,
          constraintLayoutHabitDetailRelaxTitle, imageViewBackHabitDetailRelax,
          imageViewCloudHabitDetailRelax, imageViewFireHabitDetailRelax,
          imageViewHeartRateHabitDetailRelax, imageViewMusicHabitDetailRelax,
          imageViewOptionHabitDetailRelax, imageViewPlayHabitDetailRelax,
          imageViewSparrowHabitDetailRelax, imageViewTreeHabitDetailRelax,
          imageViewUndoHabitDetailRelax, mprogressViewHabitDetailRelax,
          textViewCountHabitDetailRelax, textViewDateHabitDetailRelax,
          textViewHabitDetailRelaxTime, textViewHabitDetailRelaxTitle);
    }
    // id still holds the value set just before the break, and getResourceName turns it into the
    // package:type/entry form, for example com.app.productive:id/imageViewTreeHabitDetailRelax.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resource name, so a
    // caller sees which required view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
