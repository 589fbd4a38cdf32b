/*
 * Wraps the views of the fragment_initial_page_2 layout: a button, an image, a title text and a
 * TimePicker. The inflate methods build the tree and pass its root to bind. bind requires all four
 * children, checks them in a fixed order, and throws naming the first one it cannot find. Callers
 * then read the picker and the other views through the public fields.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentInitialPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonInitial2;

  @NonNull
  public final AppCompatImageView imageViewInitial2;

  @NonNull
  public final AppCompatTextView textViewTitleInitial2;

  /**
   * The platform TimePicker. Like the other fields, it is non-null on every instance, because bind
   * refuses to build one without it.
   */
  @NonNull
  public final TimePicker timePickerInitial2;

  private FragmentInitialPage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonInitial2, @NonNull AppCompatImageView imageViewInitial2,
      @NonNull AppCompatTextView textViewTitleInitial2, @NonNull TimePicker timePickerInitial2) {
    this.rootView = rootView;
    this.buttonInitial2 = buttonInitial2;
    this.imageViewInitial2 = imageViewInitial2;
    this.textViewTitleInitial2 = textViewTitleInitial2;
    this.timePickerInitial2 = timePickerInitial2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so the returned view is always the layout root, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_initial_page_2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialPage2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides what is reported. If the image and the time picker were both
      // missing, id would hold imageViewInitial2 when the block is left.
      id = R.id.buttonInitial2;
      MaterialButton buttonInitial2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonInitial2 == null) {
        break missingId;
      }

      id = R.id.imageViewInitial2;
      AppCompatImageView imageViewInitial2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitial2 == null) {
        break missingId;
      }

      id = R.id.textViewTitleInitial2;
      AppCompatTextView textViewTitleInitial2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleInitial2 == null) {
        break missingId;
      }

      id = R.id.timePickerInitial2;
      TimePicker timePickerInitial2 = ViewBindings.findChildViewById(rootView, id);
      if (timePickerInitial2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // children were found.
      return new FragmentInitialPage2Binding((ConstraintLayout) rootView, buttonInitial2,
          imageViewInitial2, textViewTitleInitial2, timePickerInitial2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
