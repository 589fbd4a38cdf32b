/*
 * Inflates or wraps the item_todo_home layout, whose root is a SwipeLayout, and exposes the card,
 * inner layouts, image buttons, image views and text views inside it as non-null fields. Both
 * inflate overloads finish in bind. bind resolves each child by id in a fixed order, stops at the
 * first missing one and reports it. Only a full set of views reaches the private constructor. The
 * root is held twice: as rootView for getRoot, and as swipeRevealLayoutItemTodoHome, since bind
 * uses the root itself for that field.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.zerobranch.layout.SwipeLayout;

public final class ItemTodoHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CardView cardLayoutItemTodoHome;

  @NonNull
  public final ConstraintLayout constraintLayoutItemTodoHome;

  @NonNull
  public final AppCompatImageView imageViewAlarmItemTodoHome;

  /**
   * Declared as a button rather than an image view, so the layout view with this id must be an
   * AppCompatImageButton or a subclass.
   */
  @NonNull
  public final AppCompatImageButton imageViewCopyItemTodoHome;

  @NonNull
  public final AppCompatImageButton imageViewDeleteItemTodoHabit;

  @NonNull
  public final AppCompatImageButton imageViewEditItemTodoHabit;

  @NonNull
  public final AppCompatImageView imageViewPinnedItemTodoHome;

  @NonNull
  public final AppCompatImageView imageViewRecurredItemTodoHome;

  @NonNull
  public final AppCompatImageButton imageViewRecurringItemTodoHome;

  @NonNull
  public final AppCompatImageView imageViewTodoComplete;

  @NonNull
  public final LinearLayoutCompat linearLayoutLeftItemTodoHome;

  @NonNull
  public final LinearLayoutCompat linearLayoutRightItemTodoHome;

  /**
   * Not looked up by id. bind assigns the root view itself here.
   */
  @NonNull
  public final SwipeLayout swipeRevealLayoutItemTodoHome;

  @NonNull
  public final AppCompatTextView textViewItemTodoHomeDate;

  @NonNull
  public final AppCompatTextView textViewItemTodoHomeGroup;

  @NonNull
  public final AppCompatTextView textViewTaskItemTodoHome;

  /**
   * Called only from bind, with arguments in this order. Adding or removing a view means changing
   * the field, this parameter list, the assignment and the bind call together.
   */
  private ItemTodoHomeBinding(@NonNull SwipeLayout rootView,
      @NonNull CardView cardLayoutItemTodoHome,
      @NonNull ConstraintLayout constraintLayoutItemTodoHome,
      @NonNull AppCompatImageView imageViewAlarmItemTodoHome,
      @NonNull AppCompatImageButton imageViewCopyItemTodoHome,
      @NonNull AppCompatImageButton imageViewDeleteItemTodoHabit,
      @NonNull AppCompatImageButton imageViewEditItemTodoHabit,
      @NonNull AppCompatImageView imageViewPinnedItemTodoHome,
      @NonNull AppCompatImageView imageViewRecurredItemTodoHome,
      @NonNull AppCompatImageButton imageViewRecurringItemTodoHome,
      @NonNull AppCompatImageView imageViewTodoComplete,
      @NonNull LinearLayoutCompat linearLayoutLeftItemTodoHome,
      @NonNull LinearLayoutCompat linearLayoutRightItemTodoHome,
      @NonNull SwipeLayout swipeRevealLayoutItemTodoHome,
      @NonNull AppCompatTextView textViewItemTodoHomeDate,
      @NonNull AppCompatTextView textViewItemTodoHomeGroup,
      @NonNull AppCompatTextView textViewTaskItemTodoHome) {
    this.rootView = rootView;
    this.cardLayoutItemTodoHome = cardLayoutItemTodoHome;
    this.constraintLayoutItemTodoHome = constraintLayoutItemTodoHome;
    this.imageViewAlarmItemTodoHome = imageViewAlarmItemTodoHome;
    this.imageViewCopyItemTodoHome = imageViewCopyItemTodoHome;
    this.imageViewDeleteItemTodoHabit = imageViewDeleteItemTodoHabit;
    this.imageViewEditItemTodoHabit = imageViewEditItemTodoHabit;
    this.imageViewPinnedItemTodoHome = imageViewPinnedItemTodoHome;
    this.imageViewRecurredItemTodoHome = imageViewRecurredItemTodoHome;
    this.imageViewRecurringItemTodoHome = imageViewRecurringItemTodoHome;
    this.imageViewTodoComplete = imageViewTodoComplete;
    this.linearLayoutLeftItemTodoHome = linearLayoutLeftItemTodoHome;
    this.linearLayoutRightItemTodoHome = linearLayoutRightItemTodoHome;
    this.swipeRevealLayoutItemTodoHome = swipeRevealLayoutItemTodoHome;
    this.textViewItemTodoHomeDate = textViewItemTodoHomeDate;
    this.textViewItemTodoHomeGroup = textViewItemTodoHomeGroup;
    this.textViewTaskItemTodoHome = textViewTaskItemTodoHome;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching. The caller owns placing getRoot() into a hierarchy, as list
    // adapters usually do themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always disabled here so the inflater returns the SwipeLayout root rather than
    // the parent, which bind needs. The optional attach below then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_todo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoHomeBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view about to be searched. A break from the labelled
    // block therefore leaves id naming the first missing child.
    int id;
    missingId: {
      // The first check: if the card is absent, it is the one reported, even when later views are
      // missing too.
      id = R.id.cardLayoutItemTodoHome;
      CardView cardLayoutItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutItemTodoHome == null) {
        break missingId;
      }

      id = R.id.constraintLayoutItemTodoHome;
      ConstraintLayout constraintLayoutItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutItemTodoHome == null) {
        break missingId;
      }

      id = R.id.imageViewAlarmItemTodoHome;
      AppCompatImageView imageViewAlarmItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlarmItemTodoHome == null) {
        break missingId;
      }

      id = R.id.imageViewCopyItemTodoHome;
      AppCompatImageButton imageViewCopyItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopyItemTodoHome == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteItemTodoHabit;
      AppCompatImageButton imageViewDeleteItemTodoHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteItemTodoHabit == null) {
        break missingId;
      }

      id = R.id.imageViewEditItemTodoHabit;
      AppCompatImageButton imageViewEditItemTodoHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditItemTodoHabit == null) {
        break missingId;
      }

      id = R.id.imageViewPinnedItemTodoHome;
      AppCompatImageView imageViewPinnedItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPinnedItemTodoHome == null) {
        break missingId;
      }

      id = R.id.imageViewRecurredItemTodoHome;
      AppCompatImageView imageViewRecurredItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecurredItemTodoHome == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the variable asks for. A view of a different class
      // under this id throws ClassCastException here instead of yielding null.
      id = R.id.imageViewRecurringItemTodoHome;
      AppCompatImageButton imageViewRecurringItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecurringItemTodoHome == null) {
        break missingId;
      }

      id = R.id.imageViewTodoComplete;
      AppCompatImageView imageViewTodoComplete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTodoComplete == null) {
        break missingId;
      }

      // The left and right layouts are checked one after the other. A layout lacking both reports
      // only linearLayoutLeftItemTodoHome.
      id = R.id.linearLayoutLeftItemTodoHome;
      LinearLayoutCompat linearLayoutLeftItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeftItemTodoHome == null) {
        break missingId;
      }

      id = R.id.linearLayoutRightItemTodoHome;
      LinearLayoutCompat linearLayoutRightItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRightItemTodoHome == null) {
        break missingId;
      }

      // Cast directly because findChildViewById searches only descendants and could never return
      // the root. id keeps the previous value, which does no harm because the next lookup
      // reassigns it before any break.
      SwipeLayout swipeRevealLayoutItemTodoHome = (SwipeLayout) rootView;

      id = R.id.textViewItemTodoHomeDate;
      AppCompatTextView textViewItemTodoHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTodoHomeDate == null) {
        break missingId;
      }

      id = R.id.textViewItemTodoHomeGroup;
      AppCompatTextView textViewItemTodoHomeGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTodoHomeGroup == null) {
        break missingId;
      }

      // The last lookup. If every earlier view was found but this one is absent, id ends at
      // R.id.textViewTaskItemTodoHome.
      id = R.id.textViewTaskItemTodoHome;
      AppCompatTextView textViewTaskItemTodoHome = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaskItemTodoHome == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The root is passed once as rootView and again as
      // swipeRevealLayoutItemTodoHome, and the cast throws ClassCastException if bind was given a
      // non-SwipeLayout view.
      return new ItemTodoHomeBinding((SwipeLayout) rootView, cardLayoutItemTodoHome,
          constraintLayoutItemTodoHome, imageViewAlarmItemTodoHome, imageViewCopyItemTodoHome,
          imageViewDeleteItemTodoHabit, imageViewEditItemTodoHabit, imageViewPinnedItemTodoHome,
          imageViewRecurredItemTodoHome, imageViewRecurringItemTodoHome, imageViewTodoComplete,
          linearLayoutLeftItemTodoHome, linearLayoutRightItemTodoHome, swipeRevealLayoutItemTodoHome,
          textViewItemTodoHomeDate, textViewItemTodoHomeGroup, textViewTaskItemTodoHome);
    }
    // getResourceName gives the id's full resource name. Following the previous example, the
    // message ends with a name ending in id/textViewTaskItemTodoHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
