/*
 * Wraps the views of the fragment_initial_page_3 layout: an image, a title and three option texts.
 * inflate creates the tree and passes its root to bind. bind checks the five required children one
 * by one and returns an object holding them, or throws, naming the first absent id. The three
 * options are separate public fields, so callers handle each one directly.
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

public final class FragmentInitialPage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewInitial3;

  /**
   * The three option texts are distinct views with distinct ids, and bind requires each of them,
   * so none of the three may be absent from the layout.
   */
  @NonNull
  public final AppCompatTextView initial3Option1;

  @NonNull
  public final AppCompatTextView initial3Option2;

  @NonNull
  public final AppCompatTextView initial3Option3;

  @NonNull
  public final AppCompatTextView textViewTitleInitial3;

  /**
   * Reached only from bind, after every child lookup has returned non-null.
   */
  private FragmentInitialPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewInitial3, @NonNull AppCompatTextView initial3Option1,
      @NonNull AppCompatTextView initial3Option2, @NonNull AppCompatTextView initial3Option3,
      @NonNull AppCompatTextView textViewTitleInitial3) {
    this.rootView = rootView;
    this.imageViewInitial3 = imageViewInitial3;
    this.initial3Option1 = initial3Option1;
    this.initial3Option2 = initial3Option2;
    this.initial3Option3 = initial3Option3;
    this.textViewTitleInitial3 = textViewTitleInitial3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent. The caller must attach the root and cannot rely on
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is attached separately below, so bind sees
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_initial_page_3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialPage3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order. If only initial3Option2 and initial3Option3 were missing, the
      // block is left at initial3Option2, and the message names that id.
      id = R.id.imageViewInitial3;
      AppCompatImageView imageViewInitial3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitial3 == null) {
        break missingId;
      }

      id = R.id.initial3Option1;
      AppCompatTextView initial3Option1 = ViewBindings.findChildViewById(rootView, id);
      if (initial3Option1 == null) {
        break missingId;
      }

      id = R.id.initial3Option2;
      AppCompatTextView initial3Option2 = ViewBindings.findChildViewById(rootView, id);
      if (initial3Option2 == null) {
        break missingId;
      }

      id = R.id.initial3Option3;
      AppCompatTextView initial3Option3 = ViewBindings.findChildViewById(rootView, id);
      if (initial3Option3 == null) {
        break missingId;
      }

      id = R.id.textViewTitleInitial3;
      AppCompatTextView textViewTitleInitial3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleInitial3 == null) {
        break missingId;
      }

      return new FragmentInitialPage3Binding((ConstraintLayout) rootView, imageViewInitial3,
          initial3Option1, initial3Option2, initial3Option3, textViewTitleInitial3);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
