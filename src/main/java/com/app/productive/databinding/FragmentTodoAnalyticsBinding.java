/*
 * Binds the fragment_todo_analytics layout: a ConstraintLayout root with a nested
 * ConstraintLayout, a Material TabLayout, an AppCompatTextView and a ViewPager2. Both inflate
 * overloads funnel into bind, which finds the four children by id in field order and throws a
 * NullPointerException naming the first id it cannot find. Only references are held; nothing here
 * gives the ViewPager2 an adapter or connects it to the TabLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.app.productive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTodoAnalyticsBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, not the nested title layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutTodoAnalyticsTitle;

    @NonNull
    public final TabLayout tabLayoutTodoAnalytics;

    @NonNull
    public final AppCompatTextView textViewTodoAnalyticsTitle;

    /**
     * Held without an adapter or page callbacks; the binding does not touch its state.
     */
    @NonNull
    public final ViewPager2 viewPagerTodoAnalytics;

    /**
     * Private, so every instance comes from a bind call that found all four children.
     */
    private FragmentTodoAnalyticsBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout constraintLayoutTodoAnalyticsTitle,
                                         @NonNull TabLayout tabLayoutTodoAnalytics,
                                         @NonNull AppCompatTextView textViewTodoAnalyticsTitle,
                                         @NonNull ViewPager2 viewPagerTodoAnalytics) {
        this.rootView = rootView;
        this.constraintLayoutTodoAnalyticsTitle = constraintLayoutTodoAnalyticsTitle;
        this.tabLayoutTodoAnalytics = tabLayoutTodoAnalytics;
        this.textViewTodoAnalyticsTitle = textViewTodoAnalyticsTitle;
        this.viewPagerTodoAnalytics = viewPagerTodoAnalytics;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTodoAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is returned unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTodoAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's own view; the parent, when
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_todo_analytics, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTodoAnalyticsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.constraintLayoutTodoAnalyticsTitle;
            // Checked first; if several children are missing, this is the id reported.
            ConstraintLayout constraintLayoutTodoAnalyticsTitle = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTodoAnalyticsTitle == null) {
                break missingId;
            }

            id = R.id.tabLayoutTodoAnalytics;
            TabLayout tabLayoutTodoAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutTodoAnalytics == null) {
                break missingId;
            }

            id = R.id.textViewTodoAnalyticsTitle;
            AppCompatTextView textViewTodoAnalyticsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTodoAnalyticsTitle == null) {
                break missingId;
            }

            id = R.id.viewPagerTodoAnalytics;
            // Last lookup; a null here reports viewPagerTodoAnalytics, and passing it means all
            // four children exist.
            ViewPager2 viewPagerTodoAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerTodoAnalytics == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even with every
            // child present.
            return new FragmentTodoAnalyticsBinding((ConstraintLayout) rootView, constraintLayoutTodoAnalyticsTitle,
                    tabLayoutTodoAnalytics, textViewTodoAnalyticsTitle, viewPagerTodoAnalytics);
        }
        // Builds the message from the resource name of the id left by the break, e.g.
        // tabLayoutTodoAnalytics when only the tab layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
