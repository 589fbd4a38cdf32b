/*
 * Binds the image, RecyclerView, subtitle and title of the fragment_initial_page_7 layout to typed
 * fields. The inflate overloads inflate the layout and hand the root to bind, and bind also
 * accepts a tree inflated by other code. Each of the four children is looked up by id before
 * construction, so the binding only exists with every field set. The RecyclerView is handed over
 * as found; nothing here sets its adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class FragmentInitialPage7Binding implements ViewBinding {
  /**
   * The same object that was passed to bind, returned by getRoot. bind's cast requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewInitial7;

  @NonNull
  public final RecyclerView recyclerViewInitial7Habits;

  @NonNull
  public final AppCompatTextView textViewSubTitleInitial7;

  @NonNull
  public final AppCompatTextView textViewTitleInitial7;

  private FragmentInitialPage7Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewInitial7,
      @NonNull RecyclerView recyclerViewInitial7Habits,
      @NonNull AppCompatTextView textViewSubTitleInitial7,
      @NonNull AppCompatTextView textViewTitleInitial7) {
    this.rootView = rootView;
    this.imageViewInitial7 = imageViewInitial7;
    this.recyclerViewInitial7Habits = recyclerViewInitial7Habits;
    this.textViewSubTitleInitial7 = textViewSubTitleInitial7;
    this.textViewTitleInitial7 = textViewTitleInitial7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given a container's layout
   * params.
   */
  @NonNull
  public static FragmentInitialPage7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialPage7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here. Inflating with attachToRoot true would
    // return parent instead of the layout root, so attachment is deferred to addView and bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_initial_page_7, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialPage7Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.imageViewInitial7;
      AppCompatImageView imageViewInitial7 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInitial7 == null) {
        break missingId;
      }

      id = R.id.recyclerViewInitial7Habits;
      // findChildViewById searches below rootView. A view with this id that is not a RecyclerView
      // throws ClassCastException at this assignment.
      RecyclerView recyclerViewInitial7Habits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInitial7Habits == null) {
        break missingId;
      }

      id = R.id.textViewSubTitleInitial7;
      AppCompatTextView textViewSubTitleInitial7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitleInitial7 == null) {
        break missingId;
      }

      id = R.id.textViewTitleInitial7;
      AppCompatTextView textViewTitleInitial7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleInitial7 == null) {
        break missingId;
      }

      return new FragmentInitialPage7Binding((ConstraintLayout) rootView, imageViewInitial7,
          recyclerViewInitial7Habits, textViewSubTitleInitial7, textViewTitleInitial7);
    }
    // Reports just the first absent view. If imageViewInitial7 and textViewTitleInitial7 are both
    // missing, id is still R.id.imageViewInitial7 when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
