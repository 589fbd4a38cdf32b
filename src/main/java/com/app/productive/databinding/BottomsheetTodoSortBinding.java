package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class BottomsheetTodoSortBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAutomaticSort;

  @NonNull
  public final ConstraintLayout constraintLayoutManualSort;

  @NonNull
  public final ConstraintLayout constraintLayoutTodoSortTitle;

  /**
   * Typed as AppCompatImageButton, so callers get button behaviour from this field without a cast.
   */
  @NonNull
  public final AppCompatImageButton imageViewBackTodoSort;

  @NonNull
  public final AppCompatRadioButton radioButtonAutomaticSorting;

  @NonNull
  public final AppCompatRadioButton radioButtonByAlphabeticalOrderTodoSortBy;

  @NonNull
  public final AppCompatRadioButton radioButtonByModifiedTodoSortBy;

  @NonNull
  public final AppCompatRadioButton radioButtonManualSorting;

  @NonNull
  public final AppCompatRadioButton radioButtonSortOrderAscending;

  @NonNull
  public final AppCompatRadioButton radioButtonSortOrderDescending;

  @NonNull
  public final AppCompatTextView textViewCriterionInfoTodoSort;

  @NonNull
  public final AppCompatTextView textViewCriterionTodoSort;

  @NonNull
  public final AppCompatTextView textViewOrderInfoTodoSort;

  @NonNull
  public final AppCompatTextView textViewOrderTodoSort;

  @NonNull
  public final AppCompatTextView textViewTodoSortTitle;

  /**
   * Only base View methods are available on this field and view2TodoSort without a cast, because
   * bind asks for plain View.
   */
  @NonNull
  public final View view1TodoSort;

  @NonNull
  public final View view2TodoSort;

  /**
   * Only bind calls this constructor, and it does so after checking all seventeen views for null.
   * That keeps every public field non-null for the life of the instance.
   */
  private BottomsheetTodoSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAutomaticSort,
      @NonNull ConstraintLayout constraintLayoutManualSort,
      @NonNull ConstraintLayout constraintLayoutTodoSortTitle,
      @NonNull AppCompatImageButton imageViewBackTodoSort,
      @NonNull AppCompatRadioButton radioButtonAutomaticSorting,
      @NonNull AppCompatRadioButton radioButtonByAlphabeticalOrderTodoSortBy,
      @NonNull AppCompatRadioButton radioButtonByModifiedTodoSortBy,
      @NonNull AppCompatRadioButton radioButtonManualSorting,
      @NonNull AppCompatRadioButton radioButtonSortOrderAscending,
      @NonNull AppCompatRadioButton radioButtonSortOrderDescending,
      @NonNull AppCompatTextView textViewCriterionInfoTodoSort,
      @NonNull AppCompatTextView textViewCriterionTodoSort,
      @NonNull AppCompatTextView textViewOrderInfoTodoSort,
      @NonNull AppCompatTextView textViewOrderTodoSort,
      @NonNull AppCompatTextView textViewTodoSortTitle, @NonNull View view1TodoSort,
      @NonNull View view2TodoSort) {
    this.rootView = rootView;
    this.constraintLayoutAutomaticSort = constraintLayoutAutomaticSort;
    this.constraintLayoutManualSort = constraintLayoutManualSort;
    this.constraintLayoutTodoSortTitle = constraintLayoutTodoSortTitle;
    this.imageViewBackTodoSort = imageViewBackTodoSort;
    this.radioButtonAutomaticSorting = radioButtonAutomaticSorting;
    this.radioButtonByAlphabeticalOrderTodoSortBy = radioButtonByAlphabeticalOrderTodoSortBy;
    this.radioButtonByModifiedTodoSortBy = radioButtonByModifiedTodoSortBy;
    this.radioButtonManualSorting = radioButtonManualSorting;
    this.radioButtonSortOrderAscending = radioButtonSortOrderAscending;
    this.radioButtonSortOrderDescending = radioButtonSortOrderDescending;
    this.textViewCriterionInfoTodoSort = textViewCriterionInfoTodoSort;
    this.textViewCriterionTodoSort = textViewCriterionTodoSort;
    this.textViewOrderInfoTodoSort = textViewOrderInfoTodoSort;
    this.textViewOrderTodoSort = textViewOrderTodoSort;
    this.textViewTodoSortTitle = textViewTodoSortTitle;
    this.view1TodoSort = view1TodoSort;
    this.view2TodoSort = view2TodoSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTodoSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTodoSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so root is the layout's own root even when a parent is
    // given. Passing parent still lets the inflater give the root layout params of the right type.
    View root = inflater.inflate(R.layout.bottomsheet_todo_sort, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTodoSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every check below follows one pattern: set id, look it up, leave the block if null. The
      // order of the checks only decides which missing view is reported first.
      id = R.id.constraintLayoutAutomaticSort;
      ConstraintLayout constraintLayoutAutomaticSort = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAutomaticSort == null) {
        break missingId;
      }

      id = R.id.constraintLayoutManualSort;
      ConstraintLayout constraintLayoutManualSort = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutManualSort == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTodoSortTitle;
      ConstraintLayout constraintLayoutTodoSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTodoSortTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackTodoSort;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException at this assignment, not a null break.
      AppCompatImageButton imageViewBackTodoSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackTodoSort == null) {
        break missingId;
      }

      id = R.id.radioButtonAutomaticSorting;
      AppCompatRadioButton radioButtonAutomaticSorting = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAutomaticSorting == null) {
        break missingId;
      }

      id = R.id.radioButtonByAlphabeticalOrderTodoSortBy;
      AppCompatRadioButton radioButtonByAlphabeticalOrderTodoSortBy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonByAlphabeticalOrderTodoSortBy == null) {
        break missingId;
      }

      id = R.id.radioButtonByModifiedTodoSortBy;
      AppCompatRadioButton radioButtonByModifiedTodoSortBy = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonByModifiedTodoSortBy == null) {
        break missingId;
      }

      id = R.id.radioButtonManualSorting;
      AppCompatRadioButton radioButtonManualSorting = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonManualSorting == null) {
        break missingId;
      }

      id = R.id.radioButtonSortOrderAscending;
      AppCompatRadioButton radioButtonSortOrderAscending = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSortOrderAscending == null) {
        break missingId;
      }

      id = R.id.radioButtonSortOrderDescending;
      AppCompatRadioButton radioButtonSortOrderDescending = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSortOrderDescending == null) {
        break missingId;
      }

      id = R.id.textViewCriterionInfoTodoSort;
      AppCompatTextView textViewCriterionInfoTodoSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewCriterionInfoTodoSort == null) {
        break missingId;
      }

      id = R.id.textViewCriterionTodoSort;
      AppCompatTextView textViewCriterionTodoSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewCriterionTodoSort == null) {
        break missingId;
      }

      id = R.id.textViewOrderInfoTodoSort;
      AppCompatTextView textViewOrderInfoTodoSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderInfoTodoSort == null) {
        break missingId;
      }

      id = R.id.textViewOrderTodoSort;
      AppCompatTextView textViewOrderTodoSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTodoSort == null) {
        break missingId;
      }

      id = R.id.textViewTodoSortTitle;
      AppCompatTextView textViewTodoSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodoSortTitle == null) {
        break missingId;
      }

      id = R.id.view1TodoSort;
      // Any view class satisfies this lookup, so only the absence of the id can fail it.
      View view1TodoSort = ViewBindings.findChildViewById(rootView, id);
      if (view1TodoSort == null) {
        break missingId;
      }

      id = R.id.view2TodoSort;
      View view2TodoSort = ViewBindings.findChildViewById(rootView, id);
      if (view2TodoSort == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. The cast throws ClassCastException
      // when the layout root is not a ConstraintLayout.
      return new BottomsheetTodoSortBinding((ConstraintLayout) rootView,
          constraintLayoutAutomaticSort, constraintLayoutManualSort, constraintLayoutTodoSortTitle,
          imageViewBackTodoSort, radioButtonAutomaticSorting,
          radioButtonByAlphabeticalOrderTodoSortBy, radioButtonByModifiedTodoSortBy,
          radioButtonManualSorting, radioButtonSortOrderAscending, radioButtonSortOrderDescending,
          textViewCriterionInfoTodoSort, textViewCriterionTodoSort, textViewOrderInfoTodoSort,
          textViewOrderTodoSort, textViewTodoSortTitle, view1TodoSort, view2TodoSort);
    }
    // id is the first id that failed. For example, if both radioButtonManualSorting and
    // view2TodoSort are missing, the block exits at the manual sorting check, the message names
    // only that id in its package:type/entry form, and view2TodoSort is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
