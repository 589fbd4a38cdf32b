/*
 * Holds the views of R.layout.item_recurring_task_list: two text views and a plain View, under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves the three ids in
 * order and stops at the first one it cannot find. It then throws an exception naming that id;
 * otherwise it returns an instance whose fields never change.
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

public final class ItemRecurringTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewRecurringPatternTodoRecurringList;

  @NonNull
  public final AppCompatTextView textViewTaskTodoRecurringList;

  /**
   * Declared as plain View, so the layout may use any widget type for this id without the lookup's
   * cast failing.
   */
  @NonNull
  public final View viewColorItemTodoRecurringList;

  /**
   * Private; every argument reaching it has already been checked for null by bind.
   */
  private ItemRecurringTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewRecurringPatternTodoRecurringList,
      @NonNull AppCompatTextView textViewTaskTodoRecurringList,
      @NonNull View viewColorItemTodoRecurringList) {
    this.rootView = rootView;
    this.textViewRecurringPatternTodoRecurringList = textViewRecurringPatternTodoRecurringList;
    this.textViewTaskTodoRecurringList = textViewTaskTodoRecurringList;
    this.viewColorItemTodoRecurringList = viewColorItemTodoRecurringList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecurringTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecurringTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation; it is not modified unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recurring_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecurringTaskListBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside skips the return and lands on the exception after the block.
    missingId: {
      id = R.id.textViewRecurringPatternTodoRecurringList;
      AppCompatTextView textViewRecurringPatternTodoRecurringList = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecurringPatternTodoRecurringList == null) {
        break missingId;
      }

      id = R.id.textViewTaskTodoRecurringList;
      AppCompatTextView textViewTaskTodoRecurringList = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaskTodoRecurringList == null) {
        break missingId;
      }

      id = R.id.viewColorItemTodoRecurringList;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // cast error.
      View viewColorItemTodoRecurringList = ViewBindings.findChildViewById(rootView, id);
      if (viewColorItemTodoRecurringList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast is the one step that can
      // still throw here.
      return new ItemRecurringTaskListBinding((ConstraintLayout) rootView,
          textViewRecurringPatternTodoRecurringList, textViewTaskTodoRecurringList,
          viewColorItemTodoRecurringList);
    }
    // The numeric id is converted to its resource name so the message identifies the view by its
    // layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
