/*
 * Inflates or wraps the item_todo_group_home layout and hands back its ConstraintLayout root, an
 * add image and a text view as non-null fields. Both inflate overloads end in bind. bind finds
 * every child by id and throws if one is absent, so an instance never holds a partial set of
 * views.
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

public final class ItemTodoGroupHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewTodoGroupHomeAdd;

  @NonNull
  public final AppCompatTextView textViewTodoGroupHome;

  private ItemTodoGroupHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewTodoGroupHomeAdd,
      @NonNull AppCompatTextView textViewTodoGroupHome) {
    this.rootView = rootView;
    this.imageViewTodoGroupHomeAdd = imageViewTodoGroupHomeAdd;
    this.textViewTodoGroupHome = textViewTodoGroupHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoGroupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_todo_group_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoGroupHomeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // first missing view. For example, a found image but an absent text view leaves id at
    // R.id.textViewTodoGroupHome.
    int id;
    missingId: {
      id = R.id.imageViewTodoGroupHomeAdd;
      AppCompatImageView imageViewTodoGroupHomeAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoGroupHomeAdd == null) {
        break missingId;
      }

      id = R.id.textViewTodoGroupHome;
      AppCompatTextView textViewTodoGroupHome = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodoGroupHome == null) {
        break missingId;
      }

      return new ItemTodoGroupHomeBinding((ConstraintLayout) rootView, imageViewTodoGroupHomeAdd,
          textViewTodoGroupHome);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view, here one ending in id/textViewTodoGroupHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
