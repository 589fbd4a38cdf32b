package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

public final class BottomsheetAddTodoGroupBinding implements ViewBinding {
  /**
   * The same object bind received, kept for getRoot. The cast in bind requires it to be a
   * ConstraintLayout, which also lets the Group helpers below work on its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddTodoGroup;

  @NonNull
  public final ConstraintLayout constraintLayoutAddTodoGroupTitle;

  @NonNull
  public final AppCompatEditText editTextGroupNameAddTodoGroup;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so changing
   * visibility on this one field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupItemsAddTodoGroup;

  /**
   * A second Group, separate from the one above, so its referenced views can be shown or hidden
   * independently. The lower-case "delete" in the name must match the layout id exactly.
   */
  @NonNull
  public final Group groupItemsdeleteTodoGroup;

  @NonNull
  public final AppCompatImageView imageViewBackAddTodoGroup;

  /**
   * A RecyclerView displays nothing until the caller gives it a layout manager and an adapter. The
   * binding only supplies the view.
   */
  @NonNull
  public final RecyclerView recyclerViewColorTodoGroup;

  @NonNull
  public final AppCompatTextView textViewAddTodoGroupTitle;

  @NonNull
  public final AppCompatTextView textViewColorTagAddTodoGroup;

  @NonNull
  public final AppCompatTextView textViewColorTagInfoAddTodoGroup;

  @NonNull
  public final AppCompatTextView textViewDeleteAddTodoGroup;

  @NonNull
  public final AppCompatTextView textViewDeleteGroupAddTodoGroup;

  @NonNull
  public final AppCompatTextView textViewGroupNameAddTodoGroup;

  @NonNull
  public final AppCompatTextView textViewMoveAllTaskAddTodoGroup;

  @NonNull
  public final AppCompatTextView textViewTaskManagementAddTodoGroup;

  /**
   * Three plain View children bound without a specific widget type. A class mismatch can never
   * fail for these, only a missing id.
   */
  @NonNull
  public final View view1AddTodoGroup;

  @NonNull
  public final View view2AddTodoGroup;

  @NonNull
  public final View view3AddTodoGroup;

