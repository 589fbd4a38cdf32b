/*
 * Holds typed references to the seven views of the fragment_initial_page_5 layout: three option
 * images, three option texts and a title. Inflation goes through either inflate overload and
 * always finishes in bind, which can also wrap a tree that is already inflated. Each child is
 * found by id in a fixed order before construction, so a returned instance never has an unset
 * field.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentInitialPage5Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewInitial5Option1;

  @NonNull
  public final ShapeableImageView imageViewInitial5Option2;

  @NonNull
  public final ShapeableImageView imageViewInitial5Option3;

  @NonNull
  public final AppCompatTextView initial5Option1;

  @NonNull
  public final AppCompatTextView initial5Option2;

  @NonNull
  public final AppCompatTextView initial5Option3;

  @NonNull
  public final AppCompatTextView textViewTitleInitial5;

  /**
   * Only bind calls this, after its lookups have ruled out null for each view.
   */
  private FragmentInitialPage5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewInitial5Option1,
      @NonNull ShapeableImageView imageViewInitial5Option2,
      @NonNull ShapeableImageView imageViewInitial5Option3,
      @NonNull AppCompatTextView initial5Option1, @NonNull AppCompatTextView initial5Option2,
      @NonNull AppCompatTextView initial5Option3, @NonNull AppCompatTextView textViewTitleInitial5) {
    this.rootView = rootView;
    this.imageViewInitial5Option1 = imageViewInitial5Option1;
    this.imageViewInitial5Option2 = imageViewInitial5Option2;
    this.imageViewInitial5Option3 = imageViewInitial5Option3;
    this.initial5Option1 = initial5Option1;
    this.initial5Option2 = initial5Option2;
    this.initial5Option3 = initial5Option3;
    this.textViewTitleInitial5 = textViewTitleInitial5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root has no container layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentInitialPage5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialPage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent. It also makes inflate return the layout root itself, which bind expects, and leaves
    // attachment to the addView call below.
    View root = inflater.inflate(R.layout.fragment_initial_page_5, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is invoked on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialPage5Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.imageViewInitial5Option1;
      // The lookup walks the descendants of rootView. The generic result is cast to
      // ShapeableImageView on assignment, so an id used by a different view class throws
      // ClassCastException rather than reaching the null check.
      ShapeableImageView imageViewInitial5Option1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitial5Option1 == null) {
        break missingId;
      }

      id = R.id.imageViewInitial5Option2;
      ShapeableImageView imageViewInitial5Option2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitial5Option2 == null) {
        break missingId;
      }

      id = R.id.imageViewInitial5Option3;
      ShapeableImageView imageViewInitial5Option3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitial5Option3 == null) {
        break missingId;
      }

      id = R.id.initial5Option1;
      AppCompatTextView initial5Option1 = ViewBindings.findChildViewById(rootView, id);
      if (initial5Option1 == null) {
        break missingId;
      }

      id = R.id.initial5Option2;
      AppCompatTextView initial5Option2 = ViewBindings.findChildViewById(rootView, id);
      if (initial5Option2 == null) {
        break missingId;
      }

      id = R.id.initial5Option3;
      AppCompatTextView initial5Option3 = ViewBindings.findChildViewById(rootView, id);
      if (initial5Option3 == null) {
        break missingId;
      }

      id = R.id.textViewTitleInitial5;
      AppCompatTextView textViewTitleInitial5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleInitial5 == null) {
        break missingId;
      }

      // All seven children were found, but the root itself must still be a ConstraintLayout or
      // this cast throws.
      return new FragmentInitialPage5Binding((ConstraintLayout) rootView, imageViewInitial5Option1,
          imageViewInitial5Option2, imageViewInitial5Option3, initial5Option1, initial5Option2,
          initial5Option3, textViewTitleInitial5);
    }
    // id holds the first lookup that failed. If initial5Option1 and textViewTitleInitial5 are both
    // absent, the message names only initial5Option1, formatted by getResourceName as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
