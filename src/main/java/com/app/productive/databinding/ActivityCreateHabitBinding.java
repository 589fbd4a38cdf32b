/*
 * Gives typed access to the twenty child views of the habit form, plus its ConstraintLayout root.
 * Either inflate overload inflates the layout and hands the root to bind, and bind can also wrap a
 * root built elsewhere. bind resolves each id in a fixed order and calls the private constructor
 * only when all of them are found, so every public field is set once and stays final. The first
 * lookup that returns null ends the process with a NullPointerException naming that id, and no
 * binding is created.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.activity_create_habit, shared by the create and edit habit
 * screens; every field is non-null once bind returns.
 */
public final class ActivityCreateHabitBinding implements ViewBinding {
  /**
   * Private behind getRoot. It holds the object given to bind after the ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a MaterialButton in the layout. The unchecked generic cast in bind fails with
   * ClassCastException for any other view class.
   */
  @NonNull
  public final MaterialButton buttonSaveCreateHabit;

  /**
   * This field and the note field are the only text inputs here. Unlike the custom-habit binding,
   * this binding holds no name input.
   */
  @NonNull
  public final AppCompatEditText editTextHabitGoalCreateHabit;

  @NonNull
  public final AppCompatEditText editTextNoteCreateHabit;

  /**
   * Each AppCompatImageView field, from here to imageViewHabitIconEditCreateHabit, is found by its
   * own id. Two of them sharing an id would bind the same view twice, without any error.
   */
  @NonNull
  public final AppCompatImageView imageViewBackCreateHabit;

  @NonNull
  public final AppCompatImageView imageViewDeleteCreateHabit;

  @NonNull
  public final AppCompatImageView imageViewDesignYourHabitCreateHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitFrequencyCreateHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitGoalCreateHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitGoalIconCreateHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitIconCreateHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitIconEditCreateHabit;

  /**
   * Held as a plain RecyclerView. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerViewSelectColorCreateHabit;

  /**
   * Bound through R.id.texViewHabitGoalTypeCreateHabit. References to this view must use that
   * exact spelling.
   */
  @NonNull
  public final AppCompatTextView texViewHabitGoalTypeCreateHabit;

  @NonNull
  public final AppCompatTextView textViewCreateHabitTitle;

  @NonNull
  public final AppCompatTextView textViewDailyCreateHabit;

  @NonNull
  public final AppCompatTextView textViewHabitRemindTimeCreateHabit;

  @NonNull
  public final AppCompatTextView textViewHabitSoundCreateHabit;

  @NonNull
  public final AppCompatTextView textViewMonthlyCreateHabit;

  @NonNull
  public final AppCompatTextView textViewRemindOnceCreateHabit;

  @NonNull
  public final AppCompatTextView textViewSelectedHabitFrequencyCreateHabit;

