/*
 * Binds the image, subtitle and title views of the fragment_intro_1 layout to typed fields. Both
 * inflate overloads inflate the layout and call bind. bind resolves the three children by id in
 * order and builds the binding only once all are found. Otherwise it throws a NullPointerException
 * with the resource name of the first missing id.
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

public final class FragmentIntro1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewIntro1;

  @NonNull
  public final AppCompatTextView textViewSubTitleIntro1;

  @NonNull
  public final AppCompatTextView textViewTitleIntro1;

  private FragmentIntro1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewIntro1,
      @NonNull AppCompatTextView textViewSubTitleIntro1,
      @NonNull AppCompatTextView textViewTitleIntro1) {
    this.rootView = rootView;
    this.imageViewIntro1 = imageViewIntro1;
    this.textViewSubTitleIntro1 = textViewSubTitleIntro1;
    this.textViewTitleIntro1 = textViewTitleIntro1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no container layout params.
   */
  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent, which bind needs.
    // parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_intro_1, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.imageViewIntro1;
      // A view under this id of another class throws ClassCastException here instead of yielding
      // null.
      AppCompatImageView imageViewIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIntro1 == null) {
        break missingId;
      }

      id = R.id.textViewSubTitleIntro1;
      AppCompatTextView textViewSubTitleIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitleIntro1 == null) {
        break missingId;
      }

      id = R.id.textViewTitleIntro1;
      AppCompatTextView textViewTitleIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleIntro1 == null) {
        break missingId;
      }

      return new FragmentIntro1Binding((ConstraintLayout) rootView, imageViewIntro1,
          textViewSubTitleIntro1, textViewTitleIntro1);
    }
    // If textViewSubTitleIntro1 and textViewTitleIntro1 are both missing, id holds
    // R.id.textViewSubTitleIntro1, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
