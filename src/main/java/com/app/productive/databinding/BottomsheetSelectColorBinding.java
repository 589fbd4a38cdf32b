/*
 * Binds the inflated layout bottomsheet_select_color to four public view fields plus its root.
 * inflate always finishes by calling bind. bind looks the four ids up in order and stops at the
 * first one absent, throwing with its resource name. A successful call yields an object whose
 * references never change.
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

public final class BottomsheetSelectColorBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed-in root to that class; a different top
   * element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutSelectColorTitle;

  @NonNull
  public final AppCompatImageView imageViewBackSelectColor;

  @NonNull
  public final RecyclerView recyclerViewSelectColor;

  @NonNull
  public final AppCompatTextView textViewSelectColorTitle;

  /**
   * bind is the only caller, and it passes only views it has already checked for null.
   */
  private BottomsheetSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSelectColorTitle,
      @NonNull AppCompatImageView imageViewBackSelectColor,
      @NonNull RecyclerView recyclerViewSelectColor,
      @NonNull AppCompatTextView textViewSelectColorTitle) {
    this.rootView = rootView;
    this.constraintLayoutSelectColorTitle = constraintLayoutSelectColorTitle;
    this.imageViewBackSelectColor = imageViewBackSelectColor;
    this.recyclerViewSelectColor = recyclerViewSelectColor;
    this.textViewSelectColorTitle = textViewSelectColorTitle;
  }

  /**
   * Returns the same view that bind was given; each public field lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent no LayoutParams come from the root's layout_ attributes, and the view is
   * returned unattached.
   */
  @NonNull
  public static BottomsheetSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies the LayoutParams type. The addView call
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only a complete binding. Otherwise it throws NullPointerException naming the missing
   * view, or ClassCastException for a root of the wrong type.
   */
  @NonNull
  public static BottomsheetSelectColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the exception code, which therefore runs
    // only after a null lookup.
    missingId: {
      id = R.id.constraintLayoutSelectColorTitle;
      ConstraintLayout constraintLayoutSelectColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSelectColorTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackSelectColor;
      AppCompatImageView imageViewBackSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackSelectColor == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelectColor;
      RecyclerView recyclerViewSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectColor == null) {
        break missingId;
      }

      id = R.id.textViewSelectColorTitle;
      AppCompatTextView textViewSelectColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectColorTitle == null) {
        break missingId;
      }

      return new BottomsheetSelectColorBinding((ConstraintLayout) rootView,
          constraintLayoutSelectColorTitle, imageViewBackSelectColor, recyclerViewSelectColor,
          textViewSelectColorTitle);
    }
    // id holds the failed lookup's value. For example, if recyclerViewSelectColor is absent, the
    // message ends with that entry in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
