/*
 * Binds the inflated layout bottomsheet_medicare_my_medicine to four public view fields plus its
 * root. The inflate overloads create the view and pass it to bind. bind resolves the ids in order
 * and throws on the first one it cannot find, naming that resource. The resulting object is
 * immutable and exposes its root through getRoot.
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

public final class BottomsheetMedicareMyMedicineBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, since bind casts to it; this view itself is not searched
   * for by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewMyMedicineClose;

  @NonNull
  public final RecyclerView recyclerViewMyMedicine;

  @NonNull
  public final AppCompatTextView textViewMyMedicineCurrentMedicine;

  @NonNull
  public final AppCompatTextView textViewMyMedicineTitle;

  /**
   * Reachable only from bind after all four lookups returned non-null views.
   */
  private BottomsheetMedicareMyMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewMyMedicineClose,
      @NonNull RecyclerView recyclerViewMyMedicine,
      @NonNull AppCompatTextView textViewMyMedicineCurrentMedicine,
      @NonNull AppCompatTextView textViewMyMedicineTitle) {
    this.rootView = rootView;
    this.imageViewMyMedicineClose = imageViewMyMedicineClose;
    this.recyclerViewMyMedicine = recyclerViewMyMedicine;
    this.textViewMyMedicineCurrentMedicine = textViewMyMedicineCurrentMedicine;
    this.textViewMyMedicineTitle = textViewMyMedicineTitle;
  }

  /**
   * Returns the view handed to bind; the four fields refer to views beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ attributes produce no LayoutParams, and the view stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static BottomsheetMedicareMyMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMedicareMyMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build matching LayoutParams here. Attaching is left to the addView
    // call, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_medicare_my_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the missing view, or with ClassCastException if the
   * root is not a ConstraintLayout.
   */
  @NonNull
  public static BottomsheetMedicareMyMedicineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so the code after it handles only the case
    // where a lookup found nothing.
    missingId: {
      id = R.id.imageViewMyMedicineClose;
      AppCompatImageView imageViewMyMedicineClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMyMedicineClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyMedicine;
      RecyclerView recyclerViewMyMedicine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyMedicine == null) {
        break missingId;
      }

      id = R.id.textViewMyMedicineCurrentMedicine;
      AppCompatTextView textViewMyMedicineCurrentMedicine = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyMedicineCurrentMedicine == null) {
        break missingId;
      }

      id = R.id.textViewMyMedicineTitle;
      AppCompatTextView textViewMyMedicineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyMedicineTitle == null) {
        break missingId;
      }

      return new BottomsheetMedicareMyMedicineBinding((ConstraintLayout) rootView,
          imageViewMyMedicineClose, recyclerViewMyMedicine, textViewMyMedicineCurrentMedicine,
          textViewMyMedicineTitle);
    }
    // id is whatever was set before the failing check. For example, a missing title gives the
    // message ending in textViewMyMedicineTitle, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
