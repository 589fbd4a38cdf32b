/*
 * Binds the initial pages layout, whose ConstraintLayout root must contain one FrameLayout found
 * by id. inflate creates the tree and optionally attaches it, then bind either returns a binding
 * holding both views or throws with the missing id's resource name.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class ActivityInitialPagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in every instance, because the private constructor is called only after bind has
   * checked this lookup.
   */
  @NonNull
  public final FrameLayout frameLayoutInitialPages;

  private ActivityInitialPagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutInitialPages) {
    this.rootView = rootView;
    this.frameLayoutInitialPages = frameLayoutInitialPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from the
    // parent without adding the root. addView then attaches it only when asked, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_initial_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialPagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frameLayoutInitialPages;
      // Searched among the root's descendants. A null result breaks out to the throw below, while
      // a view of another type fails the cast before the check.
      FrameLayout frameLayoutInitialPages = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutInitialPages == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new ActivityInitialPagesBinding((ConstraintLayout) rootView,
          frameLayoutInitialPages);
    }
    // Turns the failed id into its resource name for the message, so the error shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
