package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class DialogTodoColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTodoColor;

  private DialogTodoColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewTodoColor) {
    this.rootView = rootView;
    this.recyclerViewTodoColor = recyclerViewTodoColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodoColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodoColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so bind always gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_todo_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodoColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerViewTodoColor;
      // Searched among rootView's descendants; a view of another class under this id throws
      // ClassCastException here.
      RecyclerView recyclerViewTodoColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTodoColor == null) {
        break missingId;
      }

      return new DialogTodoColorBinding((ConstraintLayout) rootView, recyclerViewTodoColor);
    }
    // The single lookup means the message always names recyclerViewTodoColor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
