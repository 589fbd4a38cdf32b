/*
 * Inflates or wraps the item_todo_group_list layout and returns its ConstraintLayout root with two
 * text views and a plain View as non-null fields. Each inflate overload inflates without
 * attaching, optionally adds the root to the parent, and passes it to bind. bind is the only
 * caller of the private constructor and builds an instance only once all three children are found.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class ItemTodoGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewCountTodoGroupList;

  @NonNull
  public final AppCompatTextView textViewNameTodoGroupList;

  @NonNull
  public final View viewColorItemTodoGroupList;

  private ItemTodoGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewCountTodoGroupList,
      @NonNull AppCompatTextView textViewNameTodoGroupList,
      @NonNull View viewColorItemTodoGroupList) {
    this.rootView = rootView;
    this.textViewCountTodoGroupList = textViewCountTodoGroupList;
    this.textViewNameTodoGroupList = textViewNameTodoGroupList;
    this.viewColorItemTodoGroupList = viewColorItemTodoGroupList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // the returned view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_todo_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null. If both text views are absent,
    // only textViewCountTodoGroupList is reported.
    missingId: {
      id = R.id.textViewCountTodoGroupList;
      AppCompatTextView textViewCountTodoGroupList = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountTodoGroupList == null) {
        break missingId;
      }

      id = R.id.textViewNameTodoGroupList;
      AppCompatTextView textViewNameTodoGroupList = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameTodoGroupList == null) {
        break missingId;
      }

      id = R.id.viewColorItemTodoGroupList;
      // findChildViewById searches the root's descendants, not the root itself. Because the
      // variable is typed as plain View, any widget carrying this id is accepted.
      View viewColorItemTodoGroupList = ViewBindings.findChildViewById(rootView, id);
      if (viewColorItemTodoGroupList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast fails with ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ItemTodoGroupListBinding((ConstraintLayout) rootView, textViewCountTodoGroupList,
          textViewNameTodoGroupList, viewColorItemTodoGroupList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of whichever id was set last before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
