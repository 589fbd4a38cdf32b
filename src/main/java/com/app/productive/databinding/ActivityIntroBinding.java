/*
 * Binds the intro layout's TabLayout and ViewPager2 to typed fields. inflate builds and optionally
 * attaches the view tree, and bind looks up the tab layout first and the pager second. bind then
 * either throws with the name of the first absent id or returns a binding whose fields are all
 * non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.app.productive.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutIntro;

  @NonNull
  public final ViewPager2 viewPagerIntro;

  /**
   * Private, so instances come only from bind, after both lookups have passed.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutIntro, @NonNull ViewPager2 viewPagerIntro) {
    this.rootView = rootView;
    this.tabLayoutIntro = tabLayoutIntro;
    this.viewPagerIntro = viewPagerIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is left to the addView below,
    // which runs only when attachToParent is true; with a true flag the parent must not be null.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tabLayoutIntro;
      // Searches the root's descendants; a view with this id that is not a TabLayout fails the
      // cast with ClassCastException rather than reaching the null check.
      TabLayout tabLayoutIntro = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutIntro == null) {
        break missingId;
      }

      // Reached only if tabLayoutIntro was found. If both views are absent, the message names
      // tabLayoutIntro, because its lookup runs first.
      id = R.id.viewPagerIntro;
      ViewPager2 viewPagerIntro = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIntro == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, tabLayoutIntro, viewPagerIntro);
    }
    // id still holds the value from the failed lookup, so its resource name identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
