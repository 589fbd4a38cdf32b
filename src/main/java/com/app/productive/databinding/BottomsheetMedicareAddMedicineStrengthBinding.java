/*
 * Wraps the inflated layout bottomsheet_medicare_add_medicine_strength and exposes six of its
 * views as public final fields. inflate always passes the new view to bind. bind looks the ids up
 * one after another and stops at the first miss, throwing an exception that carries that view's
 * resource name. On success it builds an object whose fields never change, with the root reachable
 * only through getRoot.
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

public final class BottomsheetMedicareAddMedicineStrengthBinding implements ViewBinding {
  /**
   * Held privately and typed as ConstraintLayout because bind casts the incoming root to that
   * class; any other top-level element fails the cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAddMedicineStrength;

  @NonNull
  public final AppCompatEditText editTextAddMedicineSetStrength;

  @NonNull
  public final AppCompatImageView imageViewAddMedicineStrength;

  @NonNull
  public final AppCompatImageView imageViewAddMedicineStrengthClose;

  @NonNull
  public final RecyclerView recyclerViewAddMedicineStrength;

  @NonNull
  public final AppCompatTextView textViewAddMedicineWhatIsStrength;

  private BottomsheetMedicareAddMedicineStrengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAddMedicineStrength,
      @NonNull AppCompatEditText editTextAddMedicineSetStrength,
      @NonNull AppCompatImageView imageViewAddMedicineStrength,
      @NonNull AppCompatImageView imageViewAddMedicineStrengthClose,
      @NonNull RecyclerView recyclerViewAddMedicineStrength,
      @NonNull AppCompatTextView textViewAddMedicineWhatIsStrength) {
    this.rootView = rootView;
    this.constraintLayoutAddMedicineStrength = constraintLayoutAddMedicineStrength;
    this.editTextAddMedicineSetStrength = editTextAddMedicineSetStrength;
    this.imageViewAddMedicineStrength = imageViewAddMedicineStrength;
    this.imageViewAddMedicineStrengthClose = imageViewAddMedicineStrengthClose;
    this.recyclerViewAddMedicineStrength = recyclerViewAddMedicineStrength;
    this.textViewAddMedicineWhatIsStrength = textViewAddMedicineWhatIsStrength;
  }

  /**
   * Gives back the exact view that bind received; the six public fields all point at views found
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into LayoutParams and the
   * returned view is not attached anywhere.
   */
  @NonNull
  public static BottomsheetMedicareAddMedicineStrengthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMedicareAddMedicineStrengthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. parent only shapes the
    // LayoutParams, and the explicit addView below does the attaching, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_medicare_add_medicine_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws NullPointerException. A root view of the
   * wrong type fails separately with ClassCastException at the cast.
   */
  @NonNull
  public static BottomsheetMedicareAddMedicineStrengthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block and skips the return, landing on the exception code. So
    // that code is reached only after a null lookup.
    missingId: {
      id = R.id.constraintLayoutAddMedicineStrength;
      ConstraintLayout constraintLayoutAddMedicineStrength = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddMedicineStrength == null) {
        break missingId;
      }

      id = R.id.editTextAddMedicineSetStrength;
      AppCompatEditText editTextAddMedicineSetStrength = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddMedicineSetStrength == null) {
        break missingId;
      }

      id = R.id.imageViewAddMedicineStrength;
      AppCompatImageView imageViewAddMedicineStrength = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddMedicineStrength == null) {
        break missingId;
      }

      id = R.id.imageViewAddMedicineStrengthClose;
      AppCompatImageView imageViewAddMedicineStrengthClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddMedicineStrengthClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddMedicineStrength;
      RecyclerView recyclerViewAddMedicineStrength = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddMedicineStrength == null) {
        break missingId;
      }

      id = R.id.textViewAddMedicineWhatIsStrength;
      AppCompatTextView textViewAddMedicineWhatIsStrength = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddMedicineWhatIsStrength == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded, in the order the ids were assigned above.
      return new BottomsheetMedicareAddMedicineStrengthBinding((ConstraintLayout) rootView,
          constraintLayoutAddMedicineStrength, editTextAddMedicineSetStrength,
          imageViewAddMedicineStrength, imageViewAddMedicineStrengthClose,
          recyclerViewAddMedicineStrength, textViewAddMedicineWhatIsStrength);
    }
    // id keeps the value of the failed lookup. For instance, if the close icon is missing, the
    // block exits at its null check and the message ends with the entry
    // imageViewAddMedicineStrengthClose in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
