/*
 * Binds the fragment_forgot_password layout, giving typed access to a send button, an email edit
 * text inside a nested ConstraintLayout, two images and three text views. Control runs from
 * inflate to bind. bind checks the eight ids in declaration order and calls the private
 * constructor only once all are present, so a returned binding never has a null field.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonForgotSend;

  @NonNull
  public final ConstraintLayout constraintLayoutForgotEmail;

  @NonNull
  public final AppCompatEditText editTextForgotEmail;

  @NonNull
  public final AppCompatImageView imageViewBackForgot;

  /**
   * The field keeps its layout id's spelling, imageViewForogt. Renaming it means renaming the id
   * in the layout.
   */
  @NonNull
  public final AppCompatImageView imageViewForogt;

  @NonNull
  public final AppCompatTextView textViewForgotEmail;

  @NonNull
  public final AppCompatTextView textViewForgotPasswordSubtitle;

  @NonNull
  public final AppCompatTextView textViewForgotYourPassword;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonForgotSend,
      @NonNull ConstraintLayout constraintLayoutForgotEmail,
      @NonNull AppCompatEditText editTextForgotEmail,
      @NonNull AppCompatImageView imageViewBackForgot,
      @NonNull AppCompatImageView imageViewForogt,
      @NonNull AppCompatTextView textViewForgotEmail,
      @NonNull AppCompatTextView textViewForgotPasswordSubtitle,
      @NonNull AppCompatTextView textViewForgotYourPassword) {
    this.rootView = rootView;
    this.buttonForgotSend = buttonForgotSend;
    this.constraintLayoutForgotEmail = constraintLayoutForgotEmail;
    this.editTextForgotEmail = editTextForgotEmail;
    this.imageViewBackForgot = imageViewBackForgot;
    this.imageViewForogt = imageViewForogt;
    this.textViewForgotEmail = textViewForgotEmail;
    this.textViewForgotPasswordSubtitle = textViewForgotPasswordSubtitle;
    this.textViewForgotYourPassword = textViewForgotYourPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout params then come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing parent here only lets it build matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. id carries the missing id
    // out of the block.
    missingId: {
      id = R.id.buttonForgotSend;
      // A button under this id that is not a MaterialButton raises a ClassCastException at this
      // assignment, not a null.
      MaterialButton buttonForgotSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotSend == null) {
        break missingId;
      }

      id = R.id.constraintLayoutForgotEmail;
      ConstraintLayout constraintLayoutForgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutForgotEmail == null) {
        break missingId;
      }

      id = R.id.editTextForgotEmail;
      // Only the presence and class of the edit text are checked. Its contents are read later by
      // callers, not by this binding.
      AppCompatEditText editTextForgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextForgotEmail == null) {
        break missingId;
      }

      id = R.id.imageViewBackForgot;
      AppCompatImageView imageViewBackForgot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackForgot == null) {
        break missingId;
      }

      id = R.id.imageViewForogt;
      AppCompatImageView imageViewForogt = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForogt == null) {
        break missingId;
      }

      id = R.id.textViewForgotEmail;
      AppCompatTextView textViewForgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotEmail == null) {
        break missingId;
      }

      id = R.id.textViewForgotPasswordSubtitle;
      AppCompatTextView textViewForgotPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewForgotYourPassword;
      AppCompatTextView textViewForgotYourPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotYourPassword == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point. The cast further requires the inflated root to
      // be a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, buttonForgotSend,
          constraintLayoutForgotEmail, editTextForgotEmail, imageViewBackForgot, imageViewForogt,
          textViewForgotEmail, textViewForgotPasswordSubtitle, textViewForgotYourPassword);
    }
    // Reports only the first missing view in check order. If both the button and the edit text are
    // absent, the message ends with id/buttonForgotSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
