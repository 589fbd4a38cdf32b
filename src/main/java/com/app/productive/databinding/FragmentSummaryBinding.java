/*
 * Binds the fragment_summary layout into typed fields: a ConstraintLayout root holding a nested
 * ConstraintLayout, a ConstraintLayout Group, a VerticalSeekBar and thirteen AppCompatTextViews.
 * Both inflate overloads pass the inflated root to bind, which looks up the sixteen children one
 * by one in a fixed order and either builds the object or throws a NullPointerException naming the
 * first missing id. The private constructor only copies its arguments, so each public field of a
 * returned instance refers to a view found under the root. The class keeps no other state and does
 * no work on the views; setting text, progress or visibility is left to whoever holds the binding.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.lukelorusso.verticalseekbar.VerticalSeekBar;

public final class FragmentSummaryBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind; it is distinct from
     * constraintLayoutHabitAnalyticsSummary, which is a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutHabitAnalyticsSummary;

    /**
     * A ConstraintLayout Group references other views by id and applies its own visibility to
     * them; this class only holds it and does not say which views it references.
     */
    @NonNull
    public final Group groupStreak;

    /**
     * Exposed as its library type without reading or setting any value on it.
     */
    @NonNull
    public final VerticalSeekBar mProgressViewSummary;

    /**
     * The thirteen text view fields from here on share one type and are told apart only by name;
     * their order matches the constructor parameters and the lookup order in bind.
     */
    @NonNull
    public final AppCompatTextView textViewCompletionRateSummary;

    @NonNull
    public final AppCompatTextView textViewCountDaysCompleted;

    @NonNull
    public final AppCompatTextView textViewCountDaysNotDone;

    @NonNull
    public final AppCompatTextView textViewCountDaysStarted;

    @NonNull
    public final AppCompatTextView textViewCurrentStreakSummary;

    @NonNull
    public final AppCompatTextView textViewCurrentStreakValueSummary;

    @NonNull
    public final AppCompatTextView textViewDaysCompleted;

    @NonNull
    public final AppCompatTextView textViewDaysNotDone;

    @NonNull
    public final AppCompatTextView textViewDaysStarted;

    @NonNull
    public final AppCompatTextView textViewLongestStreakSummary;

    @NonNull
    public final AppCompatTextView textViewLongestStreakValueSummary;

    @NonNull
    public final AppCompatTextView textViewPercentageSummary;

    @NonNull
    public final AppCompatTextView textViewTitleSummary;

    /**
     * Parameters follow the field order; since thirteen share the AppCompatTextView type, two
     * swapped arguments in the call from bind would still compile and bind the wrong views.
     */
    private FragmentSummaryBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout constraintLayoutHabitAnalyticsSummary,
                                   @NonNull Group groupStreak, @NonNull VerticalSeekBar mProgressViewSummary,
                                   @NonNull AppCompatTextView textViewCompletionRateSummary,
                                   @NonNull AppCompatTextView textViewCountDaysCompleted,
                                   @NonNull AppCompatTextView textViewCountDaysNotDone,
                                   @NonNull AppCompatTextView textViewCountDaysStarted,
                                   @NonNull AppCompatTextView textViewCurrentStreakSummary,
                                   @NonNull AppCompatTextView textViewCurrentStreakValueSummary,
                                   @NonNull AppCompatTextView textViewDaysCompleted,
                                   @NonNull AppCompatTextView textViewDaysNotDone,
                                   @NonNull AppCompatTextView textViewDaysStarted,
                                   @NonNull AppCompatTextView textViewLongestStreakSummary,
                                   @NonNull AppCompatTextView textViewLongestStreakValueSummary,
                                   @NonNull AppCompatTextView textViewPercentageSummary,
                                   @NonNull AppCompatTextView textViewTitleSummary) {
        this.rootView = rootView;
        this.constraintLayoutHabitAnalyticsSummary = constraintLayoutHabitAnalyticsSummary;
        this.groupStreak = groupStreak;
        this.mProgressViewSummary = mProgressViewSummary;
        this.textViewCompletionRateSummary = textViewCompletionRateSummary;
        this.textViewCountDaysCompleted = textViewCountDaysCompleted;
        this.textViewCountDaysNotDone = textViewCountDaysNotDone;
        this.textViewCountDaysStarted = textViewCountDaysStarted;
        this.textViewCurrentStreakSummary = textViewCurrentStreakSummary;
        this.textViewCurrentStreakValueSummary = textViewCurrentStreakValueSummary;
        this.textViewDaysCompleted = textViewDaysCompleted;
        this.textViewDaysNotDone = textViewDaysNotDone;
        this.textViewDaysStarted = textViewDaysStarted;
        this.textViewLongestStreakSummary = textViewLongestStreakSummary;
        this.textViewLongestStreakValueSummary = textViewLongestStreakValueSummary;
        this.textViewPercentageSummary = textViewPercentageSummary;
        this.textViewTitleSummary = textViewTitleSummary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root itself even
        // when a parent is given.
        View root = inflater.inflate(R.layout.fragment_summary, parent, false);
        // A true flag with a null parent fails at addView, so callers attaching must supply the
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSummaryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.constraintLayoutHabitAnalyticsSummary;
            // Checked first, so when several views are missing the error names this one before any
            // other.
            ConstraintLayout constraintLayoutHabitAnalyticsSummary = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutHabitAnalyticsSummary == null) {
                break missingId;
            }

            id = R.id.groupStreak;
            // A missing Group is treated like any other missing view and stops the binding.
            Group groupStreak = ViewBindings.findChildViewById(rootView, id);
            if (groupStreak == null) {
                break missingId;
            }

            id = R.id.mProgressViewSummary;
            // The target type comes from the local variable, so a view of another class under this
            // id fails with ClassCastException on assignment rather than reaching the missing-id
            // report.
            VerticalSeekBar mProgressViewSummary = ViewBindings.findChildViewById(rootView, id);
            if (mProgressViewSummary == null) {
                break missingId;
            }

            id = R.id.textViewCompletionRateSummary;
            // From here the thirteen text views are checked in field order; a hit moves on to the
            // next id, a miss jumps to the report below with id left at this view's id.
            AppCompatTextView textViewCompletionRateSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewCompletionRateSummary == null) {
                break missingId;
            }

            id = R.id.textViewCountDaysCompleted;
            AppCompatTextView textViewCountDaysCompleted = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountDaysCompleted == null) {
                break missingId;
            }

            id = R.id.textViewCountDaysNotDone;
            AppCompatTextView textViewCountDaysNotDone = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountDaysNotDone == null) {
                break missingId;
            }

            id = R.id.textViewCountDaysStarted;
            AppCompatTextView textViewCountDaysStarted = ViewBindings.findChildViewById(rootView, id);
            if (textViewCountDaysStarted == null) {
                break missingId;
            }

            id = R.id.textViewCurrentStreakSummary;
            AppCompatTextView textViewCurrentStreakSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentStreakSummary == null) {
                break missingId;
            }

            id = R.id.textViewCurrentStreakValueSummary;
            AppCompatTextView textViewCurrentStreakValueSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewCurrentStreakValueSummary == null) {
                break missingId;
            }

            id = R.id.textViewDaysCompleted;
            // If both textViewDaysCompleted and textViewTitleSummary were absent, the break
            // happens here and only textViewDaysCompleted is reported; the later ids are never
            // looked up.
            AppCompatTextView textViewDaysCompleted = ViewBindings.findChildViewById(rootView, id);
            if (textViewDaysCompleted == null) {
                break missingId;
            }

            id = R.id.textViewDaysNotDone;
            AppCompatTextView textViewDaysNotDone = ViewBindings.findChildViewById(rootView, id);
            if (textViewDaysNotDone == null) {
                break missingId;
            }

            id = R.id.textViewDaysStarted;
            AppCompatTextView textViewDaysStarted = ViewBindings.findChildViewById(rootView, id);
            if (textViewDaysStarted == null) {
                break missingId;
            }

            id = R.id.textViewLongestStreakSummary;
            AppCompatTextView textViewLongestStreakSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewLongestStreakSummary == null) {
                break missingId;
            }

            id = R.id.textViewLongestStreakValueSummary;
            AppCompatTextView textViewLongestStreakValueSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewLongestStreakValueSummary == null) {
                break missingId;
            }

            id = R.id.textViewPercentageSummary;
            AppCompatTextView textViewPercentageSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewPercentageSummary == null) {
                break missingId;
            }

            id = R.id.textViewTitleSummary;
            // Last check; reaching the return below means all sixteen children were found.
            AppCompatTextView textViewTitleSummary = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleSummary == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, throwing ClassCastException for any other root
            // class, and the arguments must stay in constructor order.
            return new FragmentSummaryBinding((ConstraintLayout) rootView, constraintLayoutHabitAnalyticsSummary,
                    groupStreak, mProgressViewSummary, textViewCompletionRateSummary, textViewCountDaysCompleted,
                    textViewCountDaysNotDone, textViewCountDaysStarted, textViewCurrentStreakSummary,
                    textViewCurrentStreakValueSummary, textViewDaysCompleted, textViewDaysNotDone,
                    textViewDaysStarted, textViewLongestStreakSummary, textViewLongestStreakValueSummary,
                    textViewPercentageSummary, textViewTitleSummary);
        }
        // id holds the first missing view's id, turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
