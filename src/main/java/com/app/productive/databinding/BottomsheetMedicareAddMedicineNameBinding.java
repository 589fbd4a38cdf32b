/*
 * Wraps the inflated layout bottomsheet_medicare_add_medicine_name and holds direct references to
 * six of its views, so callers need no lookups of their own. Both inflate overloads end in bind.
 * It finds each view in a fixed order and either returns a complete instance or throws, naming the
 * first view it could not find. Once built, the instance does not change: every view field is
 * final and non-null, and the root is reachable only through getRoot.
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

public final class BottomsheetMedicareAddMedicineNameBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAddMedicineName;

  @NonNull
  public final AppCompatEditText editTextAddMedicineNameSetName;

  @NonNull
  public final AppCompatImageView imageViewAddMedicineNameClose;

  @NonNull
  public final AppCompatImageView imageViewAddMedicineNameSetName;

  @NonNull
  public final RecyclerView recyclerViewAddMedicineName;

  @NonNull
  public final AppCompatTextView textViewAddMedicineNameWhatIsName;

  private BottomsheetMedicareAddMedicineNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAddMedicineName,
      @NonNull AppCompatEditText editTextAddMedicineNameSetName,
      @NonNull AppCompatImageView imageViewAddMedicineNameClose,
      @NonNull AppCompatImageView imageViewAddMedicineNameSetName,
      @NonNull RecyclerView recyclerViewAddMedicineName,
      @NonNull AppCompatTextView textViewAddMedicineNameWhatIsName) {
    this.rootView = rootView;
    this.constraintLayoutAddMedicineName = constraintLayoutAddMedicineName;
    this.editTextAddMedicineNameSetName = editTextAddMedicineNameSetName;
    this.imageViewAddMedicineNameClose = imageViewAddMedicineNameClose;
    this.imageViewAddMedicineNameSetName = imageViewAddMedicineNameSetName;
    this.recyclerViewAddMedicineName = recyclerViewAddMedicineName;
    this.textViewAddMedicineNameWhatIsName = textViewAddMedicineNameWhatIsName;
  }

  /**
   * Returns the same view object that was passed to bind; every public field refers to a view
   * found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams and the
   * view is left detached for the caller to place.
   */
  @NonNull
  public static BottomsheetMedicareAddMedicineNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMedicareAddMedicineNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false builds LayoutParams suited to that parent
    // but postpones attaching. The attach happens just below when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.bottomsheet_medicare_add_medicine_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view is reported by throwing NullPointerException rather than by returning null. A
   * root that is not a ConstraintLayout fails instead with ClassCastException at the final cast.
   */
  @NonNull
  public static BottomsheetMedicareAddMedicineNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error code after the block, so that code runs only
    // when some lookup came back null.
    missingId: {
      id = R.id.constraintLayoutAddMedicineName;
      ConstraintLayout constraintLayoutAddMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAddMedicineName == null) {
        break missingId;
      }

      id = R.id.editTextAddMedicineNameSetName;
      AppCompatEditText editTextAddMedicineNameSetName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddMedicineNameSetName == null) {
        break missingId;
      }

      id = R.id.imageViewAddMedicineNameClose;
      AppCompatImageView imageViewAddMedicineNameClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddMedicineNameClose == null) {
        break missingId;
      }

      id = R.id.imageViewAddMedicineNameSetName;
      AppCompatImageView imageViewAddMedicineNameSetName = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddMedicineNameSetName == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddMedicineName;
      RecyclerView recyclerViewAddMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddMedicineName == null) {
        break missingId;
      }

      id = R.id.textViewAddMedicineNameWhatIsName;
      AppCompatTextView textViewAddMedicineNameWhatIsName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddMedicineNameWhatIsName == null) {
        break missingId;
      }

      // Reached only when all six lookups found their view.
      return new BottomsheetMedicareAddMedicineNameBinding((ConstraintLayout) rootView,
          constraintLayoutAddMedicineName, editTextAddMedicineNameSetName,
          imageViewAddMedicineNameClose, imageViewAddMedicineNameSetName,
          recyclerViewAddMedicineName, textViewAddMedicineNameWhatIsName);
    }
    // id still holds the value assigned just before the failing lookup. For example, if the edit
    // text is absent, the block exits at its check and the message names the entry
    // editTextAddMedicineNameSetName in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
