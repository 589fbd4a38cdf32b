/*
 * Binds the views of the activity_habit_sort layout to eight typed final fields, including a
 * toggle group, a RecyclerView and a plain View. Both inflate overloads inflate the layout and
 * then call bind. bind looks up each id in order and throws at the first missing one. When all are
 * present, it returns an object whose getRoot gives back the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Built only by bind through the private constructor, so every field of an instance is set and
 * non-null.
 */
public final class ActivityHabitSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonHabitSortByName;

  @NonNull
  public final MaterialButton buttonHabitSortManual;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitSortTitle;

  @NonNull
  public final AppCompatImageView imageViewBackHabitSort;

  @NonNull
  public final MaterialButtonToggleGroup materialToggleGroupHabitSort;

  @NonNull
  public final RecyclerView recyclerViewHabitSort;

  @NonNull
  public final AppCompatTextView textViewHabitSortTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Stores the views bind found, in the order bind passes them.
   */
  private ActivityHabitSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonHabitSortByName, @NonNull MaterialButton buttonHabitSortManual,
      @NonNull ConstraintLayout constraintLayoutHabitSortTitle,
      @NonNull AppCompatImageView imageViewBackHabitSort,
      @NonNull MaterialButtonToggleGroup materialToggleGroupHabitSort,
      @NonNull RecyclerView recyclerViewHabitSort,
      @NonNull AppCompatTextView textViewHabitSortTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.buttonHabitSortByName = buttonHabitSortByName;
    this.buttonHabitSortManual = buttonHabitSortManual;
    this.constraintLayoutHabitSortTitle = constraintLayoutHabitSortTitle;
    this.imageViewBackHabitSort = imageViewBackHabitSort;
    this.materialToggleGroupHabitSort = materialToggleGroupHabitSort;
    this.recyclerViewHabitSort = recyclerViewHabitSort;
    this.textViewHabitSortTitle = textViewHabitSortTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens in the next step, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_habit_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root attached by the step above remains in parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing all eight ids below, otherwise this throws.
   */
  @NonNull
  public static ActivityHabitSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order decides the reported id: with both buttons missing, the by-name button is named.
      id = R.id.buttonHabitSortByName;
      MaterialButton buttonHabitSortByName = ViewBindings.findChildViewById(rootView, id);
      if (buttonHabitSortByName == null) {
        break missingId;
      }

      id = R.id.buttonHabitSortManual;
      MaterialButton buttonHabitSortManual = ViewBindings.findChildViewById(rootView, id);
      if (buttonHabitSortManual == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHabitSortTitle;
      ConstraintLayout constraintLayoutHabitSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitSortTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackHabitSort;
      AppCompatImageView imageViewBackHabitSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackHabitSort == null) {
        break missingId;
      }

      id = R.id.materialToggleGroupHabitSort;
      MaterialButtonToggleGroup materialToggleGroupHabitSort = ViewBindings.findChildViewById(rootView, id);
      if (materialToggleGroupHabitSort == null) {
        break missingId;
      }

      id = R.id.recyclerViewHabitSort;
      RecyclerView recyclerViewHabitSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHabitSort == null) {
        break missingId;
      }

      id = R.id.textViewHabitSortTitle;
      AppCompatTextView textViewHabitSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitSortTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      // No cast beyond View applies here, so any view class with this id passes the lookup.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHabitSortBinding((ConstraintLayout) rootView, buttonHabitSortByName,
          buttonHabitSortManual, constraintLayoutHabitSortTitle, imageViewBackHabitSort,
          materialToggleGroupHabitSort, recyclerViewHabitSort, textViewHabitSortTitle, view2);
    }
    // Names the id from the failed lookup in package:type/entry form, for example
    // com.app.productive:id/view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
