/*
 * Binds the time selection dialog layout: a title container, cancel and done text views and a
 * platform TimePicker, all required, plus the root. inflate builds R.layout.dialog_select_time and
 * hands the root to bind. bind checks the four ids in order and creates the instance only when all
 * are found. What the cancel and done views do on tap is left to callers.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class DialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutSelectTimeTitle;

  @NonNull
  public final AppCompatTextView textViewSelectTimeCancel;

  @NonNull
  public final AppCompatTextView textViewSelectTimeDone;

  /**
   * Plain android.widget.TimePicker, not an AppCompat class, so its look follows the platform
   * version.
   */
  @NonNull
  public final TimePicker timePickerSelectTime;

  private DialogSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSelectTimeTitle,
      @NonNull AppCompatTextView textViewSelectTimeCancel,
      @NonNull AppCompatTextView textViewSelectTimeDone,
      @NonNull TimePicker timePickerSelectTime) {
    this.rootView = rootView;
    this.constraintLayoutSelectTimeTitle = constraintLayoutSelectTimeTitle;
    this.textViewSelectTimeCancel = textViewSelectTimeCancel;
    this.textViewSelectTimeDone = textViewSelectTimeDone;
    this.timePickerSelectTime = timePickerSelectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout root, while parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run title container, cancel, done, then picker. A view found early is dropped
      // if a later one is missing.
      id = R.id.constraintLayoutSelectTimeTitle;
      ConstraintLayout constraintLayoutSelectTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSelectTimeTitle == null) {
        break missingId;
      }

      id = R.id.textViewSelectTimeCancel;
      AppCompatTextView textViewSelectTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectTimeCancel == null) {
        break missingId;
      }

      id = R.id.textViewSelectTimeDone;
      AppCompatTextView textViewSelectTimeDone = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectTimeDone == null) {
        break missingId;
      }

      id = R.id.timePickerSelectTime;
      TimePicker timePickerSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (timePickerSelectTime == null) {
        break missingId;
      }

      // Built only when all four views exist, and the root must be a ConstraintLayout for the cast
      // to succeed.
      return new DialogSelectTimeBinding((ConstraintLayout) rootView,
          constraintLayoutSelectTimeTitle, textViewSelectTimeCancel, textViewSelectTimeDone,
          timePickerSelectTime);
    }
    // For example, with only the TimePicker missing, id is R.id.timePickerSelectTime and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
