/*
 * Binds R.layout.item_setting, a ConstraintLayout root with one image view and one text view.
 * inflate produces the tree and delegates to bind. bind looks up the image first and then the
 * text, and either returns an instance holding both or throws an exception naming the first id it
 * could not find.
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

public final class ItemSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, so callers need no cast to use
   * constraint-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewItemSetting;

  @NonNull
  public final AppCompatTextView textViewItemSetting;

  /**
   * Private, so an instance exists only after bind has found both child views.
   */
  private ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewItemSetting,
      @NonNull AppCompatTextView textViewItemSetting) {
    this.rootView = rootView;
    this.imageViewItemSetting = imageViewItemSetting;
    this.textViewItemSetting = textViewItemSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView below is called on it.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first; if both views are missing, the image view's id is the one reported.
      id = R.id.imageViewItemSetting;
      AppCompatImageView imageViewItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemSetting == null) {
        break missingId;
      }

      id = R.id.textViewItemSetting;
      AppCompatTextView textViewItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSetting == null) {
        break missingId;
      }

      // The root cast happens only here, after both lookups succeed; a non-ConstraintLayout root
      // throws ClassCastException.
      return new ItemSettingBinding((ConstraintLayout) rootView, imageViewItemSetting,
          textViewItemSetting);
    }
    // An id that matches no resource makes getResourceName throw its own not-found exception
    // instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
