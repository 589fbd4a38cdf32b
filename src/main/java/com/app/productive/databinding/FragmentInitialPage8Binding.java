/*
 * Binds the two LottieAnimationView children of the fragment_initial_page_8 layout to fields.
 * Inflation through either overload ends in bind, which finds both views by id and throws a
 * NullPointerException naming the first one missing. Nothing here loads or starts an animation.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.productive.R;

public final class FragmentInitialPage8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation2InitialPage8;

  @NonNull
  public final LottieAnimationView lottieAnimationInitialPage8;

  /**
   * Private, so it is reached only from bind, with both animation views already non-null.
   */
  private FragmentInitialPage8Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieAnimation2InitialPage8,
      @NonNull LottieAnimationView lottieAnimationInitialPage8) {
    this.rootView = rootView;
    this.lottieAnimation2InitialPage8 = lottieAnimation2InitialPage8;
    this.lottieAnimationInitialPage8 = lottieAnimationInitialPage8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialPage8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialPage8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the layout root, so false is
    // passed and addView attaches the root afterwards. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_initial_page_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialPage8Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its resource id left in id.
    int id;
    missingId: {
      id = R.id.lottieAnimation2InitialPage8;
      // lottieAnimation2InitialPage8 is looked up first. If both views are missing, the error
      // names it rather than lottieAnimationInitialPage8.
      LottieAnimationView lottieAnimation2InitialPage8 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation2InitialPage8 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationInitialPage8;
      LottieAnimationView lottieAnimationInitialPage8 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationInitialPage8 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when both animation
      // views were found.
      return new FragmentInitialPage8Binding((ConstraintLayout) rootView,
          lottieAnimation2InitialPage8, lottieAnimationInitialPage8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