  /**
   * Private and reached only from bind, after all eighteen views have been found. Its parameter
   * order matches the argument order in bind's final call, and a swap between two arguments of the
   * same type would not be caught at compile time.
   */
  private BottomsheetAddTodoGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddTodoGroup,
      @NonNull ConstraintLayout constraintLayoutAddTodoGroupTitle,
      @NonNull AppCompatEditText editTextGroupNameAddTodoGroup,
      @NonNull Group groupItemsAddTodoGroup, @NonNull Group groupItemsdeleteTodoGroup,
      @NonNull AppCompatImageView imageViewBackAddTodoGroup,
      @NonNull RecyclerView recyclerViewColorTodoGroup,
      @NonNull AppCompatTextView textViewAddTodoGroupTitle,
      @NonNull AppCompatTextView textViewColorTagAddTodoGroup,
      @NonNull AppCompatTextView textViewColorTagInfoAddTodoGroup,
      @NonNull AppCompatTextView textViewDeleteAddTodoGroup,
      @NonNull AppCompatTextView textViewDeleteGroupAddTodoGroup,
      @NonNull AppCompatTextView textViewGroupNameAddTodoGroup,
      @NonNull AppCompatTextView textViewMoveAllTaskAddTodoGroup,
      @NonNull AppCompatTextView textViewTaskManagementAddTodoGroup,
      @NonNull View view1AddTodoGroup, @NonNull View view2AddTodoGroup,
      @NonNull View view3AddTodoGroup) {
    this.rootView = rootView;
    this.buttonAddTodoGroup = buttonAddTodoGroup;
    this.constraintLayoutAddTodoGroupTitle = constraintLayoutAddTodoGroupTitle;
    this.editTextGroupNameAddTodoGroup = editTextGroupNameAddTodoGroup;
    this.groupItemsAddTodoGroup = groupItemsAddTodoGroup;
    this.groupItemsdeleteTodoGroup = groupItemsdeleteTodoGroup;
    this.imageViewBackAddTodoGroup = imageViewBackAddTodoGroup;
    this.recyclerViewColorTodoGroup = recyclerViewColorTodoGroup;
    this.textViewAddTodoGroupTitle = textViewAddTodoGroupTitle;
    this.textViewColorTagAddTodoGroup = textViewColorTagAddTodoGroup;
    this.textViewColorTagInfoAddTodoGroup = textViewColorTagInfoAddTodoGroup;
    this.textViewDeleteAddTodoGroup = textViewDeleteAddTodoGroup;
    this.textViewDeleteGroupAddTodoGroup = textViewDeleteGroupAddTodoGroup;
    this.textViewGroupNameAddTodoGroup = textViewGroupNameAddTodoGroup;
    this.textViewMoveAllTaskAddTodoGroup = textViewMoveAllTaskAddTodoGroup;
    this.textViewTaskManagementAddTodoGroup = textViewTaskManagementAddTodoGroup;
    this.view1AddTodoGroup = view1AddTodoGroup;
    this.view2AddTodoGroup = view2AddTodoGroup;
    this.view3AddTodoGroup = view3AddTodoGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddTodoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddTodoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the layout's root and not the parent. The manual
    // addView below then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_add_todo_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddTodoGroupBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after any break, it still holds the id
    // whose lookup returned null.
    int id;
    missingId: {
      id = R.id.buttonAddTodoGroup;
      MaterialButton buttonAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddTodoGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddTodoGroupTitle;
      ConstraintLayout constraintLayoutAddTodoGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddTodoGroupTitle == null) {
        break missingId;
      }

      id = R.id.editTextGroupNameAddTodoGroup;
      AppCompatEditText editTextGroupNameAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (editTextGroupNameAddTodoGroup == null) {
        break missingId;
      }

      // Group and RecyclerView are looked up the same way as ordinary views. A view of another
      // class registered under one of these ids ends in a ClassCastException at the assignment,
      // not a break.
      id = R.id.groupItemsAddTodoGroup;
      Group groupItemsAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupItemsAddTodoGroup == null) {
        break missingId;
      }

      id = R.id.groupItemsdeleteTodoGroup;
      Group groupItemsdeleteTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupItemsdeleteTodoGroup == null) {
        break missingId;
      }

      id = R.id.imageViewBackAddTodoGroup;
      AppCompatImageView imageViewBackAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackAddTodoGroup == null) {
        break missingId;
      }

      // The search covers the tree beneath rootView, so the RecyclerView need not be a direct
      // child of the root.
      id = R.id.recyclerViewColorTodoGroup;
      RecyclerView recyclerViewColorTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColorTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewAddTodoGroupTitle;
      AppCompatTextView textViewAddTodoGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddTodoGroupTitle == null) {
        break missingId;
      }

      id = R.id.textViewColorTagAddTodoGroup;
      AppCompatTextView textViewColorTagAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewColorTagAddTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewColorTagInfoAddTodoGroup;
      AppCompatTextView textViewColorTagInfoAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewColorTagInfoAddTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewDeleteAddTodoGroup;
      AppCompatTextView textViewDeleteAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteAddTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewDeleteGroupAddTodoGroup;
      AppCompatTextView textViewDeleteGroupAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteGroupAddTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewGroupNameAddTodoGroup;
      AppCompatTextView textViewGroupNameAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupNameAddTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewMoveAllTaskAddTodoGroup;
      AppCompatTextView textViewMoveAllTaskAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveAllTaskAddTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewTaskManagementAddTodoGroup;
      AppCompatTextView textViewTaskManagementAddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaskManagementAddTodoGroup == null) {
        break missingId;
      }

      // Checks for the three plain views come last. A layout missing only view3AddTodoGroup still
      // passes seventeen lookups before failing here.
      id = R.id.view1AddTodoGroup;
      View view1AddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (view1AddTodoGroup == null) {
        break missingId;
      }

      id = R.id.view2AddTodoGroup;
      View view2AddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (view2AddTodoGroup == null) {
        break missingId;
      }

      id = R.id.view3AddTodoGroup;
      View view3AddTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (view3AddTodoGroup == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded. The ConstraintLayout cast throws if bind was
      // given a root of a different class.
      return new BottomsheetAddTodoGroupBinding((ConstraintLayout) rootView, buttonAddTodoGroup,
          constraintLayoutAddTodoGroupTitle, editTextGroupNameAddTodoGroup, groupItemsAddTodoGroup,
          groupItemsdeleteTodoGroup, imageViewBackAddTodoGroup, recyclerViewColorTodoGroup,
          textViewAddTodoGroupTitle, textViewColorTagAddTodoGroup, textViewColorTagInfoAddTodoGroup,
          textViewDeleteAddTodoGroup, textViewDeleteGroupAddTodoGroup, textViewGroupNameAddTodoGroup,
          textViewMoveAllTaskAddTodoGroup, textViewTaskManagementAddTodoGroup, view1AddTodoGroup,
          view2AddTodoGroup, view3AddTodoGroup);
    }
    // The message reports only the first missing view. If several ids are absent, fixing one and
    // rerunning reveals the next in declaration order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
