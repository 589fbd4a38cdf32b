/*
 * Binds the add-count bottom sheet layout to seven typed child views plus its ConstraintLayout
 * root. Callers either inflate R.layout.bottomsheet_add_count, which then delegates to bind, or
 * call bind on a view tree they already have. bind resolves every child id in a fixed order and
 * only builds an instance when all seven are found. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the same views for its whole life.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

public final class BottomsheetAddCountBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to ConstraintLayout; getRoot hands it back for
   * use as the sheet's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddCount;

  @NonNull
  public final ConstraintLayout constraintLayoutAddCount;

  @NonNull
  public final ConstraintLayout constraintLayoutAddCountTitle;

  @NonNull
  public final AppCompatEditText editTextEnterValueAddCount;

  @NonNull
  public final AppCompatImageView imageViewBackAddCount;

  @NonNull
  public final AppCompatTextView textViewAddCountTitle;

  @NonNull
  public final AppCompatTextView textViewEnterValueAddCount;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument has already been found and is non-null.
   */
  private BottomsheetAddCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddCount,
      @NonNull ConstraintLayout constraintLayoutAddCount,
      @NonNull ConstraintLayout constraintLayoutAddCountTitle,
      @NonNull AppCompatEditText editTextEnterValueAddCount,
      @NonNull AppCompatImageView imageViewBackAddCount,
      @NonNull AppCompatTextView textViewAddCountTitle,
      @NonNull AppCompatTextView textViewEnterValueAddCount) {
    this.rootView = rootView;
    this.buttonAddCount = buttonAddCount;
    this.constraintLayoutAddCount = constraintLayoutAddCount;
    this.constraintLayoutAddCountTitle = constraintLayoutAddCountTitle;
    this.editTextEnterValueAddCount = editTextEnterValueAddCount;
    this.imageViewBackAddCount = imageViewBackAddCount;
    this.textViewAddCountTitle = textViewAddCountTitle;
    this.textViewEnterValueAddCount = textViewEnterValueAddCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root then gets no layout parameters from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. If attachToParent is true, the root is added afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_add_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddCountBinding bind(@NonNull View rootView) {
    int id;
    // Each child is looked up beneath rootView, in declaration order, and the first null stops the
    // search. For example, if buttonAddCount and constraintLayoutAddCount are found but the third
    // lookup fails, id still holds R.id.constraintLayoutAddCountTitle, so the message names that
    // view and the last four ids are never checked.
    missingId: {
      id = R.id.buttonAddCount;
      // The lookup result is generic, so if a view of a different class carries this id, the
      // assignment to MaterialButton fails with a ClassCastException instead of returning null.
      MaterialButton buttonAddCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCount == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddCount;
      ConstraintLayout constraintLayoutAddCount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddCount == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddCountTitle;
      ConstraintLayout constraintLayoutAddCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddCountTitle == null) {
        break missingId;
      }

      id = R.id.editTextEnterValueAddCount;
      AppCompatEditText editTextEnterValueAddCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnterValueAddCount == null) {
        break missingId;
      }

      id = R.id.imageViewBackAddCount;
      AppCompatImageView imageViewBackAddCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackAddCount == null) {
        break missingId;
      }

      id = R.id.textViewAddCountTitle;
      AppCompatTextView textViewAddCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddCountTitle == null) {
        break missingId;
      }

      id = R.id.textViewEnterValueAddCount;
      AppCompatTextView textViewEnterValueAddCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterValueAddCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws a ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new BottomsheetAddCountBinding((ConstraintLayout) rootView, buttonAddCount,
          constraintLayoutAddCount, constraintLayoutAddCountTitle, editTextEnterValueAddCount,
          imageViewBackAddCount, textViewAddCountTitle, textViewEnterValueAddCount);
    }
    // getResourceName gives the full package, type and entry name of the missing id, so the
    // message shows which view was absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
