/*
 * Wraps the views of the fragment_habit_activity_type layout so callers can use them without
 * looking up ids. Both inflate methods build the view tree and pass its root to bind. bind looks
 * up the four required children in a fixed order and builds the object from them, or throws an
 * exception naming the first id it could not find. After that, callers reach each child through a
 * public field and the whole tree through getRoot.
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

public final class FragmentHabitActivityTypeBinding implements ViewBinding {
  /**
   * Root of the tree. It is private and returned only by getRoot, and bind casts to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutActivityTypeTitle;

  @NonNull
  public final AppCompatImageView imageViewBackActivityType;

  @NonNull
  public final RecyclerView recyclerViewActivityType;

  @NonNull
  public final AppCompatTextView textViewActivityTypeTitle;

  private FragmentHabitActivityTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutActivityTypeTitle,
      @NonNull AppCompatImageView imageViewBackActivityType,
      @NonNull RecyclerView recyclerViewActivityType,
      @NonNull AppCompatTextView textViewActivityTypeTitle) {
    this.rootView = rootView;
    this.constraintLayoutActivityTypeTitle = constraintLayoutActivityTypeTitle;
    this.imageViewBackActivityType = imageViewBackActivityType;
    this.recyclerViewActivityType = recyclerViewActivityType;
    this.textViewActivityTypeTitle = textViewActivityTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still build layout params from parent
    // without adding the view. The view is added just below, which keeps bind working on the
    // layout's own root and not on the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.fragment_habit_activity_type, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitActivityTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.constraintLayoutActivityTypeTitle;
      ConstraintLayout constraintLayoutActivityTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutActivityTypeTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackActivityType;
      AppCompatImageView imageViewBackActivityType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackActivityType == null) {
        break missingId;
      }

      id = R.id.recyclerViewActivityType;
      RecyclerView recyclerViewActivityType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActivityType == null) {
        break missingId;
      }

      id = R.id.textViewActivityTypeTitle;
      AppCompatTextView textViewActivityTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewActivityTypeTitle == null) {
        break missingId;
      }

      // Even when all four children were found, this cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      return new FragmentHabitActivityTypeBinding((ConstraintLayout) rootView,
          constraintLayoutActivityTypeTitle, imageViewBackActivityType, recyclerViewActivityType,
          textViewActivityTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
