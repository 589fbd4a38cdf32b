/*
 * Turns the inflated add-medicine bottom sheet into one object that holds a typed reference to
 * each of its views. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up
 * thirteen child views by id in a fixed order and builds the object only when all of them are
 * found. The private constructor only stores them, and since every field is final, the references
 * never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.bottomsheet_medicare_add_medicine: one clickable row per field
 * (name, strength, dose time, schedule, count), the close icon and the save button; every field
 * is non-null once bind returns.
 */
public final class BottomsheetMedicareAddMedicineBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the view passed to bind, cast to ConstraintLayout, and not one of
   * the id lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddMedicineAddReminder;

  /**
   * The five ConstraintLayout fields are descendants found by id inside the root, separate from
   * the root view itself, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAddMedicineCount;

  @NonNull
  public final ConstraintLayout constraintLayoutAddMedicineDoseSchedule;

  @NonNull
  public final ConstraintLayout constraintLayoutAddMedicineDoseTime;

  @NonNull
  public final ConstraintLayout constraintLayoutAddMedicineName;

  @NonNull
  public final ConstraintLayout constraintLayoutAddMedicineStrength;

  /**
   * The five edit texts pair with the ConstraintLayout fields by name suffix; this class only
   * holds them and never reads or checks their text.
   */
  @NonNull
  public final AppCompatEditText editTextAddMedicineSetCount;

  @NonNull
  public final AppCompatEditText editTextAddMedicineSetDoseSchedule;

  @NonNull
  public final AppCompatEditText editTextAddMedicineSetDoseTime;

  @NonNull
  public final AppCompatEditText editTextAddMedicineSetName;

  @NonNull
  public final AppCompatEditText editTextAddMedicineSetStrength;

  @NonNull
  public final AppCompatImageView imageViewAddMedicineClose;

  @NonNull
  public final AppCompatTextView textViewAddMedicineTitle;

  /**
   * Being private, the constructor is reached only through bind; arguments arrive in field order
   * and are stored unchanged.
   */
  private BottomsheetMedicareAddMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddMedicineAddReminder,
      @NonNull ConstraintLayout constraintLayoutAddMedicineCount,
      @NonNull ConstraintLayout constraintLayoutAddMedicineDoseSchedule,
      @NonNull ConstraintLayout constraintLayoutAddMedicineDoseTime,
      @NonNull ConstraintLayout constraintLayoutAddMedicineName,
      @NonNull ConstraintLayout constraintLayoutAddMedicineStrength,
      @NonNull AppCompatEditText editTextAddMedicineSetCount,
      @NonNull AppCompatEditText editTextAddMedicineSetDoseSchedule,
      @NonNull AppCompatEditText editTextAddMedicineSetDoseTime,
      @NonNull AppCompatEditText editTextAddMedicineSetName,
      @NonNull AppCompatEditText editTextAddMedicineSetStrength,
      @NonNull AppCompatImageView imageViewAddMedicineClose,
      @NonNull AppCompatTextView textViewAddMedicineTitle) {
    this.rootView = rootView;
    this.buttonAddMedicineAddReminder = buttonAddMedicineAddReminder;
    this.constraintLayoutAddMedicineCount = constraintLayoutAddMedicineCount;
    this.constraintLayoutAddMedicineDoseSchedule = constraintLayoutAddMedicineDoseSchedule;
    this.constraintLayoutAddMedicineDoseTime = constraintLayoutAddMedicineDoseTime;
    this.constraintLayoutAddMedicineName = constraintLayoutAddMedicineName;
    this.constraintLayoutAddMedicineStrength = constraintLayoutAddMedicineStrength;
    this.editTextAddMedicineSetCount = editTextAddMedicineSetCount;
    this.editTextAddMedicineSetDoseSchedule = editTextAddMedicineSetDoseSchedule;
    this.editTextAddMedicineSetDoseTime = editTextAddMedicineSetDoseTime;
    this.editTextAddMedicineSetName = editTextAddMedicineSetName;
    this.editTextAddMedicineSetStrength = editTextAddMedicineSetStrength;
    this.imageViewAddMedicineClose = imageViewAddMedicineClose;
    this.textViewAddMedicineTitle = textViewAddMedicineTitle;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the layout_ attributes on the XML root get no parent to apply
   * them, so the caller must set layout params when it adds the view somewhere.
   */
  @NonNull
  public static BottomsheetMedicareAddMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMedicareAddMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_medicare_add_medicine, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown when the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomsheetMedicareAddMedicineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block ends at the first view not found; only that one is reported.
    missingId: {
      // findChildViewById searches the root's descendants, so each id should be unique in this
      // layout; a repeated id resolves to whichever match the search reaches first.
      id = R.id.buttonAddMedicineAddReminder;
      // findChildViewById is generic, so this assignment carries an unchecked cast: a view of
      // another class under this id throws ClassCastException here rather than returning null.
      MaterialButton buttonAddMedicineAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMedicineAddReminder == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddMedicineCount;
      ConstraintLayout constraintLayoutAddMedicineCount = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddMedicineCount == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddMedicineDoseSchedule;
      ConstraintLayout constraintLayoutAddMedicineDoseSchedule = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddMedicineDoseSchedule == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddMedicineDoseTime;
      ConstraintLayout constraintLayoutAddMedicineDoseTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddMedicineDoseTime == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddMedicineName;
      ConstraintLayout constraintLayoutAddMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddMedicineName == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAddMedicineStrength;
      ConstraintLayout constraintLayoutAddMedicineStrength = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddMedicineStrength == null) {
        break missingId;
      }

      id = R.id.editTextAddMedicineSetCount;
      // The same unchecked cast applies here: the id must name an AppCompatEditText or a subclass
      // of it.
      AppCompatEditText editTextAddMedicineSetCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddMedicineSetCount == null) {
        break missingId;
      }

      id = R.id.editTextAddMedicineSetDoseSchedule;
      AppCompatEditText editTextAddMedicineSetDoseSchedule = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddMedicineSetDoseSchedule == null) {
        break missingId;
      }

      id = R.id.editTextAddMedicineSetDoseTime;
      AppCompatEditText editTextAddMedicineSetDoseTime = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddMedicineSetDoseTime == null) {
        break missingId;
      }

      id = R.id.editTextAddMedicineSetName;
      AppCompatEditText editTextAddMedicineSetName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddMedicineSetName == null) {
        break missingId;
      }

      id = R.id.editTextAddMedicineSetStrength;
      AppCompatEditText editTextAddMedicineSetStrength = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddMedicineSetStrength == null) {
        break missingId;
      }

      id = R.id.imageViewAddMedicineClose;
      AppCompatImageView imageViewAddMedicineClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddMedicineClose == null) {
        break missingId;
      }

      id = R.id.textViewAddMedicineTitle;
      AppCompatTextView textViewAddMedicineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddMedicineTitle == null) {
        break missingId;
      }

      // The root of bottomsheet_medicare_add_medicine must be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new BottomsheetMedicareAddMedicineBinding((ConstraintLayout) rootView,
          buttonAddMedicineAddReminder, constraintLayoutAddMedicineCount,
          constraintLayoutAddMedicineDoseSchedule, constraintLayoutAddMedicineDoseTime,
          constraintLayoutAddMedicineName, constraintLayoutAddMedicineStrength,
          editTextAddMedicineSetCount, editTextAddMedicineSetDoseSchedule,
          editTextAddMedicineSetDoseTime, editTextAddMedicineSetName,
          editTextAddMedicineSetStrength, imageViewAddMedicineClose, textViewAddMedicineTitle);
    }
    // getResourceName gives the id's full resource name, ending in id/imageViewAddMedicineClose
    // when the close icon is missing; it throws Resources.NotFoundException for an id with no name
    // in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not a checked exception, so callers wanting
    // to recover from a failed bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
