/*
 * Binds the MaterialButton, AppCompatImageView and title text of the fragment_initial_page_6
 * layout to fields. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up all three children by id before calling the private constructor, and throws a
 * NullPointerException naming the first one that is absent.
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

public final class FragmentInitialPage6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonInitial6;

  @NonNull
  public final AppCompatImageView imageViewInitial3;

  @NonNull
  public final AppCompatTextView textViewTitleInitial6;

  private FragmentInitialPage6Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonInitial6, @NonNull AppCompatImageView imageViewInitial3,
      @NonNull AppCompatTextView textViewTitleInitial6) {
    this.rootView = rootView;
    this.buttonInitial6 = buttonInitial6;
    this.imageViewInitial3 = imageViewInitial3;
    this.textViewTitleInitial6 = textViewTitleInitial6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: the parent is null and nothing is attached.
   */
  @NonNull
  public static FragmentInitialPage6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialPage6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root receives layout params from it, and false keeps the return
    // value as the layout root. Attaching is left to addView below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_initial_page_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialPage6Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.buttonInitial6;
      // A view under this id that is not a MaterialButton fails with ClassCastException on
      // assignment, before the null check runs.
      MaterialButton buttonInitial6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonInitial6 == null) {
        break missingId;
      }

      id = R.id.imageViewInitial3;
      AppCompatImageView imageViewInitial3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitial3 == null) {
        break missingId;
      }

      id = R.id.textViewTitleInitial6;
      AppCompatTextView textViewTitleInitial6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleInitial6 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws even with every child present.
      return new FragmentInitialPage6Binding((ConstraintLayout) rootView, buttonInitial6,
          imageViewInitial3, textViewTitleInitial6);
    }
    // The lookup order is buttonInitial6, then imageViewInitial3, then textViewTitleInitial6. If
    // the last two are missing, only imageViewInitial3 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
