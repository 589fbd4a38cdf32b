/*
 * Binds the item_history_child layout, whose root is a SwipeRevealLayout holding a delete image,
 * an inner constraint layout and two text views. The root is exposed both through getRoot and as
 * the public swipeRevealLayoutHistoryChild field. The inflate overloads hand the tree to bind.
 * bind looks up the four children by id in a fixed order, throwing a NullPointerException that
 * names the first one missing.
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
import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class ItemHistoryChildBinding implements ViewBinding {
  /**
   * Typed as SwipeRevealLayout, so getRoot returns that type rather than a plain ConstraintLayout.
   */
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final AppCompatImageView buttonDeleteItemHistoryChild;

  @NonNull
  public final ConstraintLayout constraintLayoutItemReminder;

  /**
   * Refers to the same object as rootView, since bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayoutHistoryChild;

  @NonNull
  public final AppCompatTextView textViewCountItemHistoryChild;

  @NonNull
  public final AppCompatTextView textViewTimeItemHistoryChild;

  private ItemHistoryChildBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull AppCompatImageView buttonDeleteItemHistoryChild,
      @NonNull ConstraintLayout constraintLayoutItemReminder,
      @NonNull SwipeRevealLayout swipeRevealLayoutHistoryChild,
      @NonNull AppCompatTextView textViewCountItemHistoryChild,
      @NonNull AppCompatTextView textViewTimeItemHistoryChild) {
    this.rootView = rootView;
    this.buttonDeleteItemHistoryChild = buttonDeleteItemHistoryChild;
    this.constraintLayoutItemReminder = constraintLayoutItemReminder;
    this.swipeRevealLayoutHistoryChild = swipeRevealLayoutHistoryChild;
    this.textViewCountItemHistoryChild = textViewCountItemHistoryChild;
    this.textViewTimeItemHistoryChild = textViewTimeItemHistoryChild;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: with the delete image and a text view both absent, the error names the
      // delete image.
      id = R.id.buttonDeleteItemHistoryChild;
      AppCompatImageView buttonDeleteItemHistoryChild = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteItemHistoryChild == null) {
        break missingId;
      }

      id = R.id.constraintLayoutItemReminder;
      ConstraintLayout constraintLayoutItemReminder = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutItemReminder == null) {
        break missingId;
      }

      // The cast sits between the lookups and uses no id, so it cannot trigger the missing-view
      // error; a root that is not a SwipeRevealLayout throws ClassCastException here, after the
      // first two children were found but before the text views are searched.
      SwipeRevealLayout swipeRevealLayoutHistoryChild = (SwipeRevealLayout) rootView;

      // Both text views are searched only after the root cast succeeded; id is set first so a
      // break reports this view.
      id = R.id.textViewCountItemHistoryChild;
      AppCompatTextView textViewCountItemHistoryChild = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountItemHistoryChild == null) {
        break missingId;
      }

      id = R.id.textViewTimeItemHistoryChild;
      AppCompatTextView textViewTimeItemHistoryChild = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeItemHistoryChild == null) {
        break missingId;
      }

      // The root appears twice, as the private root and as the public swipe layout field.
      return new ItemHistoryChildBinding((SwipeRevealLayout) rootView, buttonDeleteItemHistoryChild,
          constraintLayoutItemReminder, swipeRevealLayoutHistoryChild, textViewCountItemHistoryChild,
          textViewTimeItemHistoryChild);
    }
    // The exception message carries the resource name of the id that was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
