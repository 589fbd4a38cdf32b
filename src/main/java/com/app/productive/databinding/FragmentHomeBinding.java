/*
 * Wraps the views of the fragment_home layout: an add button, a title bar with title and date
 * texts, a calendar widget, two images and a list. Both inflate overloads create the tree and pass
 * its root to bind. bind looks up the eight required children in a fixed order; the first missing
 * one stops the search and is reported by name in a NullPointerException. On success, callers use
 * the public fields for each child and getRoot for the whole tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonHomeAdd;

  @NonNull
  public final ConstraintLayout constraintLayoutHomeTitle;

  /**
   * The MaterialCalendarView widget is required like every other field, so the layout must contain
   * it under the homeCalender id.
   */
  @NonNull
  public final MaterialCalendarView homeCalender;

  @NonNull
  public final AppCompatImageView imageViewCreateFirstHabit;

  @NonNull
  public final AppCompatImageView imageViewHomeCalendar;

  @NonNull
  public final RecyclerView recyclerViewHomeHabits;

  @NonNull
  public final AppCompatTextView textViewHomeDate;

  @NonNull
  public final AppCompatTextView textViewHomeTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonHomeAdd,
      @NonNull ConstraintLayout constraintLayoutHomeTitle,
      @NonNull MaterialCalendarView homeCalender,
      @NonNull AppCompatImageView imageViewCreateFirstHabit,
      @NonNull AppCompatImageView imageViewHomeCalendar,
      @NonNull RecyclerView recyclerViewHomeHabits, @NonNull AppCompatTextView textViewHomeDate,
      @NonNull AppCompatTextView textViewHomeTitle) {
    this.rootView = rootView;
    this.buttonHomeAdd = buttonHomeAdd;
    this.constraintLayoutHomeTitle = constraintLayoutHomeTitle;
    this.homeCalender = homeCalender;
    this.imageViewCreateFirstHabit = imageViewCreateFirstHabit;
    this.imageViewHomeCalendar = imageViewHomeCalendar;
    this.recyclerViewHomeHabits = recyclerViewHomeHabits;
    this.textViewHomeDate = textViewHomeDate;
    this.textViewHomeTitle = textViewHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller receives a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params, with attachment forced off, keeps the returned view
    // as the layout root. An attached inflate would return parent instead, and bind would then
    // look in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in declaration order. For example, if buttonHomeAdd is present but both
      // homeCalender and recyclerViewHomeHabits are absent, the search stops at homeCalender, and
      // only that name is reported.
      id = R.id.buttonHomeAdd;
      AppCompatImageButton buttonHomeAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonHomeAdd == null) {
        break missingId;
      }

      id = R.id.constraintLayoutHomeTitle;
      ConstraintLayout constraintLayoutHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHomeTitle == null) {
        break missingId;
      }

      id = R.id.homeCalender;
      MaterialCalendarView homeCalender = ViewBindings.findChildViewById(rootView, id);
      if (homeCalender == null) {
        break missingId;
      }

      id = R.id.imageViewCreateFirstHabit;
      AppCompatImageView imageViewCreateFirstHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateFirstHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHomeCalendar;
      AppCompatImageView imageViewHomeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeCalendar == null) {
        break missingId;
      }

      id = R.id.recyclerViewHomeHabits;
      RecyclerView recyclerViewHomeHabits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomeHabits == null) {
        break missingId;
      }

      id = R.id.textViewHomeDate;
      AppCompatTextView textViewHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeDate == null) {
        break missingId;
      }

      id = R.id.textViewHomeTitle;
      AppCompatTextView textViewHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeTitle == null) {
        break missingId;
      }

      // All eight children exist at this point. A root that is not a ConstraintLayout still fails
      // here with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, buttonHomeAdd,
          constraintLayoutHomeTitle, homeCalender, imageViewCreateFirstHabit, imageViewHomeCalendar,
          recyclerViewHomeHabits, textViewHomeDate, textViewHomeTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
