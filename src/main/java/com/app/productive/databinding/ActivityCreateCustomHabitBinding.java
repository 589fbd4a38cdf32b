/*
 * Gives typed access to the twenty-one child views of the custom-habit form, plus its
 * ConstraintLayout root. Callers start with either inflate overload, which inflates the layout and
 * passes the root to bind; bind can also wrap a root inflated elsewhere. bind fetches each view by
 * id in a fixed order. Only when every view is found does it call the private constructor, which
 * stores them in final fields that never change afterwards. If any lookup returns null, no binding
 * is built and a NullPointerException naming that view's resource id is thrown instead.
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
 * Holds the views of R.layout.activity_create_custom_habit, shared by the create and edit custom
 * habit screens; every field is non-null once bind returns.
 */
public final class ActivityCreateCustomHabitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object passed to bind,
   * after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type must match the element in the layout. findChildViewById casts without
   * checking, so a mismatch shows up as a ClassCastException inside bind rather than as a null.
   */
  @NonNull
  public final MaterialButton buttonSaveCreateCustomHabit;

  /**
   * This field and the two AppCompatEditText fields after it hold live widgets. Reading their text
   * gives whatever the user has typed at that moment, not a value captured in bind.
   */
  @NonNull
  public final AppCompatEditText editTextHabitGoalCreateCustomHabit;

  @NonNull
  public final AppCompatEditText editTextNoteCreateCustomHabit;

  /**
   * Spelled edittext with a lowercase t, unlike the other two edit text fields. bind looks it up
   * with R.id.edittextCreateCustomHabitName, which uses the same spelling, so code that refers to
   * it must match exactly.
   */
  @NonNull
  public final AppCompatEditText edittextCreateCustomHabitName;

  @NonNull
  public final AppCompatImageView imageViewBackCreateCustomHabit;

  @NonNull
  public final AppCompatImageView imageViewDeleteCreateCustomHabit;

  @NonNull
  public final AppCompatImageView imageViewDesignYourHabitCreateCustomHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitFrequencyCreateCustomHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitGoalCreateCustomHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitGoalIconCreateCustomHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitIconCreateCustomHabit;

  @NonNull
  public final AppCompatImageView imageViewHabitIconEditCreateCustomHabit;

  /**
   * Only the RecyclerView itself is held. This class sets no adapter or layout manager on it, so
   * those stay whatever the layout or the caller gives them.
   */
  @NonNull
  public final RecyclerView recyclerViewSelectColorCreateCustomHabit;

  /**
   * Looked up by R.id.texViewHabitGoalTypeCreateCustomHabit. Any reference to this view has to use
   * this exact spelling.
   */
  @NonNull
  public final AppCompatTextView texViewHabitGoalTypeCreateCustomHabit;

  @NonNull
  public final AppCompatTextView textViewCreateCustomHabitTitle;

  @NonNull
  public final AppCompatTextView textViewDailyCreateCustomHabit;

  @NonNull
  public final AppCompatTextView textViewHabitRemindTimeCreateCustomHabit;

  @NonNull
  public final AppCompatTextView textViewHabitSoundCreateCustomHabit;

  @NonNull
  public final AppCompatTextView textViewMonthlyCreateCustomHabit;

  @NonNull
  public final AppCompatTextView textViewRemindOnceCreateCustomHabit;

  @NonNull
  public final AppCompatTextView textViewSelectedHabitFrequencyCreateCustomHabit;

  /**
   * Private, so bind is the only way to build an instance. Every argument it receives has already
   * passed its null check and its type cast.
   */
  private ActivityCreateCustomHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSaveCreateCustomHabit,
      @NonNull AppCompatEditText editTextHabitGoalCreateCustomHabit,
      @NonNull AppCompatEditText editTextNoteCreateCustomHabit,
      @NonNull AppCompatEditText edittextCreateCustomHabitName,
      @NonNull AppCompatImageView imageViewBackCreateCustomHabit,
      @NonNull AppCompatImageView imageViewDeleteCreateCustomHabit,
      @NonNull AppCompatImageView imageViewDesignYourHabitCreateCustomHabit,
      @NonNull AppCompatImageView imageViewHabitFrequencyCreateCustomHabit,
      @NonNull AppCompatImageView imageViewHabitGoalCreateCustomHabit,
      @NonNull AppCompatImageView imageViewHabitGoalIconCreateCustomHabit,
      @NonNull AppCompatImageView imageViewHabitIconCreateCustomHabit,
      @NonNull AppCompatImageView imageViewHabitIconEditCreateCustomHabit,
      @NonNull RecyclerView recyclerViewSelectColorCreateCustomHabit,
      @NonNull AppCompatTextView texViewHabitGoalTypeCreateCustomHabit,
      @NonNull AppCompatTextView textViewCreateCustomHabitTitle,
      @NonNull AppCompatTextView textViewDailyCreateCustomHabit,
      @NonNull AppCompatTextView textViewHabitRemindTimeCreateCustomHabit,
      @NonNull AppCompatTextView textViewHabitSoundCreateCustomHabit,
      @NonNull AppCompatTextView textViewMonthlyCreateCustomHabit,
      @NonNull AppCompatTextView textViewRemindOnceCreateCustomHabit,
      @NonNull AppCompatTextView textViewSelectedHabitFrequencyCreateCustomHabit) {
    // These assignments only store the references. No view is measured, styled or changed here.
    this.rootView = rootView;
    this.buttonSaveCreateCustomHabit = buttonSaveCreateCustomHabit;
    this.editTextHabitGoalCreateCustomHabit = editTextHabitGoalCreateCustomHabit;
    this.editTextNoteCreateCustomHabit = editTextNoteCreateCustomHabit;
    this.edittextCreateCustomHabitName = edittextCreateCustomHabitName;
    this.imageViewBackCreateCustomHabit = imageViewBackCreateCustomHabit;
    this.imageViewDeleteCreateCustomHabit = imageViewDeleteCreateCustomHabit;
    this.imageViewDesignYourHabitCreateCustomHabit = imageViewDesignYourHabitCreateCustomHabit;
    this.imageViewHabitFrequencyCreateCustomHabit = imageViewHabitFrequencyCreateCustomHabit;
    this.imageViewHabitGoalCreateCustomHabit = imageViewHabitGoalCreateCustomHabit;
    this.imageViewHabitGoalIconCreateCustomHabit = imageViewHabitGoalIconCreateCustomHabit;
    this.imageViewHabitIconCreateCustomHabit = imageViewHabitIconCreateCustomHabit;
    this.imageViewHabitIconEditCreateCustomHabit = imageViewHabitIconEditCreateCustomHabit;
    this.recyclerViewSelectColorCreateCustomHabit = recyclerViewSelectColorCreateCustomHabit;
    this.texViewHabitGoalTypeCreateCustomHabit = texViewHabitGoalTypeCreateCustomHabit;
    this.textViewCreateCustomHabitTitle = textViewCreateCustomHabitTitle;
    this.textViewDailyCreateCustomHabit = textViewDailyCreateCustomHabit;
    this.textViewHabitRemindTimeCreateCustomHabit = textViewHabitRemindTimeCreateCustomHabit;
    this.textViewHabitSoundCreateCustomHabit = textViewHabitSoundCreateCustomHabit;
    this.textViewMonthlyCreateCustomHabit = textViewMonthlyCreateCustomHabit;
    this.textViewRemindOnceCreateCustomHabit = textViewRemindOnceCreateCustomHabit;
    this.textViewSelectedHabitFrequencyCreateCustomHabit = textViewSelectedHabitFrequencyCreateCustomHabit;
  }

  /**
   * Required by ViewBinding. It returns the stored root without any lookup, so repeated calls are
   * cheap and give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityCreateCustomHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the one combination that can never
    // reach addView.
    return inflate(inflater, null, false);
  }

  /**
   * Builds a fresh view tree on every call, so two calls give two independent bindings over
   * separate views.
   */
  @NonNull
  public static ActivityCreateCustomHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_create_custom_habit, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      // The root is attached before bind runs. If bind then throws, the root stays added to parent
      // even though no binding was returned.
      parent.addView(root);
    }
    // bind, not the constructor, does the lookups, so both inflate overloads and outside callers
    // share one path.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_create_custom_habit itself. The search starts at its
   * children and reaches views nested anywhere below them, but it never matches the root's own id.
   */
  @NonNull
  public static ActivityCreateCustomHabitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends at the first view not found; only that one is reported.
    missingId: {
      // Lookups run in the same order as the field declarations. If two views are missing, the
      // exception names the one that comes first here; for example, a layout lacking both the save
      // button and the note field reports buttonSaveCreateCustomHabit.
      id = R.id.buttonSaveCreateCustomHabit;
      MaterialButton buttonSaveCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.editTextHabitGoalCreateCustomHabit;
      // If this id belongs to a view that is not an AppCompatEditText, the generic result fails
      // its cast on this assignment with ClassCastException, before the null check runs.
      AppCompatEditText editTextHabitGoalCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (editTextHabitGoalCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.editTextNoteCreateCustomHabit;
      AppCompatEditText editTextNoteCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (editTextNoteCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.edittextCreateCustomHabitName;
      AppCompatEditText edittextCreateCustomHabitName = ViewBindings.findChildViewById(rootView, id);
      if (edittextCreateCustomHabitName == null) {
        break missingId;
      }

      id = R.id.imageViewBackCreateCustomHabit;
      AppCompatImageView imageViewBackCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.imageViewDeleteCreateCustomHabit;
      AppCompatImageView imageViewDeleteCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeleteCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.imageViewDesignYourHabitCreateCustomHabit;
      AppCompatImageView imageViewDesignYourHabitCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDesignYourHabitCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitFrequencyCreateCustomHabit;
      AppCompatImageView imageViewHabitFrequencyCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitFrequencyCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitGoalCreateCustomHabit;
      AppCompatImageView imageViewHabitGoalCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitGoalCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitGoalIconCreateCustomHabit;
      AppCompatImageView imageViewHabitGoalIconCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitGoalIconCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitIconCreateCustomHabit;
      AppCompatImageView imageViewHabitIconCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitIconCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.imageViewHabitIconEditCreateCustomHabit;
      AppCompatImageView imageViewHabitIconEditCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHabitIconEditCreateCustomHabit == null) {
        break missingId;
      }

      // A view of the wrong type throws here as well. Only a missing id leads to the break.
      id = R.id.recyclerViewSelectColorCreateCustomHabit;
      RecyclerView recyclerViewSelectColorCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectColorCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.texViewHabitGoalTypeCreateCustomHabit;
      AppCompatTextView texViewHabitGoalTypeCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (texViewHabitGoalTypeCreateCustomHabit == null) {
        break missingId;
      }

      // The title view is bound like the others. A message for a missing title ends in
      // id/textViewCreateCustomHabitTitle.
      id = R.id.textViewCreateCustomHabitTitle;
      AppCompatTextView textViewCreateCustomHabitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCustomHabitTitle == null) {
        break missingId;
      }

      id = R.id.textViewDailyCreateCustomHabit;
      AppCompatTextView textViewDailyCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.textViewHabitRemindTimeCreateCustomHabit;
      AppCompatTextView textViewHabitRemindTimeCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitRemindTimeCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.textViewHabitSoundCreateCustomHabit;
      AppCompatTextView textViewHabitSoundCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitSoundCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyCreateCustomHabit;
      AppCompatTextView textViewMonthlyCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyCreateCustomHabit == null) {
        break missingId;
      }

      id = R.id.textViewRemindOnceCreateCustomHabit;
      AppCompatTextView textViewRemindOnceCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemindOnceCreateCustomHabit == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all twenty-one views were found, and none
      // of the values passed below can be null.
      id = R.id.textViewSelectedHabitFrequencyCreateCustomHabit;
      AppCompatTextView textViewSelectedHabitFrequencyCreateCustomHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedHabitFrequencyCreateCustomHabit == null) {
        break missingId;
      }

      // The root of activity_create_custom_habit must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ActivityCreateCustomHabitBinding((ConstraintLayout) rootView,
          buttonSaveCreateCustomHabit, editTextHabitGoalCreateCustomHabit,
          editTextNoteCreateCustomHabit, edittextCreateCustomHabitName,
          imageViewBackCreateCustomHabit, imageViewDeleteCreateCustomHabit,
          imageViewDesignYourHabitCreateCustomHabit, imageViewHabitFrequencyCreateCustomHabit,
          imageViewHabitGoalCreateCustomHabit, imageViewHabitGoalIconCreateCustomHabit,
          imageViewHabitIconCreateCustomHabit, imageViewHabitIconEditCreateCustomHabit,
          recyclerViewSelectColorCreateCustomHabit, texViewHabitGoalTypeCreateCustomHabit,
          textViewCreateCustomHabitTitle, textViewDailyCreateCustomHabit,
          textViewHabitRemindTimeCreateCustomHabit, textViewHabitSoundCreateCustomHabit,
          textViewMonthlyCreateCustomHabit, textViewRemindOnceCreateCustomHabit,
          textViewSelectedHabitFrequencyCreateCustomHabit);
    }
    // Reached only through a break, so id still holds the id of the lookup that failed.
    // getResourceName turns it into package:type/entry form, and throws
    // Resources.NotFoundException instead if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
