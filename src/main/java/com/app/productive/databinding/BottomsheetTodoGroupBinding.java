/*
 * Binds the to-do group bottom-sheet layout, giving callers its root ConstraintLayout and eleven
 * child views, among them a RecyclerView and an AppCompatImageButton. inflate builds the view tree
 * without attaching it, optionally adds it to the parent, then passes the root to bind. bind finds
 * each view by ID and builds the binding only when all eleven exist; otherwise it throws and names
 * the first missing ID. Fields are final and set once, so each binding belongs to the single view
 * tree it was built from.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class BottomsheetTodoGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutGroupListTodoGroup;

  @NonNull
  public final ConstraintLayout constraintLayoutGroupMGTTodoGroup;

  @NonNull
  public final ConstraintLayout constraintLayoutTodoGroupTitle;

  /**
   * Typed as AppCompatImageButton despite the imageView prefix, so the layout must declare an
   * image button for this ID or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageButton imageViewBackTodoGroup;

  /**
   * This class configures nothing on the RecyclerView; any adapter or layout manager is set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerViewTodoGroupList;

  @NonNull
  public final AppCompatTextView textViewGroupListInfoTodoGroup;

  @NonNull
  public final AppCompatTextView textViewGroupListTodoGroup;

  @NonNull
  public final AppCompatTextView textViewGroupMGTInfoTodoGroup;

  @NonNull
  public final AppCompatTextView textViewGroupMGTTodoGroup;

  @NonNull
  public final AppCompatTextView textViewNewGroupTodoGroup;

  @NonNull
  public final AppCompatTextView textViewTodoGroupTitle;

  /**
   * Private, so bind is the only way to construct a binding. Arguments are matched by position,
   * and several share the AppCompatTextView type, so a reordering in bind would compile but swap
   * views.
   */
  private BottomsheetTodoGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutGroupListTodoGroup,
      @NonNull ConstraintLayout constraintLayoutGroupMGTTodoGroup,
      @NonNull ConstraintLayout constraintLayoutTodoGroupTitle,
      @NonNull AppCompatImageButton imageViewBackTodoGroup,
      @NonNull RecyclerView recyclerViewTodoGroupList,
      @NonNull AppCompatTextView textViewGroupListInfoTodoGroup,
      @NonNull AppCompatTextView textViewGroupListTodoGroup,
      @NonNull AppCompatTextView textViewGroupMGTInfoTodoGroup,
      @NonNull AppCompatTextView textViewGroupMGTTodoGroup,
      @NonNull AppCompatTextView textViewNewGroupTodoGroup,
      @NonNull AppCompatTextView textViewTodoGroupTitle) {
    this.rootView = rootView;
    this.constraintLayoutGroupListTodoGroup = constraintLayoutGroupListTodoGroup;
    this.constraintLayoutGroupMGTTodoGroup = constraintLayoutGroupMGTTodoGroup;
    this.constraintLayoutTodoGroupTitle = constraintLayoutTodoGroupTitle;
    this.imageViewBackTodoGroup = imageViewBackTodoGroup;
    this.recyclerViewTodoGroupList = recyclerViewTodoGroupList;
    this.textViewGroupListInfoTodoGroup = textViewGroupListInfoTodoGroup;
    this.textViewGroupListTodoGroup = textViewGroupListTodoGroup;
    this.textViewGroupMGTInfoTodoGroup = textViewGroupMGTInfoTodoGroup;
    this.textViewGroupMGTTodoGroup = textViewGroupMGTTodoGroup;
    this.textViewNewGroupTodoGroup = textViewNewGroupTodoGroup;
    this.textViewTodoGroupTitle = textViewTodoGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTodoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTodoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always receives the layout's root. A non-null
    // parent still lends its layout params.
    View root = inflater.inflate(R.layout.bottomsheet_todo_group, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTodoGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so a break carries out the ID of the first
    // view not found. For example, if recyclerViewTodoGroupList is absent, the three layouts and
    // the button are checked first and the error names the RecyclerView's ID.
    missingId: {
      id = R.id.constraintLayoutGroupListTodoGroup;
      ConstraintLayout constraintLayoutGroupListTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGroupListTodoGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGroupMGTTodoGroup;
      ConstraintLayout constraintLayoutGroupMGTTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutGroupMGTTodoGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTodoGroupTitle;
      ConstraintLayout constraintLayoutTodoGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTodoGroupTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackTodoGroup;
      AppCompatImageButton imageViewBackTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackTodoGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewTodoGroupList;
      RecyclerView recyclerViewTodoGroupList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTodoGroupList == null) {
        break missingId;
      }

      id = R.id.textViewGroupListInfoTodoGroup;
      AppCompatTextView textViewGroupListInfoTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupListInfoTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewGroupListTodoGroup;
      AppCompatTextView textViewGroupListTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupListTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewGroupMGTInfoTodoGroup;
      AppCompatTextView textViewGroupMGTInfoTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupMGTInfoTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewGroupMGTTodoGroup;
      AppCompatTextView textViewGroupMGTTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupMGTTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewNewGroupTodoGroup;
      AppCompatTextView textViewNewGroupTodoGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewGroupTodoGroup == null) {
        break missingId;
      }

      id = R.id.textViewTodoGroupTitle;
      AppCompatTextView textViewTodoGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodoGroupTitle == null) {
        break missingId;
      }

      // Reached only if all eleven lookups returned non-null. The cast requires the layout's root
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new BottomsheetTodoGroupBinding((ConstraintLayout) rootView,
          constraintLayoutGroupListTodoGroup, constraintLayoutGroupMGTTodoGroup,
          constraintLayoutTodoGroupTitle, imageViewBackTodoGroup, recyclerViewTodoGroupList,
          textViewGroupListInfoTodoGroup, textViewGroupListTodoGroup, textViewGroupMGTInfoTodoGroup,
          textViewGroupMGTTodoGroup, textViewNewGroupTodoGroup, textViewTodoGroupTitle);
    }
    // Maps the numeric ID held in id to its package:type/entry resource name, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
