/*
 * Binds the item_add_medicine_name layout, which has a single text view under a ConstraintLayout
 * root. Either inflate overload inflates the layout and passes the result to bind. bind returns a
 * binding only when the text view is found and otherwise throws a NullPointerException naming its
 * id.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class ItemAddMedicineNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewAddMedicineName;

  private ItemAddMedicineNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewAddMedicineName) {
    this.rootView = rootView;
    this.textViewAddMedicineName = textViewAddMedicineName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMedicineNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMedicineNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_add_medicine_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMedicineNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one required child, this id is the only one the exception can ever report.
      id = R.id.textViewAddMedicineName;
      AppCompatTextView textViewAddMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddMedicineName == null) {
        break missingId;
      }

      // The root is cast without a check, so passing a view of another root type fails here with
      // ClassCastException.
      return new ItemAddMedicineNameBinding((ConstraintLayout) rootView, textViewAddMedicineName);
    }
    // Resolves the failing id to a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
