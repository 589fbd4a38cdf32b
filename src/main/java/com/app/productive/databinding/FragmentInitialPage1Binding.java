/*
 * Wraps the views of the fragment_initial_page_1 layout: a button, an image and two texts. inflate
 * creates the tree and passes its root to bind. bind checks each required child in a fixed order
 * and returns an object holding them, or throws, naming the first absent id. Callers then use the
 * public fields instead of looking the views up themselves.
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

public final class FragmentInitialPage1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonInitial1;

  @NonNull
  public final AppCompatImageView imageViewInitial1;

  @NonNull
  public final AppCompatTextView textViewSubTitleInitial1;

  @NonNull
  public final AppCompatTextView textViewTitleInitial1;

  private FragmentInitialPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonInitial1,
      @NonNull AppCompatImageView imageViewInitial1,
      @NonNull AppCompatTextView textViewSubTitleInitial1,
      @NonNull AppCompatTextView textViewTitleInitial1) {
    this.rootView = rootView;
    this.buttonInitial1 = buttonInitial1;
    this.imageViewInitial1 = imageViewInitial1;
    this.textViewSubTitleInitial1 = textViewSubTitleInitial1;
    this.textViewTitleInitial1 = textViewTitleInitial1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params. Adding the root to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is always off, so bind receives the layout
    // root itself rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.fragment_initial_page_1, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialPage1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the button and the subtitle were both absent, the search would stop at buttonInitial1,
      // and only that id would be reported.
      id = R.id.buttonInitial1;
      MaterialButton buttonInitial1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonInitial1 == null) {
        break missingId;
      }

      id = R.id.imageViewInitial1;
      AppCompatImageView imageViewInitial1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitial1 == null) {
        break missingId;
      }

      id = R.id.textViewSubTitleInitial1;
      AppCompatTextView textViewSubTitleInitial1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitleInitial1 == null) {
        break missingId;
      }

      id = R.id.textViewTitleInitial1;
      AppCompatTextView textViewTitleInitial1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleInitial1 == null) {
        break missingId;
      }

      return new FragmentInitialPage1Binding((ConstraintLayout) rootView, buttonInitial1,
          imageViewInitial1, textViewSubTitleInitial1, textViewTitleInitial1);
    }
    // The numeric id is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
