/*
 * Binds the MaterialButton, image, subtitle and title of the fragment_intro_2 layout to typed
 * fields. Either inflate overload produces the tree and passes its root to bind, which can equally
 * wrap a tree inflated elsewhere. bind checks the four children in a fixed order and calls the
 * private constructor only when none is missing, so a returned binding always holds four non-null
 * views. No listener or text is set here.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentIntro2Binding implements ViewBinding {
  /**
   * getRoot hands back this field, the same view bind received, which must be a ConstraintLayout
   * for the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonIntro2;

  @NonNull
  public final AppCompatImageView imageViewIntro2;

  @NonNull
  public final AppCompatTextView textViewSubTitleIntro2;

  @NonNull
  public final AppCompatTextView textViewTitleIntro2;

  /**
   * Only bind constructs instances, after a null check on every view.
   */
  private FragmentIntro2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonIntro2, @NonNull AppCompatImageView imageViewIntro2,
      @NonNull AppCompatTextView textViewSubTitleIntro2,
      @NonNull AppCompatTextView textViewTitleIntro2) {
    this.rootView = rootView;
    this.buttonIntro2 = buttonIntro2;
    this.imageViewIntro2 = imageViewIntro2;
    this.textViewSubTitleIntro2 = textViewSubTitleIntro2;
    this.textViewTitleIntro2 = textViewTitleIntro2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. parent is still
    // consulted for the root's layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_intro_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.buttonIntro2;
      // findChildViewById searches the descendants of rootView. A view with this id that is not a
      // MaterialButton throws ClassCastException on assignment.
      MaterialButton buttonIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonIntro2 == null) {
        break missingId;
      }

      id = R.id.imageViewIntro2;
      AppCompatImageView imageViewIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIntro2 == null) {
        break missingId;
      }

      id = R.id.textViewSubTitleIntro2;
      AppCompatTextView textViewSubTitleIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitleIntro2 == null) {
        break missingId;
      }

      id = R.id.textViewTitleIntro2;
      AppCompatTextView textViewTitleIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleIntro2 == null) {
        break missingId;
      }

      return new FragmentIntro2Binding((ConstraintLayout) rootView, buttonIntro2, imageViewIntro2,
          textViewSubTitleIntro2, textViewTitleIntro2);
    }
    // Names only the first failed lookup. If buttonIntro2 and textViewTitleIntro2 are both absent,
    // id is R.id.buttonIntro2, shown as package:id/buttonIntro2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
