/*
 * Turns the recurring task list bottom sheet layout into one object holding typed references to
 * its views. Both inflate overloads build the tree from
 * R.layout.bottomsheet_todo_recurring_task_list and pass its root to bind. bind looks up five
 * required children by id and stores them, with the root, in final fields. Callers then read the
 * views through the public fields and the container through getRoot. A missing id makes bind
 * throw, so a binding either holds every view or is not created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class BottomsheetTodoRecurringTaskListBinding implements ViewBinding {
  /**
   * Always the view that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTodoRecurringTaskListTitle;

  @NonNull
  public final AppCompatImageView imageViewBackTodoRecurringTaskList;

  @NonNull
  public final RecyclerView recyclerViewTodoRecurringTaskList;

  @NonNull
  public final AppCompatTextView textViewNoRecurringTask;

  @NonNull
  public final AppCompatTextView textViewTodoRecurringTaskListTitle;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null.
   */
  private BottomsheetTodoRecurringTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutTodoRecurringTaskListTitle,
      @NonNull AppCompatImageView imageViewBackTodoRecurringTaskList,
      @NonNull RecyclerView recyclerViewTodoRecurringTaskList,
      @NonNull AppCompatTextView textViewNoRecurringTask,
      @NonNull AppCompatTextView textViewTodoRecurringTaskListTitle) {
    this.rootView = rootView;
    this.constraintLayoutTodoRecurringTaskListTitle = constraintLayoutTodoRecurringTaskListTitle;
    this.imageViewBackTodoRecurringTaskList = imageViewBackTodoRecurringTaskList;
    this.recyclerViewTodoRecurringTaskList = recyclerViewTodoRecurringTaskList;
    this.textViewNoRecurringTask = textViewNoRecurringTask;
    this.textViewTodoRecurringTaskListTitle = textViewTodoRecurringTaskListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTodoRecurringTaskListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTodoRecurringTaskListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Given a parent, it still builds matching layout
    // params for the root, and its return value stays the layout root rather than parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.bottomsheet_todo_recurring_task_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTodoRecurringTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayoutTodoRecurringTaskListTitle;
      // The lookup searches rootView's children and their subtrees, so an id set only on the root
      // itself is not found. A view of another class under this id fails the cast at this
      // assignment.
      ConstraintLayout constraintLayoutTodoRecurringTaskListTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTodoRecurringTaskListTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackTodoRecurringTaskList;
      AppCompatImageView imageViewBackTodoRecurringTaskList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackTodoRecurringTaskList == null) {
        break missingId;
      }

      id = R.id.recyclerViewTodoRecurringTaskList;
      RecyclerView recyclerViewTodoRecurringTaskList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTodoRecurringTaskList == null) {
        break missingId;
      }

      id = R.id.textViewNoRecurringTask;
      AppCompatTextView textViewNoRecurringTask = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecurringTask == null) {
        break missingId;
      }

      id = R.id.textViewTodoRecurringTaskListTitle;
      AppCompatTextView textViewTodoRecurringTaskListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodoRecurringTaskListTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new BottomsheetTodoRecurringTaskListBinding((ConstraintLayout) rootView,
          constraintLayoutTodoRecurringTaskListTitle, imageViewBackTodoRecurringTaskList,
          recyclerViewTodoRecurringTaskList, textViewNoRecurringTask,
          textViewTodoRecurringTaskListTitle);
    }
    // id still holds the id of the lookup that failed, so the message names that view. For
    // example, if the RecyclerView is absent, id is R.id.recyclerViewTodoRecurringTaskList,
    // getResourceName gives its package:type/entry name, and the two later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
