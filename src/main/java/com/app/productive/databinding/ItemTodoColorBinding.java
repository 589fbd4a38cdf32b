/*
 * Wraps R.layout.item_todo_color, a ConstraintLayout root with one image view. inflate builds the
 * tree and passes it to bind, which finds the image by id and returns an instance holding it, or
 * throws an exception naming the id if it is absent.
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

public final class ItemTodoColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null in a built instance, because bind throws instead of constructing one without it.
   */
  @NonNull
  public final AppCompatImageView imageViewTodoColor;

  private ItemTodoColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewTodoColor) {
    this.rootView = rootView;
    this.imageViewTodoColor = imageViewTodoColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root get LayoutParams suited to that parent;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_todo_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children, so an image placed as the root itself
      // would not be found.
      id = R.id.imageViewTodoColor;
      AppCompatImageView imageViewTodoColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoColor == null) {
        break missingId;
      }

      // Returning from inside the labeled block skips the exception below; only a failed lookup
      // reaches it.
      return new ItemTodoColorBinding((ConstraintLayout) rootView, imageViewTodoColor);
    }
    // The exception text combines the fixed message with the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
