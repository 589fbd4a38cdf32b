/*
 * Binds the signup layout, whose ConstraintLayout root must hold one FrameLayout with id
 * frameLayoutSignUp. inflate creates the tree, adds it to a parent only when asked, and passes the
 * root to bind. bind either returns a binding holding both views or throws with the id's resource
 * name.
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

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor, and non-null in every instance, because the constructor is
   * private and called only after the null check in bind.
   */
  @NonNull
  public final FrameLayout frameLayoutSignUp;

  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutSignUp) {
    this.rootView = rootView;
    this.frameLayoutSignUp = frameLayoutSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. Attaching happens through addView when the flag
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frameLayoutSignUp;
      // Searches the root's descendants; a view with this id of another type fails the FrameLayout
      // cast instead of yielding null.
      FrameLayout frameLayoutSignUp = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSignUp == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivitySignupBinding((ConstraintLayout) rootView, frameLayoutSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
