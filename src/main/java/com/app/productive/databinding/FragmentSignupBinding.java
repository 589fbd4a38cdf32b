/*
 * Binds the sign-up layout, exposing its root ConstraintLayout and seventeen child views (two
 * buttons, four nested ConstraintLayouts, four edit texts, two image views and five text views) as
 * final fields. The inflate overloads inflate R.layout.fragment_signup and pass the root to bind,
 * which is also usable on a view inflated elsewhere. bind looks up the children by id in
 * declaration order and calls the private constructor only when every lookup succeeded. A missing
 * view stops the process with a NullPointerException that names the first absent id, so callers
 * never receive a partly filled binding.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;
import com.google.android.material.button.MaterialButton;

/**
 * Each field is final and assigned once, in the private constructor, so a binding keeps pointing
 * at the same views for its whole life.
 */
public final class FragmentSignupBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so
     * the layout's top element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSignUpGoogle;

    @NonNull
    public final MaterialButton buttonSignUpSignUp;

    @NonNull
    public final ConstraintLayout constraintLayoutSignUpConfirmPassword;

    @NonNull
    public final ConstraintLayout constraintLayoutSignUpEmail;

    @NonNull
    public final ConstraintLayout constraintLayoutSignUpPassword;

    @NonNull
    public final ConstraintLayout constraintLayoutSignUpUserName;

    @NonNull
    public final AppCompatEditText editTextSignUpConfirmPassword;

    @NonNull
    public final AppCompatEditText editTextSignUpEmail;

    @NonNull
    public final AppCompatEditText editTextSignUpPassword;

    @NonNull
    public final AppCompatEditText editTextSignUpUserName;

    @NonNull
    public final AppCompatImageView imageViewBackSignUp;

    @NonNull
    public final AppCompatImageView imageViewSignup;

    @NonNull
    public final AppCompatTextView textViewCreateNewAccount;

    @NonNull
    public final AppCompatTextView textViewSignUpConfirmPassword;

    @NonNull
    public final AppCompatTextView textViewSignUpEmail;

    @NonNull
    public final AppCompatTextView textViewSignUpPassword;

    @NonNull
    public final AppCompatTextView textViewSignUpUserName;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null. The constructor just stores references.
     */
    private FragmentSignupBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonSignUpGoogle, @NonNull MaterialButton buttonSignUpSignUp,
            @NonNull ConstraintLayout constraintLayoutSignUpConfirmPassword,
            @NonNull ConstraintLayout constraintLayoutSignUpEmail,
            @NonNull ConstraintLayout constraintLayoutSignUpPassword,
            @NonNull ConstraintLayout constraintLayoutSignUpUserName,
            @NonNull AppCompatEditText editTextSignUpConfirmPassword,
            @NonNull AppCompatEditText editTextSignUpEmail,
            @NonNull AppCompatEditText editTextSignUpPassword,
            @NonNull AppCompatEditText editTextSignUpUserName,
            @NonNull AppCompatImageView imageViewBackSignUp,
            @NonNull AppCompatImageView imageViewSignup,
            @NonNull AppCompatTextView textViewCreateNewAccount,
            @NonNull AppCompatTextView textViewSignUpConfirmPassword,
            @NonNull AppCompatTextView textViewSignUpEmail,
            @NonNull AppCompatTextView textViewSignUpPassword,
            @NonNull AppCompatTextView textViewSignUpUserName) {
        this.rootView = rootView;
        this.buttonSignUpGoogle = buttonSignUpGoogle;
        this.buttonSignUpSignUp = buttonSignUpSignUp;
        this.constraintLayoutSignUpConfirmPassword = constraintLayoutSignUpConfirmPassword;
        this.constraintLayoutSignUpEmail = constraintLayoutSignUpEmail;
        this.constraintLayoutSignUpPassword = constraintLayoutSignUpPassword;
        this.constraintLayoutSignUpUserName = constraintLayoutSignUpUserName;
        this.editTextSignUpConfirmPassword = editTextSignUpConfirmPassword;
        this.editTextSignUpEmail = editTextSignUpEmail;
        this.editTextSignUpPassword = editTextSignUpPassword;
        this.editTextSignUpUserName = editTextSignUpUserName;
        this.imageViewBackSignUp = imageViewBackSignUp;
        this.imageViewSignup = imageViewSignup;
        this.textViewCreateNewAccount = textViewCreateNewAccount;
        this.textViewSignUpConfirmPassword = textViewSignUpConfirmPassword;
        this.textViewSignUpEmail = textViewSignUpEmail;
        this.textViewSignUpPassword = textViewSignUpPassword;
        this.textViewSignUpUserName = textViewSignUpUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view passed to bind. For the inflate overloads this is the layout's own
        // root, not the parent container.
        return rootView;
    }

    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root receives no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so LayoutInflater returns the inflated root rather than
        // the parent. The parent, when given, is still passed so the root's layout params fit that
        // container.
        View root = inflater.inflate(R.layout.fragment_signup, parent, false);
        // Attaching happens manually after inflation. With attachToParent true, parent must not be
        // null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end in bind, so inflated layouts get the same id checks as views
        // handed to bind directly.
        return bind(root);
    }

    @NonNull
    public static FragmentSignupBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        // id always holds the id currently being checked, so a break leaves it on the first view
        // that was not found. For example, if both editTextSignUpPassword and textViewSignUpEmail
        // are missing, the loop stops at the password field and only that id reaches the message.
        missingId: {
            id = R.id.buttonSignUpGoogle;
            // findChildViewById returns null when no view carries the id. Its generic result is
            // cast to the local variable's type, so a view of a different class under this id
            // throws ClassCastException rather than breaking out.
            MaterialButton buttonSignUpGoogle = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignUpGoogle == null) {
                break missingId;
            }

            id = R.id.buttonSignUpSignUp;
            MaterialButton buttonSignUpSignUp = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignUpSignUp == null) {
                break missingId;
            }

            id = R.id.constraintLayoutSignUpConfirmPassword;
            ConstraintLayout constraintLayoutSignUpConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutSignUpConfirmPassword == null) {
                break missingId;
            }

            id = R.id.constraintLayoutSignUpEmail;
            ConstraintLayout constraintLayoutSignUpEmail = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutSignUpEmail == null) {
                break missingId;
            }

            id = R.id.constraintLayoutSignUpPassword;
            ConstraintLayout constraintLayoutSignUpPassword = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutSignUpPassword == null) {
                break missingId;
            }

            id = R.id.constraintLayoutSignUpUserName;
            ConstraintLayout constraintLayoutSignUpUserName = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutSignUpUserName == null) {
                break missingId;
            }

            // The four edit-text lookups follow the four container lookups, so a layout that lacks
            // a container reports the container's id even if its edit text is also missing.
            id = R.id.editTextSignUpConfirmPassword;
            AppCompatEditText editTextSignUpConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextSignUpConfirmPassword == null) {
                break missingId;
            }

            id = R.id.editTextSignUpEmail;
            AppCompatEditText editTextSignUpEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextSignUpEmail == null) {
                break missingId;
            }

            id = R.id.editTextSignUpPassword;
            AppCompatEditText editTextSignUpPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextSignUpPassword == null) {
                break missingId;
            }

            id = R.id.editTextSignUpUserName;
            AppCompatEditText editTextSignUpUserName = ViewBindings.findChildViewById(rootView, id);
            if (editTextSignUpUserName == null) {
                break missingId;
            }

            id = R.id.imageViewBackSignUp;
            AppCompatImageView imageViewBackSignUp = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackSignUp == null) {
                break missingId;
            }

            id = R.id.imageViewSignup;
            AppCompatImageView imageViewSignup = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSignup == null) {
                break missingId;
            }

            id = R.id.textViewCreateNewAccount;
            AppCompatTextView textViewCreateNewAccount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCreateNewAccount == null) {
                break missingId;
            }

            id = R.id.textViewSignUpConfirmPassword;
            AppCompatTextView textViewSignUpConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (textViewSignUpConfirmPassword == null) {
                break missingId;
            }

            id = R.id.textViewSignUpEmail;
            AppCompatTextView textViewSignUpEmail = ViewBindings.findChildViewById(rootView, id);
            if (textViewSignUpEmail == null) {
                break missingId;
            }

            id = R.id.textViewSignUpPassword;
            AppCompatTextView textViewSignUpPassword = ViewBindings.findChildViewById(rootView, id);
            if (textViewSignUpPassword == null) {
                break missingId;
            }

            id = R.id.textViewSignUpUserName;
            AppCompatTextView textViewSignUpUserName = ViewBindings.findChildViewById(rootView, id);
            if (textViewSignUpUserName == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null. The cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentSignupBinding((ConstraintLayout) rootView, buttonSignUpGoogle,
                    buttonSignUpSignUp, constraintLayoutSignUpConfirmPassword,
                    constraintLayoutSignUpEmail, constraintLayoutSignUpPassword,
                    constraintLayoutSignUpUserName, editTextSignUpConfirmPassword,
                    editTextSignUpEmail, editTextSignUpPassword, editTextSignUpUserName,
                    imageViewBackSignUp, imageViewSignup, textViewCreateNewAccount,
                    textViewSignUpConfirmPassword, textViewSignUpEmail, textViewSignUpPassword,
                    textViewSignUpUserName);
        }
        // Runs only after a break. getResourceName turns the numeric id into a full name of the
        // form package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so every caller either gets a fully
        // bound object or an error naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
