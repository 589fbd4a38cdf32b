/*
 * Wraps R.layout.item_initial_habits, a ConstraintLayout root holding one text view. Callers get
 * an instance from inflate or bind. bind checks that the text view exists before building the
 * instance, so the public field is never null; if it is missing, bind throws an exception naming
 * its id instead.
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

public final class ItemInitialHabitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewItemInitialHabits;

  /**
   * Private; bind is the only caller and has already rejected a null text view.
   */
  private ItemInitialHabitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewItemInitialHabits) {
    this.rootView = rootView;
    this.textViewItemInitialHabits = textViewItemInitialHabits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInitialHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInitialHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; the tree joins the parent just through
    // the addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_initial_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInitialHabitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is recorded before the search so the throw after the block can turn it into a readable
      // resource name.
      id = R.id.textViewItemInitialHabits;
      AppCompatTextView textViewItemInitialHabits = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemInitialHabits == null) {
        break missingId;
      }

      // Casting the root last means a non-ConstraintLayout root throws ClassCastException only
      // after the text view was found.
      return new ItemInitialHabitsBinding((ConstraintLayout) rootView, textViewItemInitialHabits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
