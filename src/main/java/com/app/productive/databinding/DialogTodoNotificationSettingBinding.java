/*
 * Wraps the dialog_todo_notification_setting layout so callers get typed handles to its four
 * NumberPicker wheels, its three text views and its ConstraintLayout root. Both inflate overloads
 * end in bind, which looks up each view id in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. Once built,
 * the object only holds these references and keeps no other state.
 */
package com.app.productive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.productive.R;

public final class DialogTodoNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor, and only bind calls it after every lookup
   * has succeeded, so no field is null in a built binding.
   */
  @NonNull
  public final NumberPicker amPmPickerTodoNotificationSetting;

  @NonNull
  public final NumberPicker datePickerTodoNotificationSetting;

  @NonNull
  public final NumberPicker hourPickerTodoNotificationSetting;

  @NonNull
  public final NumberPicker minutePickerTodoNotificationSetting;

  @NonNull
  public final AppCompatTextView textViewOffTodoNotificationSetting;

  @NonNull
  public final AppCompatTextView textViewOnTodoNotificationSetting;

  @NonNull
  public final AppCompatTextView textViewTodoNotificationSettingTitle;

  private DialogTodoNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker amPmPickerTodoNotificationSetting,
      @NonNull NumberPicker datePickerTodoNotificationSetting,
      @NonNull NumberPicker hourPickerTodoNotificationSetting,
      @NonNull NumberPicker minutePickerTodoNotificationSetting,
      @NonNull AppCompatTextView textViewOffTodoNotificationSetting,
      @NonNull AppCompatTextView textViewOnTodoNotificationSetting,
      @NonNull AppCompatTextView textViewTodoNotificationSettingTitle) {
    this.rootView = rootView;
    this.amPmPickerTodoNotificationSetting = amPmPickerTodoNotificationSetting;
    this.datePickerTodoNotificationSetting = datePickerTodoNotificationSetting;
    this.hourPickerTodoNotificationSetting = hourPickerTodoNotificationSetting;
    this.minutePickerTodoNotificationSetting = minutePickerTodoNotificationSetting;
    this.textViewOffTodoNotificationSetting = textViewOffTodoNotificationSetting;
    this.textViewOnTodoNotificationSetting = textViewOnTodoNotificationSetting;
    this.textViewTodoNotificationSettingTitle = textViewTodoNotificationSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodoNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view: with no parent, the root's layout params come from the layout file
    // alone, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodoNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is still passed so the root gets layout
    // params suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_todo_notification_setting, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, because addView is
    // called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodoNotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump: any failed lookup breaks out to the error path
    // below, and id still holds the value that failed.
    missingId: {
      id = R.id.amPmPickerTodoNotificationSetting;
      // The result is typed by this variable, so a view that has this id but is of another class
      // fails with a ClassCastException rather than returning null.
      NumberPicker amPmPickerTodoNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (amPmPickerTodoNotificationSetting == null) {
        break missingId;
      }

      id = R.id.datePickerTodoNotificationSetting;
      NumberPicker datePickerTodoNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTodoNotificationSetting == null) {
        break missingId;
      }

      id = R.id.hourPickerTodoNotificationSetting;
      NumberPicker hourPickerTodoNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (hourPickerTodoNotificationSetting == null) {
        break missingId;
      }

      id = R.id.minutePickerTodoNotificationSetting;
      NumberPicker minutePickerTodoNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (minutePickerTodoNotificationSetting == null) {
        break missingId;
      }

      id = R.id.textViewOffTodoNotificationSetting;
      AppCompatTextView textViewOffTodoNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffTodoNotificationSetting == null) {
        break missingId;
      }

      id = R.id.textViewOnTodoNotificationSetting;
      AppCompatTextView textViewOnTodoNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnTodoNotificationSetting == null) {
        break missingId;
      }

      id = R.id.textViewTodoNotificationSettingTitle;
      AppCompatTextView textViewTodoNotificationSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodoNotificationSettingTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The cast also requires the layout's
      // root itself to be a ConstraintLayout.
      return new DialogTodoNotificationSettingBinding((ConstraintLayout) rootView,
          amPmPickerTodoNotificationSetting, datePickerTodoNotificationSetting,
          hourPickerTodoNotificationSetting, minutePickerTodoNotificationSetting,
          textViewOffTodoNotificationSetting, textViewOnTodoNotificationSetting,
          textViewTodoNotificationSettingTitle);
    }
    // Turns the numeric id into its resource name, so a missing date picker gives a message ending
    // in package:id/datePickerTodoNotificationSetting. Only the first missing view is reported,
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
