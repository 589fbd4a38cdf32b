/*
 * Binds the item_analytics_habits layout, an image view and a text view under a ConstraintLayout
 * root. That root is stored twice, as the private root and as the public
 * constraintLayoutItemAnalyticsHabits field. Both inflate overloads pass the new tree to bind,
 * which looks up the two children by id. bind throws a NullPointerException naming the first one
 * it cannot find.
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

public final class ItemAnalyticsHabitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutItemAnalyticsHabits;

  @NonNull
  public final AppCompatImageView imageViewAnalyticsHabitIcon;

  @NonNull
  public final AppCompatTextView textViewItemAnalyticsHabits;

  private ItemAnalyticsHabitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItemAnalyticsHabits,
      @NonNull AppCompatImageView imageViewAnalyticsHabitIcon,
      @NonNull AppCompatTextView textViewItemAnalyticsHabits) {
    this.rootView = rootView;
    this.constraintLayoutItemAnalyticsHabits = constraintLayoutItemAnalyticsHabits;
    this.imageViewAnalyticsHabitIcon = imageViewAnalyticsHabitIcon;
    this.textViewItemAnalyticsHabits = textViewItemAnalyticsHabits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalyticsHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalyticsHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_analytics_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalyticsHabitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root by cast, with no id lookup, so this view can never be the one reported
      // missing; a root of another type throws ClassCastException here, before any search.
      ConstraintLayout constraintLayoutItemAnalyticsHabits = (ConstraintLayout) rootView;

      // Only the two children are searched; if the icon is missing, id still holds the icon's id
      // at the break.
      id = R.id.imageViewAnalyticsHabitIcon;
      AppCompatImageView imageViewAnalyticsHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnalyticsHabitIcon == null) {
        break missingId;
      }

      id = R.id.textViewItemAnalyticsHabits;
      AppCompatTextView textViewItemAnalyticsHabits = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemAnalyticsHabits == null) {
        break missingId;
      }

      // The root goes in twice, once as the private root and once as the public layout field.
      return new ItemAnalyticsHabitsBinding((ConstraintLayout) rootView,
          constraintLayoutItemAnalyticsHabits, imageViewAnalyticsHabitIcon, textViewItemAnalyticsHabits);
    }
    // Builds the error text from the resource name of the id stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
