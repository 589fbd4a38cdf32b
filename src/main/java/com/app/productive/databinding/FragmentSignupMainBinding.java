/*
 * Holds typed references to the views of the fragment_signup_main layout: a ConstraintLayout root,
 * four MaterialButtons, one AppCompatImageView and one AppCompatTextView. Both inflate overloads
 * end in bind, which looks up each child by id, stops at the first one it cannot find and throws a
 * NullPointerException naming that id. A returned object therefore has all six children set.
 * Callers either inflate through this class or pass an already inflated root to bind, then reach
 * the views through the public fields and the root through getRoot.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSignupMainBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same view object passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSignUpMainGoogle;

    @NonNull
    public final MaterialButton buttonSignUpMainLogin;

    @NonNull
    public final MaterialButton buttonSignUpMainSignUp;

    @NonNull
    public final MaterialButton buttonSkipMainSignUp;

    @NonNull
    public final AppCompatImageView imageViewSignupMain;

    @NonNull
    public final AppCompatTextView textViewSignupMain;

    /**
     * Private, so bind is the only way to build an instance and no field can hold a view that was
     * not found.
     */
    private FragmentSignupMainBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull MaterialButton buttonSignUpMainGoogle,
                                      @NonNull MaterialButton buttonSignUpMainLogin,
                                      @NonNull MaterialButton buttonSignUpMainSignUp,
                                      @NonNull MaterialButton buttonSkipMainSignUp,
                                      @NonNull AppCompatImageView imageViewSignupMain,
                                      @NonNull AppCompatTextView textViewSignupMain) {
        this.rootView = rootView;
        this.buttonSignUpMainGoogle = buttonSignUpMainGoogle;
        this.buttonSignUpMainLogin = buttonSignUpMainLogin;
        this.buttonSignUpMainSignUp = buttonSignUpMainSignUp;
        this.buttonSkipMainSignUp = buttonSkipMainSignUp;
        this.imageViewSignupMain = imageViewSignupMain;
        this.textViewSignupMain = textViewSignupMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignupMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignupMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the
        // layout's own root rather than parent, while a non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_signup_main, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignupMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view, reported below.
        int id;
        missingId: {
            id = R.id.buttonSignUpMainGoogle;
            // A null result sends control to the error path below; the MaterialButton type comes
            // from the variable, so a view of another class under this id fails with
            // ClassCastException instead.
            MaterialButton buttonSignUpMainGoogle = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignUpMainGoogle == null) {
                break missingId;
            }

            id = R.id.buttonSignUpMainLogin;
            MaterialButton buttonSignUpMainLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignUpMainLogin == null) {
                break missingId;
            }

            id = R.id.buttonSignUpMainSignUp;
            MaterialButton buttonSignUpMainSignUp = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignUpMainSignUp == null) {
                break missingId;
            }

            id = R.id.buttonSkipMainSignUp;
            MaterialButton buttonSkipMainSignUp = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkipMainSignUp == null) {
                break missingId;
            }

            id = R.id.imageViewSignupMain;
            AppCompatImageView imageViewSignupMain = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSignupMain == null) {
                break missingId;
            }

            id = R.id.textViewSignupMain;
            AppCompatTextView textViewSignupMain = ViewBindings.findChildViewById(rootView, id);
            if (textViewSignupMain == null) {
                break missingId;
            }

            // The root itself is cast, so bind throws ClassCastException for a root that is not a
            // ConstraintLayout, even when all six children exist.
            return new FragmentSignupMainBinding((ConstraintLayout) rootView, buttonSignUpMainGoogle,
                    buttonSignUpMainLogin, buttonSignUpMainSignUp, buttonSkipMainSignUp, imageViewSignupMain,
                    textViewSignupMain);
        }
        // id still holds the last value assigned before the break: if only the login button is
        // missing it is R.id.buttonSignUpMainLogin, and the message carries that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
