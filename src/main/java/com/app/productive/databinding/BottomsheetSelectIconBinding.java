/*
 * Binds the inflated layout bottomsheet_select_icon to four public view fields plus its root. Both
 * inflate overloads hand the new view to bind, which resolves the ids in a fixed order. On the
 * first one not found, bind throws with that view's resource name. Otherwise it returns an object
 * whose references stay fixed.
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

public final class BottomsheetSelectIconBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutSelectIconTitle;

  @NonNull
  public final AppCompatImageView imageViewBackSelectIcon;

  @NonNull
  public final RecyclerView recyclerViewSelectIcon;

  @NonNull
  public final AppCompatTextView textViewSelectIconTitle;

  /**
   * Called only by bind, after all four lookups produced non-null views.
   */
  private BottomsheetSelectIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSelectIconTitle,
      @NonNull AppCompatImageView imageViewBackSelectIcon,
      @NonNull RecyclerView recyclerViewSelectIcon,
      @NonNull AppCompatTextView textViewSelectIconTitle) {
    this.rootView = rootView;
    this.constraintLayoutSelectIconTitle = constraintLayoutSelectIconTitle;
    this.imageViewBackSelectIcon = imageViewBackSelectIcon;
    this.recyclerViewSelectIcon = recyclerViewSelectIcon;
    this.textViewSelectIconTitle = textViewSelectIconTitle;
  }

  /**
   * The view returned is the one passed to bind; all four fields refer to views beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes yield no LayoutParams, and the view comes back
   * detached.
   */
  @NonNull
  public static BottomsheetSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the LayoutParams but inflation does not attach. The addView below attaches
    // instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_select_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing view, or ClassCastException when the root is not a
   * ConstraintLayout; it never returns null.
   */
  @NonNull
  public static BottomsheetSelectIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break here skips the return, so the exception code after the block runs only when some
    // lookup returned null.
    missingId: {
      id = R.id.constraintLayoutSelectIconTitle;
      ConstraintLayout constraintLayoutSelectIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSelectIconTitle == null) {
        break missingId;
      }

      id = R.id.imageViewBackSelectIcon;
      AppCompatImageView imageViewBackSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackSelectIcon == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelectIcon;
      RecyclerView recyclerViewSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectIcon == null) {
        break missingId;
      }

      id = R.id.textViewSelectIconTitle;
      AppCompatTextView textViewSelectIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectIconTitle == null) {
        break missingId;
      }

      return new BottomsheetSelectIconBinding((ConstraintLayout) rootView,
          constraintLayoutSelectIconTitle, imageViewBackSelectIcon, recyclerViewSelectIcon,
          textViewSelectIconTitle);
    }
    // id is left at the failing lookup's value. A missing back icon, for example, produces a
    // message ending in imageViewBackSelectIcon, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
