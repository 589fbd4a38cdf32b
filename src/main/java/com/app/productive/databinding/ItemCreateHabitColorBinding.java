/*
 * Binds the item_create_habit_color layout, one image view under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass the root to bind. bind searches for the image view
 * by id and returns a binding only if it exists, otherwise throwing a NullPointerException naming
 * the id.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class ItemCreateHabitColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewHabitColor;

  private ItemCreateHabitColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewHabitColor) {
    this.rootView = rootView;
    this.imageViewHabitColor = imageViewHabitColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateHabitColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateHabitColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true then adds the root to parent, which must not
    // be null in that case.
    View root = inflater.inflate(R.layout.item_create_habit_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateHabitColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only required child, so the failure message can name no other id.
      id = R.id.imageViewHabitColor;
      AppCompatImageView imageViewHabitColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitColor == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type fails here with
      // ClassCastException.
      return new ItemCreateHabitColorBinding((ConstraintLayout) rootView, imageViewHabitColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
