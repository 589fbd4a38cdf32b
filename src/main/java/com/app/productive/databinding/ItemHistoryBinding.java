/*
 * Binds the item_history layout: a nested RecyclerView and a date text view under a
 * ConstraintLayout root. That root also appears as the public constraintLayoutItemHistory field.
 * The inflate overloads pass the tree to bind, which looks up the two children by id. If either is
 * missing, bind throws a NullPointerException with its resource name.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, set from the root in bind rather than found by lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutItemHistory;

  @NonNull
  public final RecyclerView recyclerViewHabitHistoryChild;

  @NonNull
  public final AppCompatTextView textViewDateItemHistory;

  private ItemHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutItemHistory,
      @NonNull RecyclerView recyclerViewHabitHistoryChild,
      @NonNull AppCompatTextView textViewDateItemHistory) {
    this.rootView = rootView;
    this.constraintLayoutItemHistory = constraintLayoutItemHistory;
    this.recyclerViewHabitHistoryChild = recyclerViewHabitHistoryChild;
    this.textViewDateItemHistory = textViewDateItemHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast directly instead of looked up, so it is never reported missing; a
      // non-ConstraintLayout root throws ClassCastException here, before either search.
      ConstraintLayout constraintLayoutItemHistory = (ConstraintLayout) rootView;

      // The recycler view is searched before the date text, so if both are absent, the error names
      // the recycler view.
      id = R.id.recyclerViewHabitHistoryChild;
      RecyclerView recyclerViewHabitHistoryChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHabitHistoryChild == null) {
        break missingId;
      }

      id = R.id.textViewDateItemHistory;
      AppCompatTextView textViewDateItemHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateItemHistory == null) {
        break missingId;
      }

      // The root object fills both the private root and the public layout field.
      return new ItemHistoryBinding((ConstraintLayout) rootView, constraintLayoutItemHistory,
          recyclerViewHabitHistoryChild, textViewDateItemHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