  /**
   * Private, so instances come only from bind, with every view already found and cast.
   */
  private ActivityCreateHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSaveCreateHabit,
      @NonNull AppCompatEditText editTextHabitGoalCreateHabit,
      @NonNull AppCompatEditText editTextNoteCreateHabit,
      @NonNull AppCompatImageView imageViewBackCreateHabit,
      @NonNull AppCompatImageView imageViewDeleteCreateHabit,
      @NonNull AppCompatImageView imageViewDesignYourHabitCreateHabit,
      @NonNull AppCompatImageView imageViewHabitFrequencyCreateHabit,
      @NonNull AppCompatImageView imageViewHabitGoalCreateHabit,
      @NonNull AppCompatImageView imageViewHabitGoalIconCreateHabit,
      @NonNull AppCompatImageView imageViewHabitIconCreateHabit,
      @NonNull AppCompatImageView imageViewHabitIconEditCreateHabit,
      @NonNull RecyclerView recyclerViewSelectColorCreateHabit,
      @NonNull AppCompatTextView texViewHabitGoalTypeCreateHabit,
      @NonNull AppCompatTextView textViewCreateHabitTitle,
      @NonNull AppCompatTextView textViewDailyCreateHabit,
      @NonNull AppCompatTextView textViewHabitRemindTimeCreateHabit,
      @NonNull AppCompatTextView textViewHabitSoundCreateHabit,
      @NonNull AppCompatTextView textViewMonthlyCreateHabit,
      @NonNull AppCompatTextView textViewRemindOnceCreateHabit,
      @NonNull AppCompatTextView textViewSelectedHabitFrequencyCreateHabit) {
    // Stores references only. The widgets are not touched.
    this.rootView = rootView;
    this.buttonSaveCreateHabit = buttonSaveCreateHabit;
    this.editTextHabitGoalCreateHabit = editTextHabitGoalCreateHabit;
    this.editTextNoteCreateHabit = editTextNoteCreateHabit;
    this.imageViewBackCreateHabit = imageViewBackCreateHabit;
    this.imageViewDeleteCreateHabit = imageViewDeleteCreateHabit;
    this.imageViewDesignYourHabitCreateHabit = imageViewDesignYourHabitCreateHabit;
    this.imageViewHabitFrequencyCreateHabit = imageViewHabitFrequencyCreateHabit;
    this.imageViewHabitGoalCreateHabit = imageViewHabitGoalCreateHabit;
    this.imageViewHabitGoalIconCreateHabit = imageViewHabitGoalIconCreateHabit;
    this.imageViewHabitIconCreateHabit = imageViewHabitIconCreateHabit;
    this.imageViewHabitIconEditCreateHabit = imageViewHabitIconEditCreateHabit;
    this.recyclerViewSelectColorCreateHabit = recyclerViewSelectColorCreateHabit;
    this.texViewHabitGoalTypeCreateHabit = texViewHabitGoalTypeCreateHabit;
    this.textViewCreateHabitTitle = textViewCreateHabitTitle;
    this.textViewDailyCreateHabit = textViewDailyCreateHabit;
    this.textViewHabitRemindTimeCreateHabit = textViewHabitRemindTimeCreateHabit;
    this.textViewHabitSoundCreateHabit = textViewHabitSoundCreateHabit;
    this.textViewMonthlyCreateHabit = textViewMonthlyCreateHabit;
    this.textViewRemindOnceCreateHabit = textViewRemindOnceCreateHabit;
    this.textViewSelectedHabitFrequencyCreateHabit = textViewSelectedHabitFrequencyCreateHabit;
  }

  /**
   * The ViewBinding contract method. It returns the stored root without a lookup, and gives the
   * same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActivityCreateHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, which skips addView entirely.
    return inflate(inflater, null, false);
  }

  /**
   * Each call inflates a new tree and returns a binding that refers only to that tree.
   */
  @NonNull
  public static ActivityCreateHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_create_habit, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      // Attaching comes before bind. If bind then throws, the root remains a child of parent.
      parent.addView(root);
    }
    // Shares the single lookup path in bind with callers that already hold a root.
    return bind(root);
  }

  /**
   * Expects the layout's own root, not a container around it. Lookups search the root's
   * descendants and never match the root's own id.
   */
  @NonNull
  public static ActivityCreateHabitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends at the first view not found; only that one is reported.
    missingId: {
      // The order here decides which id the exception names; for example, with both the back icon
      // and the monthly text missing, the message names imageViewBackCreateHabit.
      id = R.id.buttonSaveCreateHabit;
      MaterialButton buttonSaveCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCreateHabit == null) {
        break missingId;
      }

      id = R.id.editTextHabitGoalCreateHabit;
      // A view of another class under this id fails at this assignment with ClassCastException,
      // not at the null check.
      AppCompatEditText editTextHabitGoalCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (editTextHabitGoalCreateHabit == null) {
        break missingId;
      }

      id = R.id.editTextNoteCreateHabit;
      AppCompatEditText editTextNoteCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (editTextNoteCreateHabit == null) {
        break missingId;
      }

      id = R.id.imageViewBackCreateHabit;
      AppCompatImageView imageViewBackCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackCreateHabit == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteCreateHabit;
      AppCompatImageView imageViewDeleteCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteCreateHabit == null) {
        break missingId;
      }

      id = R.id.imageViewDesignYourHabitCreateHabit;
      AppCompatImageView imageViewDesignYourHabitCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDesignYourHabitCreateHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitFrequencyCreateHabit;
      AppCompatImageView imageViewHabitFrequencyCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitFrequencyCreateHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitGoalCreateHabit;
      AppCompatImageView imageViewHabitGoalCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitGoalCreateHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitGoalIconCreateHabit;
      AppCompatImageView imageViewHabitGoalIconCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitGoalIconCreateHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitIconCreateHabit;
      AppCompatImageView imageViewHabitIconCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitIconCreateHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitIconEditCreateHabit;
      AppCompatImageView imageViewHabitIconEditCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitIconEditCreateHabit == null) {
        break missingId;
      }

      // Type mismatches throw here too. Only an id that is absent from the tree reaches the break.
      id = R.id.recyclerViewSelectColorCreateHabit;
      RecyclerView recyclerViewSelectColorCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectColorCreateHabit == null) {
        break missingId;
      }

      id = R.id.texViewHabitGoalTypeCreateHabit;
      AppCompatTextView texViewHabitGoalTypeCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (texViewHabitGoalTypeCreateHabit == null) {
        break missingId;
      }

      // Found like the rest. A missing title view gives a message ending in
      // id/textViewCreateHabitTitle.
      id = R.id.textViewCreateHabitTitle;
      AppCompatTextView textViewCreateHabitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateHabitTitle == null) {
        break missingId;
      }

      id = R.id.textViewDailyCreateHabit;
      AppCompatTextView textViewDailyCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCreateHabit == null) {
        break missingId;
      }

      id = R.id.textViewHabitRemindTimeCreateHabit;
      AppCompatTextView textViewHabitRemindTimeCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitRemindTimeCreateHabit == null) {
        break missingId;
      }

      id = R.id.textViewHabitSoundCreateHabit;
      AppCompatTextView textViewHabitSoundCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitSoundCreateHabit == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyCreateHabit;
      AppCompatTextView textViewMonthlyCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyCreateHabit == null) {
        break missingId;
      }

      id = R.id.textViewRemindOnceCreateHabit;
      AppCompatTextView textViewRemindOnceCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemindOnceCreateHabit == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means all twenty views exist, so the constructor call
      // below never receives null.
      id = R.id.textViewSelectedHabitFrequencyCreateHabit;
      AppCompatTextView textViewSelectedHabitFrequencyCreateHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedHabitFrequencyCreateHabit == null) {
        break missingId;
      }

      // The root of activity_create_habit must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ActivityCreateHabitBinding((ConstraintLayout) rootView, buttonSaveCreateHabit,
          editTextHabitGoalCreateHabit, editTextNoteCreateHabit, imageViewBackCreateHabit,
          imageViewDeleteCreateHabit, imageViewDesignYourHabitCreateHabit,
          imageViewHabitFrequencyCreateHabit, imageViewHabitGoalCreateHabit,
          imageViewHabitGoalIconCreateHabit, imageViewHabitIconCreateHabit,
          imageViewHabitIconEditCreateHabit, recyclerViewSelectColorCreateHabit,
          texViewHabitGoalTypeCreateHabit, textViewCreateHabitTitle, textViewDailyCreateHabit,
          textViewHabitRemindTimeCreateHabit, textViewHabitSoundCreateHabit,
          textViewMonthlyCreateHabit, textViewRemindOnceCreateHabit,
          textViewSelectedHabitFrequencyCreateHabit);
    }
    // Only a break reaches this line, so id is the failing lookup's id. getResourceName formats it
    // as package:type/entry, or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null ensures that no caller ever holds a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
