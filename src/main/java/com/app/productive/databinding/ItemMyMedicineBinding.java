/*
 * Binds the three views of R.layout.item_my_medicine, an edit icon and two text views, under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind checks the three ids
 * in a fixed order and stops at the first one it cannot find. The exception it then throws names
 * that id, so a layout that lacks several of these views reports only the first missing one.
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

public final class ItemMyMedicineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewMyMedicineEdit;

  @NonNull
  public final AppCompatTextView textViewMyMedicineDate;

  @NonNull
  public final AppCompatTextView textViewMyMedicineName;

  /**
   * Private, so each instance has passed bind's null checks on all three views.
   */
  private ItemMyMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewMyMedicineEdit,
      @NonNull AppCompatTextView textViewMyMedicineDate,
      @NonNull AppCompatTextView textViewMyMedicineName) {
    this.rootView = rootView;
    this.imageViewMyMedicineEdit = imageViewMyMedicineEdit;
    this.textViewMyMedicineDate = textViewMyMedicineDate;
    this.textViewMyMedicineName = textViewMyMedicineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested, so the root returned is
    // always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.item_my_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMedicineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block leaves the id of the missing
    // view ready for the message.
    missingId: {
      // Lookup order is edit icon, date, then name; for example, if both the date and the name are
      // absent, only the date's id is reported.
      id = R.id.imageViewMyMedicineEdit;
      AppCompatImageView imageViewMyMedicineEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyMedicineEdit == null) {
        break missingId;
      }

      id = R.id.textViewMyMedicineDate;
      AppCompatTextView textViewMyMedicineDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyMedicineDate == null) {
        break missingId;
      }

      id = R.id.textViewMyMedicineName;
      AppCompatTextView textViewMyMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyMedicineName == null) {
        break missingId;
      }

      // Every view here is non-null; only the root cast can still fail, with ClassCastException.
      return new ItemMyMedicineBinding((ConstraintLayout) rootView, imageViewMyMedicineEdit,
          textViewMyMedicineDate, textViewMyMedicineName);
    }
    // getResourceName gives a string like package:id/entryName, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
