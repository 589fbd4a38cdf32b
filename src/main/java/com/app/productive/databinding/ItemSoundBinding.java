/*
 * Holds R.layout.item_sound, a ConstraintLayout root with a single text view. inflate creates the
 * tree and calls bind, which either returns an instance exposing that text view or throws an
 * exception naming its id when the view cannot be found.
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

/**
 * One instance per inflated tree; it keeps references only and never searches the tree again.
 */
public final class ItemSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewItemSound;

  private ItemSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewItemSound) {
    this.rootView = rootView;
    this.textViewItemSound = textViewItemSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching waits until after inflation, and bind then runs on the root whether or not it was
    // attached.
    View root = inflater.inflate(R.layout.item_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the search, so the error path can name this id if the lookup returns null.
      id = R.id.textViewItemSound;
      AppCompatTextView textViewItemSound = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSound == null) {
        break missingId;
      }

      // The root is cast only after the text view is found; a root of another type fails here with
      // ClassCastException.
      return new ItemSoundBinding((ConstraintLayout) rootView, textViewItemSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
