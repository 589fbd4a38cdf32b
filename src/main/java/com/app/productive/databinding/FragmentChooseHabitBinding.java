/*
 * Binds the fragment_choose_habit layout, exposing a back image, a RecyclerView, a title text view
 * and a nested ConstraintLayout, plus the root. Callers go through inflate or bind. bind resolves
 * the four ids in declaration order and builds the binding only when none is missing, otherwise it
 * throws, naming the missing id.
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

public final class FragmentChooseHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root. It is distinct from the private rootView that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutChooseHabitTitle;

  @NonNull
  public final AppCompatImageView imageViewBackChooseHabit;

  @NonNull
  public final RecyclerView recyclerViewChooseHabits;

  @NonNull
  public final AppCompatTextView textViewChooseHabitTitle;

  private FragmentChooseHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutChooseHabitTitle,
      @NonNull AppCompatImageView imageViewBackChooseHabit,
      @NonNull RecyclerView recyclerViewChooseHabits,
      @NonNull AppCompatTextView textViewChooseHabitTitle) {
    this.rootView = rootView;
    this.constraintLayoutChooseHabitTitle = constraintLayoutChooseHabitTitle;
    this.imageViewBackChooseHabit = imageViewBackChooseHabit;
    this.recyclerViewChooseHabits = recyclerViewChooseHabits;
    this.textViewChooseHabitTitle = textViewChooseHabitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only shapes layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_choose_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseHabitBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks straight to the throw after the block, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.constraintLayoutChooseHabitTitle;
      ConstraintLayout constraintLayoutChooseHabitTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChooseHabitTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackChooseHabit;
      AppCompatImageView imageViewBackChooseHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackChooseHabit == null) {
        break missingId;
      }

      id = R.id.recyclerViewChooseHabits;
      // The RecyclerView is returned as found. It has no adapter or layout manager set here, so
      // callers must supply them.
      RecyclerView recyclerViewChooseHabits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChooseHabits == null) {
        break missingId;
      }

      id = R.id.textViewChooseHabitTitle;
      AppCompatTextView textViewChooseHabitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseHabitTitle == null) {
        break missingId;
      }

      // The cast makes bind depend on the layout's root being a ConstraintLayout. If it is not, a
      // ClassCastException is thrown.
      return new FragmentChooseHabitBinding((ConstraintLayout) rootView,
          constraintLayoutChooseHabitTitle, imageViewBackChooseHabit, recyclerViewChooseHabits,
          textViewChooseHabitTitle);
    }
    // The message holds the resource name of the first absent view. For a missing list, it ends
    // with id/recyclerViewChooseHabits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
