/*
 * Holds the root ConstraintLayout of R.layout.item_icon and its single image view. inflate creates
 * the tree and passes it to bind, which finds the image by id and either returns an instance or
 * throws an exception that names the missing id.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class ItemIconBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewItemIcon;

  private ItemIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewItemIcon) {
    this.rootView = rootView;
    this.imageViewItemIcon = imageViewItemIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so passing true for attachToParent with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewItemIcon;
      AppCompatImageView imageViewItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemIcon == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing image is reported before a wrong root type
      // would be.
      return new ItemIconBinding((ConstraintLayout) rootView, imageViewItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
