/*
 * Wraps R.layout.item_sort_habits, whose ConstraintLayout root also serves as the field
 * constraintLayoutItemSortHabits, next to an icon and a text view. inflate builds the tree and
 * calls bind. bind first takes the root by cast, then looks up the two children by id, and throws
 * an exception naming the first id it cannot find. On success, getRoot() and
 * constraintLayoutItemSortHabits return the same object.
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

public final class ItemSortHabitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by searching the children.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutItemSortHabits;

  @NonNull
  public final AppCompatImageView imageViewSortHabitIcon;

  @NonNull
  public final AppCompatTextView textViewItemSortHabits;

  /**
   * Private; bind passes the root twice, once as rootView and once as this layout.
   */
  private ItemSortHabitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItemSortHabits,
      @NonNull AppCompatImageView imageViewSortHabitIcon,
      @NonNull AppCompatTextView textViewItemSortHabits) {
    this.rootView = rootView;
    this.constraintLayoutItemSortHabits = constraintLayoutItemSortHabits;
    this.imageViewSortHabitIcon = imageViewSortHabitIcon;
    this.textViewItemSortHabits = textViewItemSortHabits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.item_sort_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortHabitsBinding bind(@NonNull View rootView) {
    // No value is given here; every break below comes after an assignment, so id is always set
    // when the throw is reached.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either child
      // is looked up.
      ConstraintLayout constraintLayoutItemSortHabits = (ConstraintLayout) rootView;

      // The icon is checked before the text view, so when both are missing only the icon's id is
      // reported.
      id = R.id.imageViewSortHabitIcon;
      AppCompatImageView imageViewSortHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSortHabitIcon == null) {
        break missingId;
      }

      id = R.id.textViewItemSortHabits;
      AppCompatTextView textViewItemSortHabits = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSortHabits == null) {
        break missingId;
      }

      // Both children are non-null here; the root is cast again only to match the constructor's
      // parameter type.
      return new ItemSortHabitsBinding((ConstraintLayout) rootView, constraintLayoutItemSortHabits,
          imageViewSortHabitIcon, textViewItemSortHabits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
