/*
 * Wraps the views of the fragment_habit_analytics layout, whose root is a ScrollView: a title bar
 * with a text, a list, a tab strip and a pager. inflate builds the tree and passes its root to
 * bind. bind checks the five required children one after another and either returns an object
 * holding them all or throws, naming the first id that is absent. The public fields then give
 * direct access to each child without further lookups.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.productive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHabitAnalyticsBinding implements ViewBinding {
  /**
   * Kept as a ScrollView, so getRoot returns that type. Any layout whose top element is another
   * class fails the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutHabitAnalyticsTitle;

  @NonNull
  public final RecyclerView recyclerViewHabitAnalytics;

  @NonNull
  public final TabLayout tabLayoutHabitAnalytics;

  @NonNull
  public final AppCompatTextView textViewHabitAnalyticsTitle;

  @NonNull
  public final ViewPager2 viewPagerHabitAnalytics;

  private FragmentHabitAnalyticsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutHabitAnalyticsTitle,
      @NonNull RecyclerView recyclerViewHabitAnalytics,
      @NonNull TabLayout tabLayoutHabitAnalytics,
      @NonNull AppCompatTextView textViewHabitAnalyticsTitle,
      @NonNull ViewPager2 viewPagerHabitAnalytics) {
    this.rootView = rootView;
    this.constraintLayoutHabitAnalyticsTitle = constraintLayoutHabitAnalyticsTitle;
    this.recyclerViewHabitAnalytics = recyclerViewHabitAnalytics;
    this.tabLayoutHabitAnalytics = tabLayoutHabitAnalytics;
    this.textViewHabitAnalyticsTitle = textViewHabitAnalyticsTitle;
    this.viewPagerHabitAnalytics = viewPagerHabitAnalytics;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container. The caller must attach the returned root itself, and it has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root proper layout params for parent,
    // while the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_habit_analytics, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitAnalyticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id gets reported. For example, if both the tab
      // strip and the pager were absent, id would still hold tabLayoutHabitAnalytics when the
      // block is left, and only that name would appear in the message.
      id = R.id.constraintLayoutHabitAnalyticsTitle;
      ConstraintLayout constraintLayoutHabitAnalyticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHabitAnalyticsTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewHabitAnalytics;
      RecyclerView recyclerViewHabitAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHabitAnalytics == null) {
        break missingId;
      }

      id = R.id.tabLayoutHabitAnalytics;
      TabLayout tabLayoutHabitAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutHabitAnalytics == null) {
        break missingId;
      }

      id = R.id.textViewHabitAnalyticsTitle;
      AppCompatTextView textViewHabitAnalyticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHabitAnalyticsTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerHabitAnalytics;
      ViewPager2 viewPagerHabitAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHabitAnalytics == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires that rootView
      // itself is a ScrollView.
      return new FragmentHabitAnalyticsBinding((ScrollView) rootView,
          constraintLayoutHabitAnalyticsTitle, recyclerViewHabitAnalytics, tabLayoutHabitAnalytics,
          textViewHabitAnalyticsTitle, viewPagerHabitAnalytics);
    }
    // Resolves the numeric id left in id into its full package:type/entry resource name, so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
