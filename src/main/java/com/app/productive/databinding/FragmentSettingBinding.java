/*
 * Binds the settings layout, exposing its root ConstraintLayout, a Guideline, a RecyclerView and
 * two text views as final fields. The inflate overloads inflate R.layout.fragment_setting and pass
 * the root to bind, which is also usable on an existing view. bind resolves the four children by
 * id in declaration order and builds the binding only when all are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is looked up and checked like any other view, so the layout must keep a view
     * with this id even though it only serves as a positioning aid inside ConstraintLayout.
     */
    @NonNull
    public final Guideline guideline1;

    /**
     * Only the RecyclerView reference is held. Its adapter and layout manager are not set by this
     * class.
     */
    @NonNull
    public final RecyclerView recyclerViewSetting;

    @NonNull
    public final AppCompatTextView textViewSettingUserName;

    @NonNull
    public final AppCompatTextView textViewSettingUserNameFirst;

    private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline1, @NonNull RecyclerView recyclerViewSetting,
            @NonNull AppCompatTextView textViewSettingUserName,
            @NonNull AppCompatTextView textViewSettingUserNameFirst) {
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.recyclerViewSetting = recyclerViewSetting;
        this.textViewSettingUserName = textViewSettingUserName;
        this.textViewSettingUserNameFirst = textViewSettingUserNameFirst;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root is returned. Attaching, when asked
        // for, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        // id is reassigned before each lookup, so a break leaves it on the view that was not
        // found. guideline1 is checked first, so a layout missing both it and the RecyclerView
        // reports guideline1.
        missingId: {
            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.recyclerViewSetting;
            RecyclerView recyclerViewSetting = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewSetting == null) {
                break missingId;
            }

            id = R.id.textViewSettingUserName;
            AppCompatTextView textViewSettingUserName = ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingUserName == null) {
                break missingId;
            }

            id = R.id.textViewSettingUserNameFirst;
            AppCompatTextView textViewSettingUserNameFirst = ViewBindings.findChildViewById(rootView, id);
            if (textViewSettingUserNameFirst == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null. The cast requires the root to
            // be a ConstraintLayout.
            return new FragmentSettingBinding((ConstraintLayout) rootView, guideline1,
                    recyclerViewSetting, textViewSettingUserName, textViewSettingUserNameFirst);
        }
        // getResourceName gives the full name of the missing id, which becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
