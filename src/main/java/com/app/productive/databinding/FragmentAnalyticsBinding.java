/*
 * Binds the fragment_analytics layout, exposing a FrameLayout container, four text views and the
 * ConstraintLayout root as fields. Inflation and binding follow one path: inflate builds the view
 * tree, bind checks five ids in declaration order, and the private constructor runs only after all
 * of them resolve.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class FragmentAnalyticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout has no view-specific API here, so callers use it as a plain container, for
   * example as a host for child content.
   */
  @NonNull
  public final FrameLayout frameLayoutAnalytics;

  @NonNull
  public final AppCompatTextView textViewAnalyticsHabit;

  @NonNull
  public final AppCompatTextView textViewAnalyticsMedicine;

  @NonNull
  public final AppCompatTextView textViewAnalyticsTodo;

  @NonNull
  public final AppCompatTextView textViewTitleAnalytics;

  private FragmentAnalyticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayoutAnalytics,
      @NonNull AppCompatTextView textViewAnalyticsHabit,
      @NonNull AppCompatTextView textViewAnalyticsMedicine,
      @NonNull AppCompatTextView textViewAnalyticsTodo,
      @NonNull AppCompatTextView textViewTitleAnalytics) {
    this.rootView = rootView;
    this.frameLayoutAnalytics = frameLayoutAnalytics;
    this.textViewAnalyticsHabit = textViewAnalyticsHabit;
    this.textViewAnalyticsMedicine = textViewAnalyticsMedicine;
    this.textViewAnalyticsTodo = textViewAnalyticsTodo;
    this.textViewTitleAnalytics = textViewTitleAnalytics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not part of
    // any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. Any attaching is done by the explicit addView below,
    // so that attaching happens in one place only.
    View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early through break on the first null lookup. Falling out of the block
    // therefore always means a required view was missing.
    missingId: {
      id = R.id.frameLayoutAnalytics;
      // If the layout lacks this id, the lookup returns null instead of throwing, and the check
      // below turns that into a break.
      FrameLayout frameLayoutAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutAnalytics == null) {
        break missingId;
      }

      id = R.id.textViewAnalyticsHabit;
      AppCompatTextView textViewAnalyticsHabit = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnalyticsHabit == null) {
        break missingId;
      }

      id = R.id.textViewAnalyticsMedicine;
      AppCompatTextView textViewAnalyticsMedicine = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnalyticsMedicine == null) {
        break missingId;
      }

      id = R.id.textViewAnalyticsTodo;
      AppCompatTextView textViewAnalyticsTodo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnalyticsTodo == null) {
        break missingId;
      }

      id = R.id.textViewTitleAnalytics;
      AppCompatTextView textViewTitleAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleAnalytics == null) {
        break missingId;
      }

      // Casting rootView means bind also fails, with a ClassCastException, when handed a view
      // whose root is not a ConstraintLayout.
      return new FragmentAnalyticsBinding((ConstraintLayout) rootView, frameLayoutAnalytics,
          textViewAnalyticsHabit, textViewAnalyticsMedicine, textViewAnalyticsTodo,
          textViewTitleAnalytics);
    }
    // Here id names the first view that was not found. With the frame layout absent, for example,
    // the message ends with id/frameLayoutAnalytics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
