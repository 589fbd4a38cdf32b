/*
 * Wraps the login layout in an object that exposes its root ConstraintLayout and twelve child
 * views as final fields. Callers either inflate R.layout.fragment_login through one of the two
 * inflate overloads, or pass an already inflated view to bind. Both paths end in bind, which looks
 * up each child by id in a fixed order and only then calls the private constructor. If any lookup
 * finds nothing, bind throws a NullPointerException naming the first missing id, so a returned
 * binding has every field set.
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
 * Instances cannot change once built, because every field is final and only the private
 * constructor assigns them.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts the view it is given to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonLoginGoogle;

    @NonNull
    public final MaterialButton buttonLoginLogin;

    @NonNull
    public final ConstraintLayout constraintLayoutLoginEmail;

    @NonNull
    public final ConstraintLayout constraintLayoutLoginPassword;

    @NonNull
    public final AppCompatEditText editTextLoginEmail;

    @NonNull
    public final AppCompatEditText editTextLoginPassword;

    @NonNull
    public final AppCompatImageView imageViewBackLogin;

    @NonNull
    public final AppCompatImageView imageViewLogin;

    @NonNull
    public final AppCompatTextView textViewLoginEmail;

    @NonNull
    public final AppCompatTextView textViewLoginForgotPassword;

    @NonNull
    public final AppCompatTextView textViewLoginPassword;

    @NonNull
    public final AppCompatTextView textViewLoginToContinue;

    /**
     * Private, so a binding can only come from bind, which has already checked that no argument is
     * null. It stores the references and looks nothing up.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonLoginGoogle, @NonNull MaterialButton buttonLoginLogin,
            @NonNull ConstraintLayout constraintLayoutLoginEmail,
            @NonNull ConstraintLayout constraintLayoutLoginPassword,
            @NonNull AppCompatEditText editTextLoginEmail,
            @NonNull AppCompatEditText editTextLoginPassword,
            @NonNull AppCompatImageView imageViewBackLogin,
            @NonNull AppCompatImageView imageViewLogin, @NonNull AppCompatTextView textViewLoginEmail,
            @NonNull AppCompatTextView textViewLoginForgotPassword,
            @NonNull AppCompatTextView textViewLoginPassword,
            @NonNull AppCompatTextView textViewLoginToContinue) {
        this.rootView = rootView;
        this.buttonLoginGoogle = buttonLoginGoogle;
        this.buttonLoginLogin = buttonLoginLogin;
        this.constraintLayoutLoginEmail = constraintLayoutLoginEmail;
        this.constraintLayoutLoginPassword = constraintLayoutLoginPassword;
        this.editTextLoginEmail = editTextLoginEmail;
        this.editTextLoginPassword = editTextLoginPassword;
        this.imageViewBackLogin = imageViewBackLogin;
        this.imageViewLogin = imageViewLogin;
        this.textViewLoginEmail = textViewLoginEmail;
        this.textViewLoginForgotPassword = textViewLoginForgotPassword;
        this.textViewLoginPassword = textViewLoginPassword;
        this.textViewLoginToContinue = textViewLoginToContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view passed to bind. On the inflate paths this is the inflated layout
        // root, not the parent.
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater returns the layout's own root
        // rather than the parent. The parent is still passed so that the root's layout params are
        // built for that container.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so freshly inflated views get the same id checks as
        // views passed straight to bind.
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        // id holds whichever id is being checked, so after a break it names the view that was not
        // found. Lookups run in field order and stop at the first miss: if editTextLoginEmail is
        // absent, the message names it and no later view is searched.
        missingId: {
            id = R.id.buttonLoginGoogle;
            // findChildViewById returns null when no view matches the id. Its generic result is
            // cast to the local variable's type, so a view of another class under this id throws
            // ClassCastException.
            MaterialButton buttonLoginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (buttonLoginGoogle == null) {
                break missingId;
            }

            id = R.id.buttonLoginLogin;
            MaterialButton buttonLoginLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLoginLogin == null) {
                break missingId;
            }

            id = R.id.constraintLayoutLoginEmail;
            ConstraintLayout constraintLayoutLoginEmail = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutLoginEmail == null) {
                break missingId;
            }

            id = R.id.constraintLayoutLoginPassword;
            ConstraintLayout constraintLayoutLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutLoginPassword == null) {
                break missingId;
            }

            id = R.id.editTextLoginEmail;
            AppCompatEditText editTextLoginEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextLoginEmail == null) {
                break missingId;
            }

            id = R.id.editTextLoginPassword;
            AppCompatEditText editTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextLoginPassword == null) {
                break missingId;
            }

            id = R.id.imageViewBackLogin;
            AppCompatImageView imageViewBackLogin = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackLogin == null) {
                break missingId;
            }

            id = R.id.imageViewLogin;
            AppCompatImageView imageViewLogin = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogin == null) {
                break missingId;
            }

            id = R.id.textViewLoginEmail;
            AppCompatTextView textViewLoginEmail = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginEmail == null) {
                break missingId;
            }

            id = R.id.textViewLoginForgotPassword;
            AppCompatTextView textViewLoginForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginForgotPassword == null) {
                break missingId;
            }

            id = R.id.textViewLoginPassword;
            AppCompatTextView textViewLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginPassword == null) {
                break missingId;
            }

            id = R.id.textViewLoginToContinue;
            AppCompatTextView textViewLoginToContinue = ViewBindings.findChildViewById(rootView, id);
            if (textViewLoginToContinue == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentLoginBinding((ConstraintLayout) rootView, buttonLoginGoogle,
                    buttonLoginLogin, constraintLayoutLoginEmail, constraintLayoutLoginPassword,
                    editTextLoginEmail, editTextLoginPassword, imageViewBackLogin, imageViewLogin,
                    textViewLoginEmail, textViewLoginForgotPassword, textViewLoginPassword,
                    textViewLoginToContinue);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full name, of the
        // form package:id/name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
