/*
 * Binds the medicare home layout, exposing its root ConstraintLayout and three text views as final
 * fields. The inflate overloads inflate R.layout.fragment_medicare and hand the root to bind. bind
 * is also callable directly on an existing view; it finds each text view by id and throws
 * NullPointerException with the first missing id's name instead of building a partial binding.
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

public final class FragmentMedicareBinding implements ViewBinding {
    /**
     * Layout root, which bind casts to ConstraintLayout before storing it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textViewMedicareHomeAddMedicine;

    @NonNull
    public final AppCompatTextView textViewMedicareHomeHealthAdvisory;

    @NonNull
    public final AppCompatTextView textViewMedicareHomeMyMedicine;

    private FragmentMedicareBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView textViewMedicareHomeAddMedicine,
            @NonNull AppCompatTextView textViewMedicareHomeHealthAdvisory,
            @NonNull AppCompatTextView textViewMedicareHomeMyMedicine) {
        this.rootView = rootView;
        this.textViewMedicareHomeAddMedicine = textViewMedicareHomeAddMedicine;
        this.textViewMedicareHomeHealthAdvisory = textViewMedicareHomeHealthAdvisory;
        this.textViewMedicareHomeMyMedicine = textViewMedicareHomeMyMedicine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMedicareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMedicareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflated root comes back instead of the parent;
        // attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_medicare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMedicareBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        // Breaking out leaves id set to the lookup that failed. For example, if only
        // textViewMedicareHomeHealthAdvisory is missing, the first lookup succeeds, the second
        // breaks, and that id is reported while the third is never searched.
        missingId: {
            id = R.id.textViewMedicareHomeAddMedicine;
            AppCompatTextView textViewMedicareHomeAddMedicine = ViewBindings.findChildViewById(rootView, id);
            if (textViewMedicareHomeAddMedicine == null) {
                break missingId;
            }

            id = R.id.textViewMedicareHomeHealthAdvisory;
            AppCompatTextView textViewMedicareHomeHealthAdvisory = ViewBindings.findChildViewById(rootView, id);
            if (textViewMedicareHomeHealthAdvisory == null) {
                break missingId;
            }

            id = R.id.textViewMedicareHomeMyMedicine;
            AppCompatTextView textViewMedicareHomeMyMedicine = ViewBindings.findChildViewById(rootView, id);
            if (textViewMedicareHomeMyMedicine == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded.
            return new FragmentMedicareBinding((ConstraintLayout) rootView,
                    textViewMedicareHomeAddMedicine, textViewMedicareHomeHealthAdvisory,
                    textViewMedicareHomeMyMedicine);
        }
        // Converts the failed numeric id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
