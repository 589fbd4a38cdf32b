/*
 * Inflates or wraps the item_todo_group_mgt layout and exposes its ConstraintLayout root with a
 * delete image and two text views as non-null fields. The inflate overloads differ only in the
 * parent and attach flag they pass. Both finish in bind, which resolves each child, throws on the
 * first missing one, and only then calls the private constructor.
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

public final class ItemTodoGroupMgtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewDeleteTodoGroupMGT;

  @NonNull
  public final AppCompatTextView textViewGoTodoGroupMGT;

  @NonNull
  public final AppCompatTextView textViewNameTodoGroupMGT;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private ItemTodoGroupMgtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewDeleteTodoGroupMGT,
      @NonNull AppCompatTextView textViewGoTodoGroupMGT,
      @NonNull AppCompatTextView textViewNameTodoGroupMGT) {
    this.rootView = rootView;
    this.imageViewDeleteTodoGroupMGT = imageViewDeleteTodoGroupMGT;
    this.textViewGoTodoGroupMGT = textViewGoTodoGroupMGT;
    this.textViewNameTodoGroupMGT = textViewNameTodoGroupMGT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoGroupMgtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller must add getRoot() to a hierarchy
    // itself if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoGroupMgtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root instead of the parent. The manual
    // addView then attaches it only on request, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.item_todo_group_mgt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoGroupMgtBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view that was not found. The code after the block turns that id
    // into the error message.
    missingId: {
      id = R.id.imageViewDeleteTodoGroupMGT;
      AppCompatImageView imageViewDeleteTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteTodoGroupMGT == null) {
        break missingId;
      }

      id = R.id.textViewGoTodoGroupMGT;
      // Only reached once the delete image exists. Views are checked in this fixed order, so the
      // first absent one is the one reported.
      AppCompatTextView textViewGoTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoTodoGroupMGT == null) {
        break missingId;
      }

      id = R.id.textViewNameTodoGroupMGT;
      AppCompatTextView textViewNameTodoGroupMGT = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameTodoGroupMGT == null) {
        break missingId;
      }

      // The three lookups all succeeded. The root cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ItemTodoGroupMgtBinding((ConstraintLayout) rootView, imageViewDeleteTodoGroupMGT,
          textViewGoTodoGroupMGT, textViewNameTodoGroupMGT);
    }
    // The message ends with the full resource name of the missing id, e.g. one ending in
    // id/textViewNameTodoGroupMGT when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
