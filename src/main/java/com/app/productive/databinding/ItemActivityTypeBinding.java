/*
 * Binds the item_activity_type layout, an image view and a text view under a ConstraintLayout
 * root. An instance is built only by bind, either directly on an existing view or through the
 * inflate overloads. bind fails with a NullPointerException naming the first child id it cannot
 * find, so both fields are always set on a returned binding.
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

public final class ItemActivityTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewItemActivityType;

  @NonNull
  public final AppCompatTextView textViewItemActivityType;

  private ItemActivityTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewItemActivityType,
      @NonNull AppCompatTextView textViewItemActivityType) {
    this.rootView = rootView;
    this.imageViewItemActivityType = imageViewItemActivityType;
    this.textViewItemActivityType = textViewItemActivityType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; if attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_activity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Searched first, so if both children are missing the error names this image view's id.
      id = R.id.imageViewItemActivityType;
      AppCompatImageView imageViewItemActivityType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemActivityType == null) {
        break missingId;
      }

      id = R.id.textViewItemActivityType;
      AppCompatTextView textViewItemActivityType = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemActivityType == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemActivityTypeBinding((ConstraintLayout) rootView, imageViewItemActivityType,
          textViewItemActivityType);
    }
    // The resource name of whichever id was current at the break goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
