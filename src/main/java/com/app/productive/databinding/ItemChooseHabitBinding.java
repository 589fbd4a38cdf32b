/*
 * Binds the item_choose_habit layout, an image view with a title and a subtitle text view under a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand it to bind. bind looks
 * up the three children in a fixed order and builds the binding only if all are present. A missing
 * child ends in a NullPointerException whose message names that child's id.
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

public final class ItemChooseHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewItemChooseHabit;

  @NonNull
  public final AppCompatTextView textViewSubTitleItemChooseHabit;

  @NonNull
  public final AppCompatTextView textViewTitleItemChooseHabit;

  private ItemChooseHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewItemChooseHabit,
      @NonNull AppCompatTextView textViewSubTitleItemChooseHabit,
      @NonNull AppCompatTextView textViewTitleItemChooseHabit) {
    this.rootView = rootView;
    this.imageViewItemChooseHabit = imageViewItemChooseHabit;
    this.textViewSubTitleItemChooseHabit = textViewSubTitleItemChooseHabit;
    this.textViewTitleItemChooseHabit = textViewTitleItemChooseHabit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation; it is added to only when attachToParent is true, and must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_choose_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseHabitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is image, subtitle, then title: if the subtitle and title are both absent,
      // the error names the subtitle, because its check breaks out first.
      id = R.id.imageViewItemChooseHabit;
      AppCompatImageView imageViewItemChooseHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemChooseHabit == null) {
        break missingId;
      }

      id = R.id.textViewSubTitleItemChooseHabit;
      AppCompatTextView textViewSubTitleItemChooseHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitleItemChooseHabit == null) {
        break missingId;
      }

      id = R.id.textViewTitleItemChooseHabit;
      AppCompatTextView textViewTitleItemChooseHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleItemChooseHabit == null) {
        break missingId;
      }

      // The unchecked cast happens only after all three children were found, so a wrong root type
      // shows up as ClassCastException, not as a missing view.
      return new ItemChooseHabitBinding((ConstraintLayout) rootView, imageViewItemChooseHabit,
          textViewSubTitleItemChooseHabit, textViewTitleItemChooseHabit);
    }
    // The id left in place by the break is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
