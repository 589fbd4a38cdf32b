/*
 * Binds the item_color layout, a single plain View under a ConstraintLayout root. Both inflate
 * overloads pass the tree to bind. bind finds the view by id and either returns the binding or
 * throws a NullPointerException naming that id.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewItemColor;

  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull View viewItemColor) {
    this.rootView = rootView;
    this.viewItemColor = viewItemColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.viewItemColor;
      // Any view type is accepted for this id, since the expected type is View itself.
      View viewItemColor = ViewBindings.findChildViewById(rootView, id);
      if (viewItemColor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this unchecked cast throws ClassCastException.
      return new ItemColorBinding((ConstraintLayout) rootView, viewItemColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
