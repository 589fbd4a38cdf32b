/*
 * Binds the set-frequency layout to 26 typed child views plus its ConstraintLayout root. They are
 * two MaterialButton fields, seven AppCompatTextView fields named after weekdays, two
 * MaterialCalendarView instances, five constraint layouts, four image views, a ScrollView and five
 * text views. inflate builds the tree from the layout resource and optionally adds it to a parent
 * before calling bind. bind looks up each id in a fixed order, jumps to the error path at the
 * first absent one, and otherwise hands every view to the private constructor. A returned binding
 * therefore has every field non-null and final.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class ActivitySetFrequencyBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the two fields named with DoneSetFrequency and EverydaySetFrequency are MaterialButton.
   * The weekday fields below are AppCompatTextView even though named as buttons, so only
   * TextView-level methods are available on them without a cast.
   */
  @NonNull
  public final MaterialButton buttonDoneSetFrequency;

  @NonNull
  public final MaterialButton buttonEverydaySetFrequency;

  @NonNull
  public final AppCompatTextView buttonFriday;

  @NonNull
  public final AppCompatTextView buttonMonday;

  /**
   * Spelled buttonSatuday here and in the R.id.buttonSatuday lookup in bind, so code reading this
   * view must use that exact spelling.
   */
  @NonNull
  public final AppCompatTextView buttonSatuday;

  @NonNull
  public final AppCompatTextView buttonSunday;

  @NonNull
  public final AppCompatTextView buttonThursday;

  @NonNull
  public final AppCompatTextView buttonTuesday;

  @NonNull
  public final AppCompatTextView buttonWednesday;

  /**
   * Both calendar fields are typed MaterialCalendarView, so a layout that puts another widget type
   * under these ids fails the cast in bind.
   */
  @NonNull
  public final MaterialCalendarView calenderViewMonthly;

  @NonNull
  public final MaterialCalendarView calenderViewRemindOnce;

  /**
   * Five ConstraintLayout fields sit below the root. Each has its own id and is looked up
   * separately, so adding or removing one means changing the field, constructor and bind together.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutDaily;

  @NonNull
  public final ConstraintLayout constraintLayoutDailyFrequency;

  @NonNull
  public final ConstraintLayout constraintLayoutMonthlyFrequency;

  @NonNull
  public final ConstraintLayout constraintLayoutRemindOnceFrequency;

  @NonNull
  public final ConstraintLayout constraintLayoutSetFrequencyTitle;

  @NonNull
  public final AppCompatImageView imageViewBackSetFrequency;

  @NonNull
  public final AppCompatImageView imageViewDailyFrequency;

  @NonNull
  public final AppCompatImageView imageViewMonthlyFrequency;

  @NonNull
  public final AppCompatImageView imageViewRemindOnceFrequency;

  /**
   * The ScrollView is a descendant of the ConstraintLayout root, not the root itself, because bind
   * finds it through a child lookup and casts rootView separately.
   */
  @NonNull
  public final ScrollView scrollViewSetFrequency;

  @NonNull
  public final AppCompatTextView textViewDailyFrequency;

  @NonNull
  public final AppCompatTextView textViewDailyOnTheseDays;

  @NonNull
  public final AppCompatTextView textViewMonthlyFrequency;

  @NonNull
  public final AppCompatTextView textViewRemindOnceFrequency;

  @NonNull
  public final AppCompatTextView textViewSetFrequencyTitle;

  /**
   * Takes the root plus 26 views in exactly the order bind passes them. Many parameters share a
   * type (twelve AppCompatTextView, six ConstraintLayout counting the root, four
   * AppCompatImageView), so swapping two of the same type still compiles and binds a view to the
   * wrong field.
   */
  private ActivitySetFrequencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDoneSetFrequency,
      @NonNull MaterialButton buttonEverydaySetFrequency,
      @NonNull AppCompatTextView buttonFriday, @NonNull AppCompatTextView buttonMonday,
      @NonNull AppCompatTextView buttonSatuday, @NonNull AppCompatTextView buttonSunday,
      @NonNull AppCompatTextView buttonThursday, @NonNull AppCompatTextView buttonTuesday,
      @NonNull AppCompatTextView buttonWednesday,
      @NonNull MaterialCalendarView calenderViewMonthly,
      @NonNull MaterialCalendarView calenderViewRemindOnce,
      @NonNull ConstraintLayout constraintLayoutDaily,
      @NonNull ConstraintLayout constraintLayoutDailyFrequency,
      @NonNull ConstraintLayout constraintLayoutMonthlyFrequency,
      @NonNull ConstraintLayout constraintLayoutRemindOnceFrequency,
      @NonNull ConstraintLayout constraintLayoutSetFrequencyTitle,
      @NonNull AppCompatImageView imageViewBackSetFrequency,
      @NonNull AppCompatImageView imageViewDailyFrequency,
      @NonNull AppCompatImageView imageViewMonthlyFrequency,
      @NonNull AppCompatImageView imageViewRemindOnceFrequency,
      @NonNull ScrollView scrollViewSetFrequency,
      @NonNull AppCompatTextView textViewDailyFrequency,
      @NonNull AppCompatTextView textViewDailyOnTheseDays,
      @NonNull AppCompatTextView textViewMonthlyFrequency,
      @NonNull AppCompatTextView textViewRemindOnceFrequency,
      @NonNull AppCompatTextView textViewSetFrequencyTitle) {
    // Each field is assigned once with no null check of its own, since bind has already rejected
    // every null before calling here.
    this.rootView = rootView;
    this.buttonDoneSetFrequency = buttonDoneSetFrequency;
    this.buttonEverydaySetFrequency = buttonEverydaySetFrequency;
    this.buttonFriday = buttonFriday;
    this.buttonMonday = buttonMonday;
    this.buttonSatuday = buttonSatuday;
    this.buttonSunday = buttonSunday;
    this.buttonThursday = buttonThursday;
    this.buttonTuesday = buttonTuesday;
    this.buttonWednesday = buttonWednesday;
    this.calenderViewMonthly = calenderViewMonthly;
    this.calenderViewRemindOnce = calenderViewRemindOnce;
    this.constraintLayoutDaily = constraintLayoutDaily;
    this.constraintLayoutDailyFrequency = constraintLayoutDailyFrequency;
    this.constraintLayoutMonthlyFrequency = constraintLayoutMonthlyFrequency;
    this.constraintLayoutRemindOnceFrequency = constraintLayoutRemindOnceFrequency;
    this.constraintLayoutSetFrequencyTitle = constraintLayoutSetFrequencyTitle;
    this.imageViewBackSetFrequency = imageViewBackSetFrequency;
    this.imageViewDailyFrequency = imageViewDailyFrequency;
    this.imageViewMonthlyFrequency = imageViewMonthlyFrequency;
    this.imageViewRemindOnceFrequency = imageViewRemindOnceFrequency;
    this.scrollViewSetFrequency = scrollViewSetFrequency;
    this.textViewDailyFrequency = textViewDailyFrequency;
    this.textViewDailyOnTheseDays = textViewDailyOnTheseDays;
    this.textViewMonthlyFrequency = textViewMonthlyFrequency;
    this.textViewRemindOnceFrequency = textViewRemindOnceFrequency;
    this.textViewSetFrequencyTitle = textViewSetFrequencyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no
    // cast to use the root as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySetFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent only shapes the root's layout parameters. Adding
    // the root is left to the addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_set_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure throws with the root already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetFrequencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any of the 26 checks skips the return and lands on the error lines after the
    // block, with id holding the id that was being looked up.
    missingId: {
      // If buttonDoneSetFrequency is absent, the remaining 25 lookups are never attempted and the
      // message names this id.
      id = R.id.buttonDoneSetFrequency;
      MaterialButton buttonDoneSetFrequency = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDoneSetFrequency == null) {
        break missingId;
      }

      id = R.id.buttonEverydaySetFrequency;
      MaterialButton buttonEverydaySetFrequency = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonEverydaySetFrequency == null) {
        break missingId;
      }

      // The weekday lookups run in the order Friday, Monday, Satuday, Sunday, Thursday, Tuesday,
      // Wednesday, not week order. With buttonMonday and buttonSunday both missing, the message
      // names buttonMonday, because it is checked earlier.
      id = R.id.buttonFriday;
      AppCompatTextView buttonFriday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonFriday == null) {
        break missingId;
      }

      id = R.id.buttonMonday;
      AppCompatTextView buttonMonday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonMonday == null) {
        break missingId;
      }

      id = R.id.buttonSatuday;
      AppCompatTextView buttonSatuday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSatuday == null) {
        break missingId;
      }

      id = R.id.buttonSunday;
      AppCompatTextView buttonSunday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSunday == null) {
        break missingId;
      }

      id = R.id.buttonThursday;
      AppCompatTextView buttonThursday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonThursday == null) {
        break missingId;
      }

      id = R.id.buttonTuesday;
      AppCompatTextView buttonTuesday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTuesday == null) {
        break missingId;
      }

      id = R.id.buttonWednesday;
      AppCompatTextView buttonWednesday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonWednesday == null) {
        break missingId;
      }

      id = R.id.calenderViewMonthly;
      // The MaterialCalendarView cast throws ClassCastException if a view with this id has another
      // type; the null check that follows only covers a missing id.
      MaterialCalendarView calenderViewMonthly = (MaterialCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calenderViewMonthly == null) {
        break missingId;
      }

      id = R.id.calenderViewRemindOnce;
      MaterialCalendarView calenderViewRemindOnce = (MaterialCalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calenderViewRemindOnce == null) {
        break missingId;
      }

      // findChildViewById searches all descendants of the root, so nesting depth does not matter
      // here, only the id and the cast type.
      id = R.id.constraintLayoutDaily;
      ConstraintLayout constraintLayoutDaily = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDaily == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDailyFrequency;
      ConstraintLayout constraintLayoutDailyFrequency = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDailyFrequency == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMonthlyFrequency;
      ConstraintLayout constraintLayoutMonthlyFrequency = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMonthlyFrequency == null) {
        break missingId;
      }

      id = R.id.constraintLayoutRemindOnceFrequency;
      ConstraintLayout constraintLayoutRemindOnceFrequency = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRemindOnceFrequency == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSetFrequencyTitle;
      ConstraintLayout constraintLayoutSetFrequencyTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSetFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackSetFrequency;
      AppCompatImageView imageViewBackSetFrequency = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackSetFrequency == null) {
        break missingId;
      }

      id = R.id.imageViewDailyFrequency;
      AppCompatImageView imageViewDailyFrequency = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDailyFrequency == null) {
        break missingId;
      }

      id = R.id.imageViewMonthlyFrequency;
      AppCompatImageView imageViewMonthlyFrequency = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewMonthlyFrequency == null) {
        break missingId;
      }

      id = R.id.imageViewRemindOnceFrequency;
      AppCompatImageView imageViewRemindOnceFrequency = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemindOnceFrequency == null) {
        break missingId;
      }

      // The ScrollView cast is checked like every other lookup; a different scrolling container
      // under this id fails with ClassCastException before the null check.
      id = R.id.scrollViewSetFrequency;
      ScrollView scrollViewSetFrequency = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSetFrequency == null) {
        break missingId;
      }

      id = R.id.textViewDailyFrequency;
      AppCompatTextView textViewDailyFrequency = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyFrequency == null) {
        break missingId;
      }

      id = R.id.textViewDailyOnTheseDays;
      AppCompatTextView textViewDailyOnTheseDays = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyOnTheseDays == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyFrequency;
      AppCompatTextView textViewMonthlyFrequency = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyFrequency == null) {
        break missingId;
      }

      id = R.id.textViewRemindOnceFrequency;
      AppCompatTextView textViewRemindOnceFrequency = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewRemindOnceFrequency == null) {
        break missingId;
      }

      // Last lookup, so reaching the return below requires all 26 lookups to have produced
      // non-null views.
      id = R.id.textViewSetFrequencyTitle;
      AppCompatTextView textViewSetFrequencyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSetFrequencyTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The root is cast to
      // ConstraintLayout here, so a layout with another top-level type fails at this point rather
      // than in a lookup.
      return new ActivitySetFrequencyBinding((ConstraintLayout) rootView, buttonDoneSetFrequency,
          buttonEverydaySetFrequency, buttonFriday, buttonMonday, buttonSatuday, buttonSunday,
          buttonThursday, buttonTuesday, buttonWednesday, calenderViewMonthly, calenderViewRemindOnce,
          constraintLayoutDaily, constraintLayoutDailyFrequency, constraintLayoutMonthlyFrequency,
          constraintLayoutRemindOnceFrequency, constraintLayoutSetFrequencyTitle,
          imageViewBackSetFrequency, imageViewDailyFrequency, imageViewMonthlyFrequency,
          imageViewRemindOnceFrequency, scrollViewSetFrequency, textViewDailyFrequency,
          textViewDailyOnTheseDays, textViewMonthlyFrequency, textViewRemindOnceFrequency,
          textViewSetFrequencyTitle);
    }
    // getResourceName maps the failed id to its "package:type/entry" name. For example, a failure
    // at calenderViewRemindOnce yields a message ending in "id/calenderViewRemindOnce".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so code catching binding
    // errors must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
