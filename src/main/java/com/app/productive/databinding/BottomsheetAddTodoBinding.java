package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

public final class BottomsheetAddTodoBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so bind only works on a layout whose root is a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonAddTaskAddTodo;

  @NonNull
  public final MaterialButton buttonSelectGroupAddTodo;

  @NonNull
  public final AppCompatEditText editTextAddTodo;

  @NonNull
  public final AppCompatImageView imageViewAlarmAddTodo;

  /**
   * Although the name reads as an image view, this holds an AppCompatImageButton, and bind looks
   * it up as one.
   */
  @NonNull
  public final AppCompatImageButton imageViewBackAddTodo;

  @NonNull
  public final AppCompatImageView imageViewCalenderAddTodo;

  @NonNull
  public final AppCompatImageView imageViewColorAddTodo;

  @NonNull
  public final AppCompatImageView imageViewPinAddTodo;

  @NonNull
  public final AppCompatTextView textViewDateAddTodo;

  @NonNull
  public final AppCompatTextView textViewTodayAddTodo;

  @NonNull
  public final AppCompatTextView textViewTomorrowAddTodo;

  /**
   * view1AddTodo and view2AddTodo are bound as plain View, so callers get only the base View API
   * on them, such as visibility or background, with no widget-specific methods.
   */
  @NonNull
  public final View view1AddTodo;

  @NonNull
  public final View view2AddTodo;

  /**
   * Takes the root and all thirteen children already resolved; bind is the only caller, so none of
   * them can be null here.
   */
  private BottomsheetAddTodoBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonAddTaskAddTodo,
      @NonNull MaterialButton buttonSelectGroupAddTodo,
      @NonNull AppCompatEditText editTextAddTodo,
      @NonNull AppCompatImageView imageViewAlarmAddTodo,
      @NonNull AppCompatImageButton imageViewBackAddTodo,
      @NonNull AppCompatImageView imageViewCalenderAddTodo,
      @NonNull AppCompatImageView imageViewColorAddTodo,
      @NonNull AppCompatImageView imageViewPinAddTodo,
      @NonNull AppCompatTextView textViewDateAddTodo,
      @NonNull AppCompatTextView textViewTodayAddTodo,
      @NonNull AppCompatTextView textViewTomorrowAddTodo,
      @NonNull View view1AddTodo, @NonNull View view2AddTodo) {
    this.rootView = rootView;
    this.buttonAddTaskAddTodo = buttonAddTaskAddTodo;
    this.buttonSelectGroupAddTodo = buttonSelectGroupAddTodo;
    this.editTextAddTodo = editTextAddTodo;
    this.imageViewAlarmAddTodo = imageViewAlarmAddTodo;
    this.imageViewBackAddTodo = imageViewBackAddTodo;
    this.imageViewCalenderAddTodo = imageViewCalenderAddTodo;
    this.imageViewColorAddTodo = imageViewColorAddTodo;
    this.imageViewPinAddTodo = imageViewPinAddTodo;
    this.textViewDateAddTodo = textViewDateAddTodo;
    this.textViewTodayAddTodo = textViewTodayAddTodo;
    this.textViewTomorrowAddTodo = textViewTomorrowAddTodo;
    this.view1AddTodo = view1AddTodo;
    this.view2AddTodo = view2AddTodo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, which suits a bottom sheet whose content view is set
    // separately from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout parameters for the root. Attaching
    // happens on the next lines, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_add_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddTodoBinding bind(@NonNull View rootView) {
    // Twelve ids are checked one after another against the tree under rootView before the final
    // constructor call can run.
    int id;
    missingId: {
      id = R.id.buttonAddTaskAddTodo;
      MaterialButton buttonAddTaskAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddTaskAddTodo == null) {
        break missingId;
      }

      id = R.id.buttonSelectGroupAddTodo;
      MaterialButton buttonSelectGroupAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectGroupAddTodo == null) {
        break missingId;
      }

      id = R.id.editTextAddTodo;
      AppCompatEditText editTextAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddTodo == null) {
        break missingId;
      }

      id = R.id.imageViewAlarmAddTodo;
      AppCompatImageView imageViewAlarmAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlarmAddTodo == null) {
        break missingId;
      }

      // Searching for R.id.imageViewBackAddTodo yields an AppCompatImageButton here. A view of any
      // other class under this id makes the assignment throw a ClassCastException.
      id = R.id.imageViewBackAddTodo;
      AppCompatImageButton imageViewBackAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackAddTodo == null) {
        break missingId;
      }

      id = R.id.imageViewCalenderAddTodo;
      AppCompatImageView imageViewCalenderAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalenderAddTodo == null) {
        break missingId;
      }

      id = R.id.imageViewColorAddTodo;
      AppCompatImageView imageViewColorAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewColorAddTodo == null) {
        break missingId;
      }

      id = R.id.imageViewPinAddTodo;
      AppCompatImageView imageViewPinAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPinAddTodo == null) {
        break missingId;
      }

      id = R.id.textViewDateAddTodo;
      AppCompatTextView textViewDateAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateAddTodo == null) {
        break missingId;
      }

      id = R.id.textViewTodayAddTodo;
      AppCompatTextView textViewTodayAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodayAddTodo == null) {
        break missingId;
      }

      id = R.id.textViewTomorrowAddTodo;
      AppCompatTextView textViewTomorrowAddTodo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTomorrowAddTodo == null) {
        break missingId;
      }

      // These two lookups accept any View subclass, so only a missing id, not a class mismatch,
      // can stop them.
      id = R.id.view1AddTodo;
      View view1AddTodo = ViewBindings.findChildViewById(rootView, id);
      if (view1AddTodo == null) {
        break missingId;
      }

      id = R.id.view2AddTodo;
      View view2AddTodo = ViewBindings.findChildViewById(rootView, id);
      if (view2AddTodo == null) {
        break missingId;
      }

      // All thirteen children are non-null at this point. rootView is cast to ScrollView, which
      // throws a ClassCastException if a different root is passed in.
      return new BottomsheetAddTodoBinding((ScrollView) rootView, buttonAddTaskAddTodo,
          buttonSelectGroupAddTodo, editTextAddTodo, imageViewAlarmAddTodo, imageViewBackAddTodo,
          imageViewCalenderAddTodo, imageViewColorAddTodo, imageViewPinAddTodo,
          textViewDateAddTodo, textViewTodayAddTodo, textViewTomorrowAddTodo, view1AddTodo,
          view2AddTodo);
    }
    // id holds whichever lookup failed first. If the first eleven succeed and view1AddTodo is
    // missing, the message names R.id.view1AddTodo and view2AddTodo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
